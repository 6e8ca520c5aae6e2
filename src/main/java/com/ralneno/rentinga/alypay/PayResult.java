/*
 * Copies the resultStatus, result and memo entries of an Alipay result map into fields of the same
 * names and ignores every other key.
 */
package com.ralneno.rentinga.alypay;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // With a null map all three fields stay null, so checkSuccess returns false.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            // TextUtils.equals tolerates a null key, and a key that is absent leaves its field
            // null.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * True only for the exact string "9000", which is the same test AlyPayUtils makes before
     * posting its success event.
     */
    public boolean checkSuccess() {
        if (TextUtils.equals(resultStatus, "9000")) {
            return true;
        } else {
            return false;
        }

    }
}
