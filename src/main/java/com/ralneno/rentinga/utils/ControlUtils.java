/*
 * Provides a shared singleton with two input helpers: one sets an EditText hint with its own text
 * size, and one strips a phone number down to digits.
 */
package com.ralneno.rentinga.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ControlUtils {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ControlUtils instance;

    public static ControlUtils getInstance() {
        if (instance == null) {
            synchronized (ControlUtils.class) {
                if (instance == null) {
                    instance = new ControlUtils();
                }
            }
        }
        return instance;
    }

    /**
     * EditText设置hint和hint字体大小
     * @param sizeDp hint字体大小(dp)
     */
    public void setEditTextHintSize(EditText editText, String hintStr, int sizeDp){
        SpannableString ss = new SpannableString(hintStr);
        // true means sizeDp is read as dip. The span covers the whole hint, so an empty hint gets
        // a zero-length span.
        AbsoluteSizeSpan asp = new AbsoluteSizeSpan(sizeDp,true);
        ss.setSpan(asp, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * 格式化手机号
     */
    public String formatPhoneNum(String beforPhoneNum){
        // Removes every "+86" and every non-digit. For example, "+86 123-4567-8901" becomes
        // "12345678901". Other country codes lose only their plus sign.
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(beforPhoneNum);
        return matcher.replaceAll("");
    }
}
