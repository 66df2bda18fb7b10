/*
 * Shows one WebView that loads a URL passed in intent extras, with an optional toolbar whose title
 * follows the page title. launch puts the two extras into the intent, and handleIntent reads them,
 * sets the toolbar's visibility, registers RichJavascriptInterface as "rich" and loads the URL.
 * The WebViewClient shows the please-wait dialog while a page loads and closes it when the page
 * finishes or an error arrives. Both the toolbar back icon and system back step through WebView
 * history before finishing. onDestroy detaches the chrome client, removes "rich" and destroys the
 * view.
 */
package com.weltania.cloudmemory.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityCmmonWebViewBinding
import com.weltania.cloudmemory.network.retrofit.HttpManager
import jsbridge.RichJavascriptInterface
import click.ViewLazyClickListener
import intent.IntentUtil

class CmmonWebViewActivity : BaseActivity<ActivityCmmonWebViewBinding>(), ViewLazyClickListener {
    private var webUrl: String? = null
    /**
     * Defaults to true, so an intent without the extra shows the toolbar.
     */
    private var isShowToolBar: Boolean = true


    override fun getViewBinding(): ActivityCmmonWebViewBinding {
        return ActivityCmmonWebViewBinding.inflate(layoutInflater)
    }


    override fun logic() {
        binding.toolbarBackIv.setOnClickListener(this)
        binding.wvCommon.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only finished URLs starting with "http" make the view visible, and that test
                // covers https too; a URL like about:blank leaves visibility as it was, while the
                // dialog is closed either way.
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    binding.wvCommon.visibility = View.VISIBLE
                }
                dismissDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Paired with dismissDialog in onPageFinished and onReceivedError so the dialog
                // never outlives a load.
                showPleaseDialog()
                super.onPageStarted(view, url, favicon)
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // On newer WebView versions this also fires for failed subresources, so the dialog
                // may close before the main page finishes.
                super.onReceivedError(view, request, error)
                dismissDialog()
            }

            // Only the app's own server stays in this page, which carries the script bridge;
            // links elsewhere open outside the app.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url == null || url.startsWith(HttpManager.BASE_URL)) return false
                // runCatching swallows the failure when no app can handle the URL, and returning
                // true still cancels loading it here.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                return true
            }

        }
        binding.wvCommon.webChromeClient = TitleChromeClient()
        handleIntent(intent)
    }

    @SuppressLint("AddJavascriptInterface")
    fun handleIntent(intent: Intent) {
        // These keys must match the ones launch writes.
        webUrl = intent.getStringExtra("intent_web_common_url_key")
        isShowToolBar = intent.getBooleanExtra("intent_web_is_show_tool_bar", true)
        if (isShowToolBar) {
            binding.rlToolbar.visibility = View.VISIBLE
        } else {
            binding.rlToolbar.visibility = View.GONE
        }
        // WebView加载web资源
        binding.wvCommon.addJavascriptInterface(RichJavascriptInterface(this), "rich")
        // A missing or empty URL leaves the WebView blank.
        if (!webUrl.isNullOrEmpty()) {
            binding.wvCommon.loadUrl(webUrl!!)
        }
    }


    override fun onBackPressed() {
        if (binding.wvCommon != null && binding.wvCommon.canGoBack()) {
            binding.wvCommon.goBack() //返回上一个页面
        } else {
            finish()
        }
    }

    private inner class TitleChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title clears the toolbar text.
            binding.toolbarTitleTv.text = title
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape goes fullscreen and portrait forces it off, while any other orientation leaves
        // the window flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }


    override fun onDestroy() {
        // The chrome client and "rich" are detached before destroy so the dead view keeps no link
        // back to this activity.
        binding.wvCommon?.apply {
            visibility = View.GONE
            webChromeClient = null
            removeJavascriptInterface("rich")
            destroy()
        }
        dismissDialog()
        super.onDestroy()
    }

    companion object {
        fun launch(
            con: Context,
            url: String,
            isShowToolBar: Boolean
        ) {
            con.startActivity(IntentUtil.buildIntent(con, CmmonWebViewActivity::class.java,
                "intent_web_is_show_tool_bar" to isShowToolBar,
                "intent_web_common_url_key" to url
            ))
        }
    }

    /**
     * The toolbar back icon behaves the same as onBackPressed.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.toolbarBackIv -> {
                if (binding.wvCommon != null && binding.wvCommon.canGoBack()) {
                    binding.wvCommon.goBack() //返回上一个页面
                } else {
                    finish()
                }
            }
        }
    }

}
