/*
 * Reformats an EditText's text after each edit. It strips every separator, rebuilds the text with
 * separators at the group boundaries, and restores the cursor. The formatting flag stops the
 * replace call from running the watcher again.
 */
package com.ralneno.rentinga.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the text of an EditText as it is typed, e.g. rules {3, 4, 4} with ' ' show
 * "12345678901" as "123 4567 8901". The cursor stays after the same character.
 */
public class AutoSeparateTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * RULES needs at least one entry, because RULES[0] is read on every edit. Characters past the
     * last group's end stay in that group with no further separators, so twelve digits give "123
     * 4567 89012".
     */
    private int[] RULES = {3, 4, 4};
    private char separator = ' ';
    private boolean formatting;

    public AutoSeparateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void setRULES(int[] rules) {
        RULES = rules;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        // Characters before the cursor, separators not counted.
        int kept = 0;
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != separator) {
                raw.append(text.charAt(i));
                if (i < cursor) {
                    kept++;
                }
            }
        }
        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        int group = 0;
        int groupEnd = RULES[0];
        for (int i = 0; i < raw.length(); i++) {
            // Example: "1234" with the cursor at the end. '4' has index 3, which equals groupEnd
            // 3, so a separator goes in first and the cursor lands at 5.
            if (i == groupEnd && group < RULES.length - 1) {
                out.append(separator);
                group++;
                groupEnd += RULES[group];
            }
            out.append(raw.charAt(i));
            // When kept is 0 this never fires, so the cursor goes to the start. Deleting only a
            // separator leaves the raw text unchanged, so the separator comes back and the cursor
            // sits just before it.
            if (i == kept - 1) {
                newCursor = out.length();
            }
        }
        if (!out.toString().equals(text)) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
            editText.setSelection(Math.min(newCursor, s.length()));
        }
    }
}
