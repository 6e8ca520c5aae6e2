/*
 * A plain ScrollView whose only constructor takes an AttributeSet, so it is built by inflating a
 * layout.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content of the enterprise cooperation page.
 */
public class MJCustomScrollView extends ScrollView {

    public MJCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
