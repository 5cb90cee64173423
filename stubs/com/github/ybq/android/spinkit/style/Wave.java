// Small replacement for SpinKit's Wave spinner, which no registry here serves: a row of bars whose
// heights follow a wave. ProgressBar animates an indeterminate drawable through its level, so the
// wave's phase comes from getLevel().
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Unlike SpinKit's Wave, which is Animatable and runs its own animator once started, this drawable
 * moves only when its level changes, as inside an indeterminate ProgressBar. It also lacks
 * SpinKit's setColor, so the bars stay white unless a color filter is set.
 */
public class Wave extends Drawable {
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Wave() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float slot = bounds.width() / (float) BARS;
        double phase = 2 * Math.PI * getLevel() / 10000.0;
        for (int i = 0; i < BARS; i++) {
            // Each bar lags its left neighbour, so a crest travels along the row.
            float scale = 0.4f + 0.6f * (float) (0.5 + 0.5 * Math.sin(phase * 4 - i * 0.8));
            float half = bounds.height() * scale / 2;
            float left = bounds.left + i * slot + slot * 0.2f;
            canvas.drawRect(left, bounds.exactCenterY() - half, left + slot * 0.6f, bounds.exactCenterY() + half, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
