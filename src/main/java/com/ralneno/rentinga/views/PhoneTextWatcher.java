/*
 * Formats a phone number as it is typed into the given EditText, in groups of 3, 4 and 4 digits
 * separated by spaces. Whenever the typed text differs from that format, it rewrites the text and
 * places the cursor.
 */
package com.ralneno.rentinga.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

    private EditText editText;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are kept only at indexes 3 and 8 and any other space is dropped; a space is
            // inserted before the character that makes the builder 4 or 9 long.
            if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText fires onTextChanged again, but the second pass already matches the format, so
        // this check ends the recursion.
        if (!sb.toString().equals(s.toString())) {
            int index = start + 1;
            // Typing 1381 at start 3 builds "138 1"; charAt(3) is a space and before is 0, so
            // index goes from 4 to 5, placing the cursor after the 1.
            if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            editText.setText(sb.toString());
            editText.setSelection(index);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
