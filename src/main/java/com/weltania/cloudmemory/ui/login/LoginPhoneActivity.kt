/*
 * Collects a phone number, checks it and opens LoginCodeActivity with it, and can also close the
 * screen or open the user or privacy policy page in CmmonWebViewActivity. logic registers this
 * activity as the ViewLazyClickListener of the four clickable views, so every tap arrives in
 * onLazyClick, which branches on the view id. A TextWatcher on the phone field switches the
 * get-code button between a gradient and a gray background as the field becomes non-empty or
 * empty. The button stays clickable in both states, so only the checks in onLazyClick stop an
 * empty or invalid number.
 */
package com.weltania.cloudmemory.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityLoginOtherBinding
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import app.util.FileSizeUtil
import app.util.ToastUtil
import intent.IntentUtil
import click.ViewLazyClickListener

class LoginPhoneActivity : BaseActivity<ActivityLoginOtherBinding>(), ViewLazyClickListener {
    override fun getViewBinding(): ActivityLoginOtherBinding {
        return ActivityLoginOtherBinding.inflate(layoutInflater)
    }

    override fun logic() {
        binding.apply {
            loginGetCode.setOnClickListener(this@LoginPhoneActivity)
            loginClose.setOnClickListener(this@LoginPhoneActivity)
            privatePolicy.setOnClickListener(this@LoginPhoneActivity)
            loginUserPolicy.setOnClickListener(this@LoginPhoneActivity)
            // Only afterTextChanged does any work; TextWatcher requires the other two callbacks,
            // and they are left empty.
            loginPhoneEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The raw text is tested without trimming, so a field holding only spaces
                    // turns the button to the gradient even though onLazyClick then rejects that
                    // value as blank.
                    if (s?.isNotEmpty() == true) {
                        loginGetCode.setBackgroundResource(R.drawable.gradient_login_btn)
                    } else {
                        loginGetCode.setBackgroundResource(R.drawable.background_login_gray)
                    }
                }

            })
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.loginClose -> {
                finish()
            }

            R.id.login_get_code -> {
                // The value is trimmed so leading or trailing spaces neither fail validation nor
                // reach the next screen.
                val phoneNumber = binding.loginPhoneEt.text.toString().trim()

                // The checks run in order: a blank value gets its own message before isValidPhone
                // is consulted, and only a value that passes both starts the next screen.
                when {
                    phoneNumber.isBlank() -> {
                        ToastUtil.showError("手机号不能为空")
                    }

                    !FileSizeUtil.isValidPhone(phoneNumber) -> {
                        ToastUtil.showError("手机号不合法")

                    }

                    else -> {
                        // The number travels under the extra key intent_phone, which
                        // LoginCodeActivity has to read with the same key. This activity is not
                        // finished, so going back returns here.
                        startActivity(
                            IntentUtil.buildIntent(
                                this,
                                LoginCodeActivity::class.java,
                                Pair("intent_phone", phoneNumber)
                            )
                        )
                    }
                }
            }

            R.id.login_user_policy -> {
                CmmonWebViewActivity.launch(
                    this,
                    HttpManager.BASE_URL + "general/page/ugent.html",
                    true
                )
            }

            R.id.private_policy -> {
                CmmonWebViewActivity.launch(
                    this,
                    HttpManager.BASE_URL + "general/page/private.html",
                    true
                )
            }
        }
    }
}
