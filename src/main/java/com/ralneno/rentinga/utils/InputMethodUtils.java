/*
 * Shows, hides and detects the soft keyboard for an activity through InputMethodManager. It works
 * from the window's decor view rather than from a particular field.
 */
package com.ralneno.rentinga.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    public static void hideInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's token in the window works here, so using the decor view hides the keyboard
        // whichever field has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused view (or the decor view when nothing has focus).
     */
    public static void showInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request the user did not make directly, and the system may
        // ignore it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The keyboard counts as open when it covers more than a fifth of the window.
     */
    public static boolean isOpenInputMethod(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        // Example: a window 2000px high whose visible frame ends at 1200 has 800px covered. That
        // is more than 2000 / 5 = 400, so this reports open.
        return root.getHeight() - rect.bottom > root.getHeight() / 5;
    }
}
