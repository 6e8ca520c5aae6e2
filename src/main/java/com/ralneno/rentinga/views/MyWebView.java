/*
 * A plain WebView with only the layout-inflation constructor and no behaviour of its own.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The contract page's WebView.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
