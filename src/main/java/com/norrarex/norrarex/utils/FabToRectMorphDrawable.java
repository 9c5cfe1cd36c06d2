/*
 * Draws a filled circle centred in its bounds, clipped to a band that runs from a clip y value
 * down to the bottom of the bounds. A radius large enough to reach every corner of the band fills
 * it, so the shape reads as a rectangle, while a smaller radius shows a circle. Each setter stores
 * its value and calls invalidateSelf so the next draw uses it.
 */
package com.norrarex.norrarex.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

public final class FabToRectMorphDrawable
        extends Drawable {
    private int color;
    /**
     * Used as the absolute top y of the clip, not as an offset from bounds.top.
     */
    private float clip;
    private float radius;
    private float centerX;
    private float centerY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Keep
    private final void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    @Keep
    private final void setClip(float clip) {
        this.clip = clip;
        invalidateSelf();
    }

    @Keep
    private final void setColor(int color) {
        this.color = color;
        this.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Color is copied into the paint on every draw.
        this.paint.setColor(this.color);
        canvas.clipRect(new RectF((float) this.getBounds().left, this.clip, (float) this.getBounds().right, (float) this.getBounds().bottom));
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The centre is set only here, so it stays at 0,0 until bounds are first assigned.
        this.centerX = bounds.exactCenterX();
        this.centerY = bounds.exactCenterY();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
