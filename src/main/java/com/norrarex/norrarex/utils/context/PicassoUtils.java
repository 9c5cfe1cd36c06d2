package com.norrarex.norrarex.utils.context;

import android.os.Build;

import com.squareup.picasso.y;

import kotlin.e.b.k;

public final class PicassoUtils {
    /**
     * Below API 21 the placeholder is not set; the same request object comes back for chaining.
     */
    public static final y placeholderAfterSdk21(y $this$placeholderAfterSDKv21, int placeholderResId) {
        k.b($this$placeholderAfterSDKv21, "$this$placeholderAfterSDKv21");
        if (Build.VERSION.SDK_INT >= 21) {
            $this$placeholderAfterSDKv21.a(placeholderResId);
        }

        return $this$placeholderAfterSDKv21;
    }

    /**
     * Same rule for the error image.
     */
    public static final y errorAfterSdk21(y $this$errorAfterSDKv21, int errorResId) {
        k.b($this$errorAfterSDKv21, "$this$errorAfterSDKv21");
        if (Build.VERSION.SDK_INT >= 21) {
            $this$errorAfterSDKv21.b(errorResId);
        }

        return $this$errorAfterSDKv21;
    }
}
