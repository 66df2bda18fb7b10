/*
 * Exposes the result of a goods request to observers. requestNews starts the request in
 * viewModelScope and attaches the LiveData it gets back as a source of the private
 * MediatorLiveData. Observers see that MediatorLiveData only through the read-only newsLiveData.
 */
package app.file.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltania.cloudmemory.bean.GoodsBean
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.network.request.addSource
import com.weltania.cloudmemory.network.request.requestLiveData
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.network.service.UserService

class NewsViewModel : ViewModel() {

    private val newsData = MediatorLiveData<ResultData<GoodsBean>>()
    val newsLiveData: LiveData<ResultData<GoodsBean>>
        get() = newsData


    fun requestNews() {
        val data = viewModelScope.requestLiveData<GoodsBean> {
            api {
                service.getGoods()
            }
        }
        newsData.addSource(data)
    }


    companion object {
        /**
         * The service is created once, on first access, with creation synchronized across threads,
         * and every NewsViewModel instance shares it.
         */
        val service: UserService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpManager.instance.createService(UserService::class.java)
        }
    }
}
