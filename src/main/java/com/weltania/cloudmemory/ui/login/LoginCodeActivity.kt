/*
 * Reads the phone number once in logic, sends the first SMS at once, and logs in when the code
 * view reports a complete code. Each request's LiveData is observed with this activity as owner,
 * and only its SUCCESS and ERROR stages act. The resend button stays disabled while a send is
 * pending and during a 60-second countdown, and is enabled again on any failed send. A successful
 * login stores the member and its token before starting the next screen, removes the two earlier
 * login screens from ActivityStack and finishes this one.
 */
package com.weltania.cloudmemory.ui.login

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import app.file.UserInfoManager
import app.file.viewmodel.UserViewModel
import app.util.LoginStateManager
import app.util.ToastUtil
import click.ViewLazyClickListener
import com.jyn.vcview.VerificationCodeView
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityLoginCodeBinding
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.me.UserSetActivity
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import intent.IntentUtil
import com.weltania.cloudmemory.base.ActivityStack

/**
 * Sends an SMS code to the number under "intent_phone" and logs in with the code typed; a new
 * member without a nickname or avatar goes on to UserSetActivity, the others to MainActivity.
 */
class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding>(), ViewLazyClickListener {

    /**
     * Set in logic from the extra, or empty when it is missing; both the SMS and the login request
     * take it from here.
     */
    private var phone = ""
    /**
     * The running timer, kept so a new countdown can cancel the old one and onDestroy can stop it.
     */
    private var countDown: CountDownTimer? = null

    override fun getViewBinding(): ActivityLoginCodeBinding {
        return ActivityLoginCodeBinding.inflate(layoutInflater)
    }

    override fun logic() {
        phone = intent.getStringExtra("intent_phone") ?: ""
        binding.apply {
            loginClose.setOnClickListener(this@LoginCodeActivity)
            loginSmsReset.setOnClickListener(this@LoginCodeActivity)
            loginUserPolicy.setOnClickListener(this@LoginCodeActivity)
            privatePolicy.setOnClickListener(this@LoginCodeActivity)
            loginCodeVerify.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onTextChange(view: View, content: String) {}
                // Fires with the whole code; login sends it together with the stored phone.
                override fun onComplete(view: View, content: String) = login(content)
            })
        }
        sendSms()
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.loginClose -> finish()
            R.id.login_sms_reset -> sendSms()
            R.id.login_user_policy -> CmmonWebViewActivity.launch(this, HttpManager.BASE_URL + "general/page/ugent.html", true)
            R.id.private_policy -> CmmonWebViewActivity.launch(this, HttpManager.BASE_URL + "general/page/private.html", true)
        }
    }

    private fun sendSms() {
        // A null body ends the send before the button is disabled, so the user can tap it again.
        val body = NetHelper.getRequestBody(hashMapOf<String, Any>("phone" to phone)) ?: return
        // Disabled until the answer arrives, so taps while a send is pending start no second
        // request.
        binding.loginSmsReset.isEnabled = false
        UserViewModel.getViewModel().smsSend(body).observe(this, Observer { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> if (result.data?.success == true) {
                    ToastUtil.show(getString(R.string.login_sms_sent))
                    startCountDown()
                } else {
                    // A server refusal shows its message, or a default text when it has none, and
                    // frees the button at once with no countdown.
                    ToastUtil.show(result.data?.message ?: "验证码发送失败，请您稍后重试")
                    binding.loginSmsReset.isEnabled = true
                }
                RequestStatus.ERROR -> {
                    ToastUtil.show("网络异常，请您稍后重试")
                    binding.loginSmsReset.isEnabled = true
                }
                else -> {}
            }
        })
    }

    /** login_sms_reset waits 60 s before the code can be sent again. */
    private fun startCountDown() {
        // Cancelling first keeps two timers from writing the button label at the same time.
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(left: Long) {
                // left is in milliseconds and integer division drops the rest, so 59 400 ms left
                // shows 59.
                binding.loginSmsReset.text = getString(R.string.login_sms_countdown, left / 1000)
            }

            override fun onFinish() {
                binding.loginSmsReset.text = getString(R.string.login_sms_resend)
                binding.loginSmsReset.isEnabled = true
            }
        }.start()
    }

    private fun login(code: String) {
        // No body means no request and no message; the code boxes keep their digits.
        val body = NetHelper.getRequestBody(hashMapOf<String, Any>("phone" to phone, "code" to code)) ?: return
        UserViewModel.getViewModel().getUserInfo(body).observe(this, Observer { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val member = result.data?.data
                    if (result.data?.success == true && member != null) {
                        // Member and token are saved before the next screen starts; the token then
                        // goes into the token header of every later request.
                        UserInfoManager.setUserInfo(member)
                        LoginStateManager.token = member.token
                        // Null and empty count alike, so a blank avatar URI also leads to
                        // UserSetActivity.
                        val next = if (member.nickname.isNullOrEmpty() || member.avatar_photo_uri.isNullOrEmpty())
                            UserSetActivity::class.java else MainActivity::class.java
                        startActivity(IntentUtil.buildIntent(this, next))
                        ActivityStack.get().remove(LoginActivity::class.java.simpleName)
                        ActivityStack.get().remove(LoginPhoneActivity::class.java.simpleName)
                        finish()
                    } else {
                        // A wrong code: the server's message, and the boxes cleared for another try.
                        ToastUtil.show(result.data?.message ?: "登录失败，请您稍后重试")
                        binding.loginCodeVerify.setEmpty()
                    }
                }
                // A network failure leaves the typed code in the boxes, unlike a refused code.
                RequestStatus.ERROR -> ToastUtil.show("网络异常，请您稍后重试")
                else -> {}
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks from writing to the binding after the screen is gone.
        countDown?.cancel()
    }
}
