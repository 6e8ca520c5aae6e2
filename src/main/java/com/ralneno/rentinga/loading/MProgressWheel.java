/*
 * Draws a square ring inside the padding: an optional rim circle and, while spinning, a 270-degree
 * arc whose start angle grows with elapsed time. spin starts the loop, onDraw advances the angle
 * and posts the next frame, and the setters repaint with new colors or with stroke widths in px.
 */
package com.ralneno.rentinga.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress wheel: a rim circle with a bar arc that turns while spinning.
 */
public class MProgressWheel extends View {

    private static final float DEGREES_PER_SECOND = 230f;
    private static final float BAR_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private int barWidth;
    private int rimWidth;
    private boolean spinning;
    private float angle;
    private long lastTime;

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default bar width is 3dp in px, for example 6 at density 2.
        barWidth = Math.round(3 * getResources().getDisplayMetrics().density);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.WHITE);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.TRANSPARENT);
    }

    public void spin() {
        spinning = true;
        // Resets the clock so the first frame does not jump by the time since the last draw.
        lastTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarWidth(int px) {
        barWidth = px;
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setRimWidth(int px) {
        rimWidth = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the circle, so the bounds are inset by half the wider stroke to
        // keep both strokes inside the view.
        float inset = Math.max(barWidth, rimWidth) / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Example: a 200x100 view with no padding and 6 px strokes gives size 100, left 50, and
        // bounds from 53,3 to 147,97.
        circleBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // The rim is drawn first, and only when its width is positive, so the bar paints over it.
        if (rimWidth > 0) {
            rimPaint.setStrokeWidth(rimWidth);
            canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        }
        barPaint.setStrokeWidth(barWidth);
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            // Elapsed time times 230 degrees per second; for example, a 16 ms frame adds 3.68
            // degrees, and the modulo keeps angle under 360.
            angle = (angle + (now - lastTime) * DEGREES_PER_SECOND / 1000f) % 360f;
            lastTime = now;
            // drawArc measures from 3 o'clock, so subtracting 90 starts the bar at the top when
            // angle is 0.
            canvas.drawArc(circleBounds, angle - 90, BAR_LENGTH, false, barPaint);
            postInvalidateOnAnimation();
        }
    }
}
