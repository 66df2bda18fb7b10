/*
 * Exposes the app's user, member, payment, SMS and update network calls as observable results.
 * Most methods wrap one call on the shared UserService in a RequestAction and forward the LiveData
 * from requestLiveData through a liveData builder, so the request starts only once the returned
 * LiveData gains an active observer. Instances come from a provider backed by
 * AppViewModelStoreOwner and looked up by key. updateMemberFile instead builds a multipart form
 * and hands the Retrofit Call to the caller without running it.
 */
package app.file.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.weltania.cloudmemory.bean.GoodsBean
import com.weltania.cloudmemory.entity.AlbumEntity
import com.weltania.cloudmemory.entity.AppUpdateEntity
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.entity.PayOrderEntity
import com.weltania.cloudmemory.entity.UserInfoEntity
import com.weltania.cloudmemory.network.request.RequestAction
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.network.request.requestLiveData
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.network.service.UserService
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.net.URLEncoder

class UserViewModel: ViewModel() {

    companion object {

        /**
         * The provider returns the same instance for a repeated key and a separate instance for
         * each distinct key.
         */
        fun getViewModel(
            key: String = "TASK_USER"
        ): UserViewModel {
            return vp.get(key, UserViewModel::class.java)
        }

        /**
         * Instances are kept in AppViewModelStoreOwner's store, so their lifetime follows that holder.
         */
        private val vp by lazy {
            ViewModelProvider(AppViewModelStoreOwner, ViewModelProvider.NewInstanceFactory())
        }

        /**
         * Created on first use; the synchronized lazy ensures that concurrent first callers share
         * one service.
         */
        val service: UserService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpManager.instance.createService(UserService::class.java)
        }

    }

    fun getUserInfo(requestBody: RequestBody) : LiveData<ResultData<UserInfoEntity>> {
        // Each call returns a new LiveData, so calling the method again sends a new request rather
        // than reusing the previous result.
        return liveData {
            val action = RequestAction<UserInfoEntity>()
            action.api {service.userLogin(requestBody)}
            emitSource(requestLiveData(action))
        }
    }

    /**
     * Sends the optional file under the form name "file", plus every map entry as a text field,
     * with null values sent as empty strings.
     */
    fun updateMemberFile(file: File?, hashMap: HashMap<String, String?>,callBack:(Call<AlbumEntity?>) -> Unit){
        var partFile = file
        if(file==null){
            // This placeholder lets the name encoding and body creation below run, but no file
            // part is added for it.
            partFile = File("")
        }
        val filename : String = try {
            // A name such as "a b.jpg" becomes "a+b.jpg"; if encoding throws, the raw name is
            // used.
            URLEncoder.encode(partFile!!.name, "UTF-8")
        } catch (e : Throwable) {
            partFile!!.name
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),partFile)
        if(file!=null){
            builder.addFormDataPart("file",filename,requestBody)
        }
        //创建包含参数的part
        hashMap.map { entry ->
            builder.addFormDataPart(entry.key,entry.value?:"")
        }
        // Only the parts are passed on, so the built body's own boundary and content type are
        // discarded.
        val parts = builder.build().parts()
        // The Call has not run yet, so the callback must execute or enqueue it to send the
        // request.
        callBack.invoke(
                service.memberUpdate(parts)
        )

    }

    fun feedback(requestBody: RequestBody) : LiveData<ResultData<PayOrderEntity>> {
        return liveData {
            val action = RequestAction<PayOrderEntity>()
            action.api {service.feedBack(requestBody)}
            emitSource(requestLiveData(action))
        }
    }

    fun memberGet() : LiveData<ResultData<MemberInfoEntity>> {
        return liveData {
            val action = RequestAction<MemberInfoEntity>()
            action.api {service.memberGet()}
            emitSource(requestLiveData(action))
        }
    }

    /**
     * Same pattern as memberGet; the response is read as a CommonEntity.
     */
    fun memberDelete() : LiveData<ResultData<CommonEntity>> {
        return liveData {
            val action = RequestAction<CommonEntity>()
            action.api {service.memberDelete()}
            emitSource(requestLiveData(action))
        }
    }

    fun payOrder(requestBody: RequestBody) : LiveData<ResultData<PayOrderEntity>> {
        return liveData {
            val action = RequestAction<PayOrderEntity>()
            action.api {service.payOrder(requestBody)}
            emitSource(requestLiveData(action))
        }
    }

    fun getGoods() : LiveData<ResultData<GoodsBean>> {
        return liveData {
            val action = RequestAction<GoodsBean>()
            action.api {service.getGoods()}
            emitSource(requestLiveData(action))
        }
    }

    fun smsSend(requestBody: RequestBody) : LiveData<ResultData<CommonEntity>> {
        return liveData {
            val action = RequestAction<CommonEntity>()
            action.api {service.smsSend(requestBody)}
            emitSource(requestLiveData(action))
        }
    }

    /**
     * The result type is nullable, so a successful response may carry no update entity.
     */
    fun appUpdate() : LiveData<ResultData<AppUpdateEntity?>> {
        return liveData {
            val action = RequestAction<AppUpdateEntity?>()
            action.api {service.appUpdate()}
            emitSource(requestLiveData(action))
        }
    }
}
