/*
 * Sends a favor request and publishes the CommonEntity reply as LiveData: the service call is
 * wrapped in a RequestAction, requestLiveData builds a source from it in the view model's context,
 * and that source is emitted.
 */
package app.file.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.network.request.RequestAction
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.network.request.requestLiveData
import okhttp3.RequestBody

/**
 * viewModel is used only for its viewModelScope context; body goes to favorResources
 * unchanged.
 */
suspend fun LiveDataScope<ResultData<CommonEntity>>.FavorResourcesCoroutine(viewModel: FileViewModel, body: RequestBody) {
    val action = RequestAction<CommonEntity>()
    action.api {
        FileViewModel.fileService().favorResources(body)
    }
    val data = requestLiveData(
        viewModel.viewModelScope.coroutineContext,
        requestAction = action
    )

    // The handle that emitSource returns is discarded here.
    emitSource(data)
}
