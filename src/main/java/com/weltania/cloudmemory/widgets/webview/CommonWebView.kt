package com.weltania.cloudmemory.widgets.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of the app's web pages (CmmonWebViewActivity). */
class CommonWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs)
