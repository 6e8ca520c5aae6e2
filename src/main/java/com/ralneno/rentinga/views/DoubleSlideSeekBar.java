/*
 * Draws a grey track, an accent-coloured span between two round thumbs, and the thumbs themselves,
 * and moves the thumbs in response to touches. Because positions are stored as fractions, the
 * thumbs keep their relative place when the view is resized. The track is inset by the thumb
 * radius, so thumbs at either end stay fully inside the view.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.utils.DisplayUtil;

/**
 * A range bar with two thumbs. A touch drags the nearer thumb; the thumbs cannot cross. The range
 * is kept as fractions 0..1 of the track.
 */
public class DoubleSlideSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius = DisplayUtil.dip2px(10);
    private final int trackHeight = DisplayUtil.dip2px(3);
    private final int accentColor;
    private float low = 0f;
    private float high = 1f;
    private boolean draggingLow;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        accentColor = ContextCompat.getColor(context, R.color.color_202c56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is two thumb radii plus the vertical padding plus dip2px(10).
        // resolveSize then fits that height to the parent's spec.
        int height = resolveSize(thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + DisplayUtil.dip2px(10), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // Held at 1 or more, so the fraction division in onTouchEvent never divides by zero or a
        // negative width before layout.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x0 = trackStart();
        float lowX = x0 + low * trackWidth();
        float highX = x0 + high * trackWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawRect(x0, cy - trackHeight / 2f, x0 + trackWidth(), cy + trackHeight / 2f, paint);
        paint.setColor(accentColor);
        canvas.drawRect(lowX, cy - trackHeight / 2f, highX, cy + trackHeight / 2f, paint);
        for (float x : new float[]{lowX, highX}) {
            // The style is reset to FILL on each pass because the previous thumb's ring left it at
            // STROKE.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(trackHeight);
            paint.setColor(accentColor);
            // The ring's radius is reduced by half the stroke width so that the stroke's outer
            // edge meets the thumb's edge.
            canvas.drawCircle(x, cy, thumbRadius - trackHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a 300px-wide view with no padding and a radius of 30 gives a track starting at
        // 30 with width 240. A touch at x=150 gives (150 - 30) / 240 = 0.5. Touches past either
        // end clamp to 0 or 1.
        float fraction = Math.min(1f, Math.max(0f, (event.getX() - trackStart()) / trackWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tie in distance goes to high. When both thumbs share one spot, a touch to the
                // left takes low, so the two thumbs can separate in either direction.
                draggingLow = Math.abs(fraction - low) < Math.abs(fraction - high)
                        || (low == high && fraction < low);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) {
                    low = Math.min(fraction, high);
                } else {
                    high = Math.max(fraction, low);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
