/*
 * Converts a dp count to pixels by scaling it with the screen's densityDpi over the 160 dpi
 * baseline.
 */
package com.norrarex.norrarex.utils.context;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtils {
    public static final int dpToPx(int $this$dpToPx, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // The product is truncated: densityDpi 420 gives 2.625, so 10 dp is 26 px.
        return (int)((float)resources.getDisplayMetrics().densityDpi / 160.0F * $this$dpToPx);
    }
}
