package app.share

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltania.cloudmemory.RcApp

/** The WeChat SDK's API for this app, made and registered on first use. */
object WeChatApi {
    /** The app's id on the WeChat open platform (a placeholder until the app is registered there). */
    const val APP_ID = "wx0000000000000000"

    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(RcApp.getAppContext(), APP_ID, true).apply { registerApp(APP_ID) }
    }

    fun getApi(): IWXAPI = wxApi
}
