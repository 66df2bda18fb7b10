/*
 * Exposes four file and album server requests as LiveData for the UI. Each public method builds a
 * liveData block that creates requestLiveData around one FileService call and forwards its results
 * with emitSource, so the request starts once the returned LiveData gets an active observer. All
 * requests share one FileService, which HttpManager creates on first use.
 */
package app.file.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.weltania.cloudmemory.entity.AlbumEntity
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.network.request.requestLiveData
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.network.service.FileService
import okhttp3.RequestBody

class FileViewModel : ViewModel() {
    /**
     * Each call returns a new LiveData and so sends a new request, which means observers must keep
     * the instance they get back.
     */
    fun albumCreate(request: RequestBody) =
        liveData<ResultData<AlbumEntity>> {
            val liveData = requestLiveData<AlbumEntity> {
                api { fileService.albumCreate(request) }
            }
            // emitSource forwards every ResultData that the inner LiveData emits.
            emitSource(liveData)
        }

    fun albumDelete(request: RequestBody) =
        liveData<ResultData<CommonEntity>> {
            val liveData = requestLiveData<CommonEntity> {
                api { fileService.albumDelete(request) }
            }
            emitSource(liveData)
        }

    fun deleteResources(request: RequestBody) =
        liveData<ResultData<ResourceEntity>> {
            val liveData = requestLiveData<ResourceEntity> {
                api { fileService.deleteResources(request) }
            }
            emitSource(liveData)
        }

    fun favorResources(request: RequestBody) =
        liveData<ResultData<CommonEntity>> {
            val liveData = requestLiveData<CommonEntity> {
                api { fileService.favorResources(request) }
            }
            emitSource(liveData)
        }

    companion object {
        // Shared service instance, created on first use
        private val fileService by lazy(FileServiceFactory)
        /**
         * Public accessor that returns the same shared instance the methods above use.
         */
        fun fileService() = fileService

        /**
         * ViewModels obtained here are kept in AppViewModelStoreOwner's store, and
         * NewInstanceFactory requires them to have a no-argument constructor.
         */
        val viewModelProvider by lazy(ViewModelProviderFactory)
    }

    /**
     * Implements the function type so it can be passed to lazy as its initializer.
     */
    private object FileServiceFactory : () -> FileService {
        override fun invoke(): FileService = HttpManager.instance.createService(FileService::class.java)
    }

    private object ViewModelProviderFactory : () -> ViewModelProvider {
        override fun invoke() = ViewModelProvider(AppViewModelStoreOwner, ViewModelProvider.NewInstanceFactory())
    }
}
