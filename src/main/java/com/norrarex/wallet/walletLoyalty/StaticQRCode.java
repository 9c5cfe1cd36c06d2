/*
 * A custom View that draws a generated code bitmap as the largest centred square that fits.
 * setCode hands the string to a lazily built QrCodePresenter, which receives this view as its
 * QrCodeView, and then invalidates. Each onDraw asks the presenter to refresh and then draws
 * barcodeBitmap if one exists. renderCode builds that bitmap at barcodeSize, so it needs bounds
 * from a layout pass first; updateBounds recomputes them on measure, attach and inflate.
 */
package com.norrarex.wallet.walletLoyalty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.WriterException;
import com.norrarex.norrarex.utils.MixpanelUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StaticQRCode extends View implements QrCodeView {
    static final KProperty[] barcodePresenterRefs = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StaticQRCode.class), "barcodePresenter", "getBarcodePresenter()Lcom/norrarex/wallet/walletLoyalty/IStaticQRCodePresenter;"))};
    private RectF barcodeBounds;
    private Bitmap barcodeBitmap;
    /**
     * Side of the square in pixels. It stays 0 until the view has been laid out, and while it is
     * 0, renderCode generates nothing and onDraw draws nothing.
     */
    private int barcodeSize;
    private final Paint paint;
    private final Lazy presenterLazy;

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        getBarcodePresenter().loadCode(code);
        invalidate();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds();
    }

    @Override protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        getBarcodePresenter().refresh();
        if (barcodeSize > 0 && barcodeBitmap != null) {
            Bitmap bitmap = barcodeBitmap;
            if (barcodeBitmap == null) {
                Intrinsics.throwNpe();
            }

            RectF bounds = barcodeBounds;
            if (barcodeBounds == null) {
                Intrinsics.throwNpe();
            }

            // Draws the whole bitmap scaled into barcodeBounds; the paint's bitmap filtering
            // smooths that scaling.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }

    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBounds();
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        updateBounds();
    }

    @Override
    public void renderCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");

        try {
            // The previous bitmap is recycled and dropped before a new one is generated, so its
            // pixels are released before the new size-by-size bitmap is made.
            if (barcodeSize > 0) {
                if (barcodeBitmap != null) {
                    Bitmap bitmap = barcodeBitmap;
                    if (barcodeBitmap == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!bitmap.isRecycled()) {
                        bitmap = barcodeBitmap;
                        if (barcodeBitmap == null) {
                            Intrinsics.throwNpe();
                        }

                        bitmap.recycle();
                        barcodeBitmap = (Bitmap) null;
                    }
                }

                barcodeBitmap = getBarcodePresenter().generateBitmap(code, barcodeSize);
            }

        } catch (WriterException e) {
            // A failed encoding is reported as a screen error tagged with this view's name, and no
            // new bitmap is stored.
            MixpanelUtils.MixpanelEvents events = MixpanelUtils.events;
            String localizedMessage = e.getLocalizedMessage();
            Intrinsics.checkExpressionValueIsNotNull(localizedMessage, "e.localizedMessage");
            events.trackScreenError(localizedMessage, "StaticQRCode");
        }
    }

    // Centres a square of the smaller side inside the view
    @Override
    public void updateBounds() {
        // getWidth and getHeight give the last layout size, which is 0 before the first layout.
        // For example, 400x300 gives size 300, left (400-300)/2 = 50, top 0, and bounds from 50,0
        // to 350,300.
        barcodeSize = Math.min(getWidth(), getHeight());
        int left = (getWidth() - barcodeSize) / 2;
        int top = (getHeight() - barcodeSize) / 2;
        barcodeBounds = new RectF(left, top, left + barcodeSize, top + barcodeSize);
    }

    private final BarcodePresenter getBarcodePresenter() {
        Lazy lazy = presenterLazy;
        KProperty property = barcodePresenterRefs[0];
        return (BarcodePresenter) lazy.getValue();
    }

    public StaticQRCode(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.paint = new Paint();
        // The presenter is not created until the first call that needs it: setCode, onDraw or
        // renderCode.
        this.presenterLazy = LazyKt.lazy(new PresenterInitializer());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Clears the will-not-draw flag so onDraw is called for this view.
        this.setWillNotDraw(false);
    }

    public StaticQRCode(Context context) {
        // The shorter constructors forward to the three-argument one with default style 0.
        this(context, (AttributeSet) null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public StaticQRCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Lazy initializer that builds the presenter bound to this view on first access.
     */
    final class PresenterInitializer extends Lambda implements Function0 {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public BarcodePresenter invoke() {
            return this.createPresenter();
        }

        public final BarcodePresenter createPresenter() {
            return (BarcodePresenter) (new QrCodePresenter((QrCodeView) StaticQRCode.this));
        }
    }
}
