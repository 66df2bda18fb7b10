/*
 * Wires the login screen's buttons to one click handler, and shows a banner ad in flBannerAd while
 * the screen lives, freeing it in onDestroy. The commit button opens the one-tap login page only
 * when the policy box is checked. The code button goes to LoginPhoneActivity, and the two policy
 * links open pages under the server's current BASE_URL in CmmonWebViewActivity.
 */
package com.weltania.cloudmemory.ui.login

import ad.BannerAdHelper
import android.view.View
import app.util.ToastUtil
import click.ViewLazyClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityLoginBinding
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import intent.IntentUtil
import login.LoginAuthHelper

/**
 * The login screen: one-tap login once the policies are accepted, or login with an SMS code.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), ViewLazyClickListener {

    /**
     * Null until logic builds it; kept so onDestroy can destroy the same banner that loadAd
     * started.
     */
    private var bannerAd: BannerAdHelper? = null

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun logic() {
        binding.apply {
            loginClose.setOnClickListener(this@LoginActivity)
            loginCommit.setOnClickListener(this@LoginActivity)
            loginWithCode.setOnClickListener(this@LoginActivity)
            loginUserPolicy.setOnClickListener(this@LoginActivity)
            privatePolicy.setOnClickListener(this@LoginActivity)
        }
        // Every ad callback does nothing, so a failed or clicked ad leaves the screen as it is.
        bannerAd = BannerAdHelper(this, binding.flBannerAd, "YOUR_BANNER_AD_ID", 20, 3,
            object : BannerAdHelper.BannerAdCallback {
                override fun onAdLoaded() {}
                override fun onAdClicked() {}
                override fun onAdError(errorCode: Int, errorMsg: String) {}
                override fun recordAdView(adSlotId: String) {}
                override fun onCountdownFinished() {}
            })
        bannerAd?.loadAd()
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.loginClose -> finish()

            R.id.login_commit -> {
                // An unchecked box stops here with a toast, so neither the page settings nor the
                // auth start reach the SDK.
                if (!binding.loginPolicyRb.isChecked) {
                    ToastUtil.showInfo(getString(R.string.login_policy_first))
                    return
                }
                // The page settings go to the SDK's one instance before startLoginAuth opens it.
                LoginAuthHelper.configureAuthPage(this, PhoneNumberAuthHelper.getInstance(applicationContext, null))
                LoginAuthHelper.startLoginAuth(this)
            }

            R.id.login_with_code -> startActivity(IntentUtil.buildIntent(this, LoginPhoneActivity::class.java))

            // BASE_URL is read at each click, so a changed cloudmemory.server property takes
            // effect without reopening the screen.
            R.id.login_user_policy -> CmmonWebViewActivity.launch(this, HttpManager.BASE_URL + "general/page/ugent.html", true)

            R.id.private_policy -> CmmonWebViewActivity.launch(this, HttpManager.BASE_URL + "general/page/private.html", true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
    }
}
