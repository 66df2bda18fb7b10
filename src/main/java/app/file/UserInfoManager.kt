package app.file

import androidx.appcompat.app.AppCompatActivity
import app.file.viewmodel.UserViewModel
import app.util.LoginStateManager
import app.util.ToastUtil
import com.weltania.cloudmemory.entity.AlbumEntity
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.network.request.RequestStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/** The logged-in member, cached in memory, and the account calls that change it. */
object UserInfoManager {

    private var userInfo: MemberInfoEntity.DataBean? = null

    fun getUserInfo(): MemberInfoEntity.DataBean? = userInfo

    fun setUserInfo(info: MemberInfoEntity.DataBean?) {
        userInfo = info
    }

    /** When logged in, fetches the member from the server; callback runs once it is cached. */
    fun loadUserInfo(activity: AppCompatActivity, callback: () -> Unit) {
        if (!LoginStateManager.isLogin()) return
        refresh(activity) { if (it) callback() }
    }

    /** Fetches the member again and caches it; callback tells whether that worked. */
    fun refresh(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        UserViewModel.getViewModel().memberGet().observe(activity) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val member = result.data?.data
                    val ok = result.data?.success == true && member != null
                    if (ok) userInfo = member
                    callback(ok)
                }
                RequestStatus.ERROR -> callback(false)
                else -> {}
            }
        }
    }

    /** Sends the nickname (and the avatar file when given); callback tells whether the server took it. */
    fun updateUserInfo(
        activity: AppCompatActivity,
        file: File?,
        map: HashMap<String, String?>,
        callback: (Boolean) -> Unit
    ) {
        UserViewModel.getViewModel().updateMemberFile(file, map) { call ->
            call.enqueue(object : Callback<AlbumEntity?> {
                override fun onResponse(call: Call<AlbumEntity?>, response: Response<AlbumEntity?>) {
                    val body = response.body()
                    activity.runOnUiThread {
                        if (body?.success != true) ToastUtil.show(body?.message ?: "修改失败，请您稍后重试")
                        callback(body?.success == true)
                    }
                }

                override fun onFailure(call: Call<AlbumEntity?>, t: Throwable) {
                    activity.runOnUiThread {
                        ToastUtil.show("网络出错了")
                        callback(false)
                    }
                }
            })
        }
    }

    /** Deletes the member's account on the server; on success the cached member is dropped. */
    fun destroyAccount(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        UserViewModel.getViewModel().memberDelete().observe(activity) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val ok = result.data?.success == true
                    if (ok) userInfo = null else ToastUtil.show(result.data?.message ?: "注销失败，请您稍后重试")
                    callback(ok)
                }
                RequestStatus.ERROR -> {
                    ToastUtil.show("网络出错了")
                    callback(false)
                }
                else -> {}
            }
        }
    }
}
