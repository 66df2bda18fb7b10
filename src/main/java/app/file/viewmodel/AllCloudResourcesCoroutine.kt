/*
 * Loads cloud resources for a request body as LiveData by wrapping getResources in a
 * RequestAction, building a source from it with requestLiveData under the view model's coroutine
 * context, and forwarding that source through emitSource.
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
 * viewModel contributes only its viewModelScope context; the call goes through
 * FileViewModel.fileService() with body unchanged.
 */
suspend fun LiveDataScope<ResultData<ResourceEntity>>.AllCloudResourcesCoroutine(viewModel: FileViewModel, body: RequestBody) {
    // Its type parameter must match the ResourceEntity inside the receiver's ResultData.
    val action = RequestAction<ResourceEntity>()
    action.api {
        FileViewModel.fileService().getResources(body)
    }
    val data = requestLiveData(
        viewModel.viewModelScope.coroutineContext, requestAction = action
    )
    emitSource(data)
}
