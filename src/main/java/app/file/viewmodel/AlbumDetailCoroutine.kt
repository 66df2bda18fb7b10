/*
 * Requests album detail for a request body and exposes the reply through the enclosing liveData
 * builder: a RequestAction carries the getAlbumDetail call, requestLiveData builds a source from
 * it using the view model's context, and emitSource forwards its values.
 */
package app.file.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.network.request.RequestAction
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.network.request.requestLiveData
import okhttp3.RequestBody

/**
 * fileService() is reached through the class, not the instance; viewModel only supplies
 * viewModelScope's coroutine context.
 */
suspend fun LiveDataScope<ResultData<ResourceEntity>>.AlbumDetailCoroutine(viewModel: FileViewModel, body: RequestBody) {
    val action = RequestAction<ResourceEntity>()
    action.api {
        FileViewModel.fileService().getAlbumDetail(body)
    }
    val data = requestLiveData(
        viewModel.viewModelScope.coroutineContext, requestAction = action
    )
    // This replaces any source added earlier through emitSource in the same scope.
    emitSource(data)
}
