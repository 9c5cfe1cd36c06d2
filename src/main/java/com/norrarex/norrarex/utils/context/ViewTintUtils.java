/*
 * Sets a vector drawable, tinted with a colour resource, as the background of a ConstraintLayout,
 * choosing the drawable loader by API level.
 */
package com.norrarex.norrarex.utils.context;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewTintUtils {
    /**
     * API 23 and below load through getDrawableCompat2, later versions through
     * androidx.vectordrawable with a null theme. A null drawable skips tinting and clears the
     * background; otherwise the colour is applied with SRC_ATOP.
     */
    public static final void setTintedBackground(ConstraintLayout $this$setTintedBackgroundVectorDrawable, int drawableResId, int colorResId) {
        Intrinsics.checkParameterIsNotNull($this$setTintedBackgroundVectorDrawable, "$this$setTintedBackgroundVectorDrawable");
        Drawable tintedDrawable;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            tintedDrawable = ContextExtensionsKt.getDrawableCompat2(context, drawableResId);
        } else {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // A null theme means theme attributes inside the vector are not resolved; create
            // returns null when the resource cannot be loaded as a vector.
            tintedDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), drawableResId, null);
        }
        if (tintedDrawable != null) {
            Context context = $this$setTintedBackgroundVectorDrawable.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // SRC_ATOP paints the colour only over the drawable's own pixels, so the shape is kept
            // and its colours are replaced. getColorCompat turns the resource id into a colour
            // value.
            tintedDrawable.setColorFilter(ContextExtensionsKt.getColorCompat(context, colorResId), PorterDuff.Mode.SRC_ATOP);
        }
        $this$setTintedBackgroundVectorDrawable.setBackground(tintedDrawable);
    }
}
