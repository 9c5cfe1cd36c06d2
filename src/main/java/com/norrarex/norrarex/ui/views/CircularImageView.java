/*
 * Draws its image clipped to a circle, sized to the smaller of the view's width and height, over a
 * filled background circle and under an optional stroked ring. Styled attributes, read once in the
 * constructor, decide whether the border objects exist at all. The setters update the paints and
 * request a redraw. onDraw paints the layers in order: background, then image, then border. On
 * Lollipop and later, vector drawables are painted through a scaled bitmap shader; all other
 * drawables go through the superclass drawing.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.norrarex.norrarex.R;

public class CircularImageView extends AbstractImageView
{
    /**
     * Used only on the vector-drawable shader path; other images are drawn by the superclass.
     */
    protected final Paint imagePaint;
    protected final Paint backgroundPaint;
    /**
     * Null when civ_border is false, and borderRect is null in the same case; onDraw tests
     * borderRect to decide whether to draw the ring.
     */
    protected final Paint borderPaint;
    protected final RectF borderRect;

    protected int borderWidth;

    public CircularImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.circularImageViewDefault);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);

        if(attributes.getBoolean(R.styleable.CircularImageView_civ_border, false))
        {
            this.borderPaint = new Paint();
            this.borderPaint.setAntiAlias(true);
            this.borderPaint.setStyle(Paint.Style.STROKE);

            // Two density-independent pixels, rounded: at density 3.0, 2 * 3 + 0.5 = 6.5, which
            // truncates to 6 px.
            int defaultBorderWidth = (int)(2 * context.getResources().getDisplayMetrics().density + 0.5f);
            setBorderWidth(attributes.getDimensionPixelOffset(R.styleable.CircularImageView_civ_borderWidth, defaultBorderWidth));
            setBorderColor(attributes.getColor(R.styleable.CircularImageView_civ_borderColor, 0xffffffff));

            this.borderRect = new RectF();
        }
        else
        {
            this.borderPaint = null;
            this.borderRect = null;
        }

        // Defaults to black, so a background circle is drawn unless the attribute sets another
        // color.
        setBackgroundColor(attributes.getColor(R.styleable.CircularImageView_civ_backgroundColor, Color.BLACK));

        attributes.recycle();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        if(this.borderPaint != null) this.borderPaint.setStrokeWidth(borderWidth);
        requestLayout();
        invalidate();
    }

    public void setBorderColor(int borderColor)
    {
        if(this.borderPaint != null) this.borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The null check covers calls that arrive before the field is assigned, such as from the
        // superclass constructor; such a color is dropped, and the constructor sets the color
        // afterwards.
        if(this.backgroundPaint != null) this.backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // A non-square view draws in its top-left square: 300 x 200 gives viewSize 200, centre
        // (100, 100) and radius 100, using integer division.
        int viewSize = Math.min(getWidth(), getHeight());
        setCanvasSize(viewSize);

        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, backgroundPaint);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getDrawable();

            // Vector drawables are drawn through a bitmap shader scaled to the view size
            if (drawable instanceof VectorDrawable) {
                Bitmap bitmap = getBitmapFromDrawable(drawable);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                if (viewSize != bitmap.getWidth() || viewSize != bitmap.getHeight()) {
                    Matrix matrix = new Matrix();
                    // The scale follows the bitmap width only: a 100 px wide bitmap in a 200 px
                    // view gets scale 2.0 on both axes.
                    float scale = (float) viewSize / (float) bitmap.getWidth();
                    matrix.setScale(scale, scale);
                    shader.setLocalMatrix(matrix);
                }

                imagePaint.setShader(shader);
                canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, imagePaint);
            } else {
                super.onDraw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }

        if (borderRect != null)
        {
            // Insetting by half the stroke keeps the centred stroke inside the view: borderWidth 6
            // and viewSize 200 give the rect (3, 3, 197, 197).
            int borderRadius = this.borderWidth / 2;
            borderRect.set(borderRadius, borderRadius, viewSize - borderRadius, viewSize - borderRadius);
            // A 360 degree sweep draws the full ring; a start angle of 360 is the same as 0.
            canvas.drawArc(this.borderRect, 360, 360, false, this.borderPaint);
        }
    }
}
