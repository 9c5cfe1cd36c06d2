/*
 * An ImageSpan whose draw ignores the vertical alignment it was built with and places the drawable
 * itself: against the line bottom, raised by half the paint's font descent.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class CenteredImageSpan extends ImageSpan {

    final Context context;
    final int drawableId;


    /**
     * The first two arguments are kept in fields. innerContext, drawable and verticalAlignment go
     * to ImageSpan, which loads the drawable from innerContext's resources by that id.
     */
    CenteredImageSpan(Context context, int drawableId, Context innerContext, int drawable, int verticalAlignment) {
        super(innerContext, drawable, verticalAlignment);
        this.context = context;
        this.drawableId = drawableId;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable currentDrawable = this.getDrawable();
        // save and restore wrap the translate so the shift applies only to this icon. Example:
        // bottom 100, drawable bounds bottom 40 and descent 11 give 100 - 40 - 5 = 55, because
        // integer division drops the half.
        canvas.save();
        // Align the icon to the line bottom, lifted by half the font descent
        canvas.translate(x, bottom - currentDrawable.getBounds().bottom - paint.getFontMetricsInt().descent / 2);
        currentDrawable.draw(canvas);
        canvas.restore();
    }

}
