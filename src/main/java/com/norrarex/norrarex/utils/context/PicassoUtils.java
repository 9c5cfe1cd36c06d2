/*
 * Adds Picasso placeholder and error images only on API 21 and later; on older versions the
 * request is left as it was. Both helpers return the same RequestCreator they received, so the
 * result can be chained into further Picasso calls.
 */
package com.norrarex.norrarex.utils.context;

import android.os.Build;

import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class PicassoUtils {
    public static final RequestCreator placeholderAfterSdk21(RequestCreator $this$placeholderAfterSDKv21, int placeholderResId) {
        Intrinsics.checkParameterIsNotNull($this$placeholderAfterSDKv21, "$this$placeholderAfterSDKv21");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $this$placeholderAfterSDKv21.placeholder(placeholderResId);
        }

        return $this$placeholderAfterSDKv21;
    }

    public static final RequestCreator errorAfterSdk21(RequestCreator $this$errorAfterSDKv21, int errorResId) {
        Intrinsics.checkParameterIsNotNull($this$errorAfterSDKv21, "$this$errorAfterSDKv21");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $this$errorAfterSDKv21.error(errorResId);
        }

        return $this$errorAfterSDKv21;
    }
}
