// Stand-in for net.lucode.hackware.magicindicator (MagicIndicator): a rounded line under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's text: the one mode the app asks for, so the line always does. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Starts at 0, so no line shows until setLineHeight is called; the library defaults it to 3
     * dp.
     */
    private float lineHeight;
    private float roundRadius;
    /**
     * Both interpolators start null and onDraw calls them, so both setters must run first; the
     * library starts them as linear.
     */
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private View from;
    private View to;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    /** The first colour is used. */
    public void setColors(int... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(View from, View to, float offset) {
        this.from = from;
        this.to = to;
        this.offset = offset;
        invalidate();
    }

    private static float edge(View title, boolean right) {
        TextView text = (TextView) title;
        float half = text.getPaint().measureText(text.getText().toString()) / 2;
        return (title.getLeft() + title.getRight()) / 2f + (right ? half : -half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = edge(from, false);
        float right = edge(from, true);
        line.set(left + (edge(to, false) - left) * startInterpolator.getInterpolation(offset),
                getHeight() - lineHeight,
                right + (edge(to, true) - right) * endInterpolator.getInterpolation(offset),
                getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
