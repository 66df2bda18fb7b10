// Stand-in for the one-tap sign-in SDK's result (com.mobile.auth.gatewayauth, not served): the code of its JSON.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;

    public static TokenRet fromJson(String json) throws JSONException {
        TokenRet ret = new TokenRet();
        ret.code = new JSONObject(json).optString("code");
        return ret;
    }

    public String getCode() {
        return code;
    }
}
