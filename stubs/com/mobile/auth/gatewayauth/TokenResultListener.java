// Stand-in for the one-tap sign-in SDK's result callback (com.mobile.auth.gatewayauth, not served).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
