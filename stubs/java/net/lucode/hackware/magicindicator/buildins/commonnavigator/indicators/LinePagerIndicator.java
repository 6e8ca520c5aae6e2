// Stand-in for net.lucode.hackware.magicindicator (MagicIndicator): a rounded line under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private View from;
    private View to;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    private float edge(View title, boolean right) {
        float edge = right ? title.getRight() : title.getLeft();
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float half = text.getPaint().measureText(text.getText().toString()) / 2;
            edge = (title.getLeft() + title.getRight()) / 2f + (right ? half : -half);
        }
        return edge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (from == null) {
            return;
        }
        float left = edge(from, false);
        float right = edge(from, true);
        line.set(left + (edge(to, false) - left) * startInterpolator.getInterpolation(offset),
                getHeight() - lineHeight,
                right + (edge(to, true) - right) * endInterpolator.getInterpolation(offset),
                getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
