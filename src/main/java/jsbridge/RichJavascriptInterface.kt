package jsbridge

import android.app.Activity

/** The object web pages reach as window.rich; it offers them no methods. */
class RichJavascriptInterface(activity: Activity)
