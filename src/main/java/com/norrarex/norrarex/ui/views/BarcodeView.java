/*
 * Custom view that shows a one-time-code barcode. A lazily created BarcodePresenter renders a
 * bitmap for each OtpToken passed to showCode, and onDraw scales that bitmap into a centred square
 * whose side is the smaller of width and height. stopRefresh recomputes the square on inflation,
 * attachment and size change. Width and height are zero before layout, so nothing renders or draws
 * until a size arrives. Attach and detach also forward to the presenter's stopRefresh and
 * startRefresh.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.WriterException;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.barcode.BarcodePresenter;
import com.norrarex.norrarex.barcode.BarcodeContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.MixpanelAnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;
import com.norrarex.norrarex.utils.totp.OtpConfig;
import com.norrarex.norrarex.utils.totp.OtpToken;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeView extends View implements BarcodeContract.View2 {
  /**
   * The latest rendered code. It is null before the first render and is cleared while a
   * replacement is rendered, which isActive reports.
   */
  private Bitmap bitmap;
  
  /**
   * Side of the square drawing area in pixels. It stays zero until layout, and zero disables both
   * rendering and drawing.
   */
  private int size;
  
  /**
   * Example: a 300 by 200 view gives size 200, left 50, top 0 and the rect (50, 0, 250, 200).
   */
  private RectF destRect;
  
  private final Paint paint;
  
  private final MixpanelAnalyticsTracker mixPanelService;
  
  /**
   * Kotlin lazy holder. The presenter is built on first use with this view and the analytics
   * tracker.
   */
  private final Lazy presenterLazy;
  
  public final MixpanelAnalyticsTracker getMixPanelService() {
    return mixPanelService;
  }
  
  public final void displayCode(OtpConfig code) {
    // Only hands the generator to the presenter. What is drawn changes only after a later showCode
    // and redraw.
    getBarcodePresenter().setCodeGenerator(code);
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // getWidth and getHeight already hold the new size here, unlike during measuring. Bounds are
    // refreshed before the presenter hears about it, so any render it starts uses the new size.
    stopRefresh();
    getBarcodePresenter().isRunning();
  }
  
  @Override
  public void showLoading() {
    // postInvalidate schedules a redraw and may be called off the UI thread.
    postInvalidate();
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Drawing is skipped before layout and before the first render. The null source rect scales
    // the whole bitmap into destRect.
    if (size > 0) {
      Bitmap currentBitmap = bitmap;
      if (currentBitmap != null) {
        if (currentBitmap == null)
          Intrinsics.throwNpe(); 
        RectF rect = destRect;
        if (rect == null)
          Intrinsics.throwNpe(); 
        canvas.drawBitmap(currentBitmap, null, rect, paint);
      } 
    } 
  }
  
  @Override
  public boolean isActive() {
    // True while no bitmap is held, that is, before the first successful render or after a failed
    // one.
    return (bitmap == null);
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    getBarcodePresenter().startRefresh();
  }
  
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Bounds are recomputed before the presenter is notified, as in onSizeChanged.
    stopRefresh();
    getBarcodePresenter().stopRefresh();
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // At inflation width and height are normally still zero, so size stays 0 until onSizeChanged
    // runs.
    stopRefresh();
  }
  
  @Override
  public void showCode(OtpToken code) {
    // While size is zero nothing is rendered, so isActive stays true until a call made
    // after layout.
    if (this.size > 0)
      try {
        // keeps the WriterException catch valid when the presenter declares no checked exceptions
        if (false)
          throw (WriterException) null;
        // The old bitmap is recycled to free its pixels and the field cleared first. If rendering
        // then throws, onDraw finds null rather than a recycled bitmap.
        if (bitmap != null) {
          Bitmap bitmap1 = bitmap;
          if (bitmap1 == null)
            Intrinsics.throwNpe(); 
          if (!bitmap1.isRecycled()) {
            bitmap1 = bitmap;
            if (bitmap1 == null)
              Intrinsics.throwNpe(); 
            bitmap1.recycle();
            bitmap = (Bitmap)null;
          } 
        } 
        bitmap = getBarcodePresenter().renderBarcode(code.generateCode(), this.size);
      } catch (WriterException exception) {
        // A WriterException becomes a YoyoException with code -1 and leaves this method through
        // sneakyThrow, without a throws clause.
        throw sneakyThrow(new YoyoException(null, exception.getLocalizedMessage(), -1));
      }  
  }
  
  @Override
  public void stopRefresh() {
    this.size = Math.min(getWidth(), getHeight());
    // Integer division gives any odd leftover pixel to the right or bottom. For example, width 301
    // and height 200 give left 50, with 51 px free on the right.
    int left = (getWidth() - this.size) / 2;
    int top = (getHeight() - this.size) / 2;
    this.destRect = new RectF(left, top, (left + this.size), (top + this.size));
  }
  
  public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Each view builds its own analytics tracker from its context.
    this.mixPanelService = new MixpanelAnalyticsTracker(context, new ContextAnalyticsLabels(context), new AnalyticsStrings(context), new AnalyticsStrings2(context));
    this.paint = new Paint();
    this.presenterLazy = LazyKt.lazy(() -> new BarcodePresenter(this, getMixPanelService()));
    // Anti-aliasing, bitmap filtering and dithering smooth the barcode when it is scaled into
    // destRect.
    this.paint.setAntiAlias(true);
    this.paint.setFilterBitmap(true);
    this.paint.setDither(true);
    // Clears the skip-drawing flag so onDraw is invoked.
    setWillNotDraw(false);
  }
  
  public BarcodeView(Context context) {
    // Both shorter constructors delegate with style 0, so the setup above runs on every
    // construction path.
    this(context, null, 0);
  }
  
  public BarcodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  private final BarcodeContract.Presenter getBarcodePresenter() {
    return (BarcodeContract.Presenter) presenterLazy.getValue();
  }
  
  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime and T is inferred as RuntimeException at the call site. The
    // original exception therefore propagates unchanged, and the method never returns normally.
    throw (T) thrown;
  }
}
