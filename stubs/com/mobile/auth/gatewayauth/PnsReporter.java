// Stand-in for the one-tap sign-in SDK's reporter (com.mobile.auth.gatewayauth, not served): logs nothing.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
