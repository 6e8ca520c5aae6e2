/*
 * Registers a global-layout listener on an activity's decor view. On each layout it compares the
 * visible height with the last height it accepted and reports large changes. The listener stays
 * registered for the life of that view tree and keeps the helper object alive, so setListener
 * returns nothing.
 */
package com.ralneno.rentinga.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing by watching the decor view's visible height. A
 * drop of more than 200px counts as shown, a rise of more than 200px as hidden; the height passed
 * is the change in px.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;

    private SoftKeyBoardListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first layout only records the starting height, because there is nothing yet
                // to compare it with.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: going from 1920px to 1100px is a drop of 820, so keyBoardShow(820)
                // fires and 1100 becomes the new baseline. Changes of 200px or less leave the
                // baseline untouched, so several small steps add up until one comparison passes
                // 200.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
