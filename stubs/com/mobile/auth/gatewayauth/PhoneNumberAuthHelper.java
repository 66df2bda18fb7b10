// Stand-in for the one-tap sign-in SDK (com.mobile.auth.gatewayauth, not served): one-tap login is not
// available here, so getLoginToken answers through TokenResultListener.onTokenFailed and no page shows.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** The failure getLoginToken reports, in the SDK's JSON form. */
    public static final String UNAVAILABLE = "{\"code\":\"600002\",\"msg\":\"一键登录在此不可用\"}";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** Reports on the main thread, as the SDK does, that no token can be had here. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(UNAVAILABLE));
    }

    /** No login page is ever shown here, so there is none to leave. */
    public void quitLoginPage() {
    }
}
