/*
 * Turns the raw Alipay auth map into just its auth code, leaving it null when there is no
 * non-empty result entry or no auth_code pair.
 */
package com.ralneno.rentinga.ui.alilogin;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the auth code out of the map AuthTask.authV2 returns; its "result" entry holds
 * key=value pairs joined by '&', a value possibly in double quotes.
 */
public class AuthResult {
    private String authCode;

    public AuthResult(Map<String, String> rawResult) {
        String result = rawResult == null ? null : rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair is checked, so if several auth_code pairs appear the last one wins.
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = pair.substring("auth_code=".length());
                // Example: auth_code="abc" gives abc; a lone quote character is left as it is
                // because its length is 1.
                if (authCode.startsWith("\"") && authCode.endsWith("\"") && authCode.length() > 1) {
                    authCode = authCode.substring(1, authCode.length() - 1);
                }
            }
        }
    }

    /**
     * The auth code, or null when the auth failed or was cancelled.
     */
    public String getAuthCode() {
        return authCode;
    }
}
