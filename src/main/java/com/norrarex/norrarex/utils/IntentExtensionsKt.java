/*
 * Reads two extras from an Intent, a sign-up tutorial flag and a shop-online URL, each with a
 * fallback when the Intent has no extras.
 */
package com.norrarex.norrarex.utils;

import android.content.Intent;
import android.os.Bundle;

public final class IntentExtensionsKt {
    public static final boolean getShowSignUpTutorial(Intent $this$getShowSignUpTutorial) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$getShowSignUpTutorial, "$this$getShowSignUpTutorial");
        Bundle extras = $this$getShowSignUpTutorial.getExtras();
        // Missing extras and a missing key both give false, because Bundle.getBoolean defaults to
        // false.
        return extras != null ? extras.getBoolean("signup_tutorial") : false;
    }

    public static final String getShopOnlineUrl(Intent $this$getShopOnlineUrl) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$getShopOnlineUrl, "$this$getShopOnlineUrl");
        Bundle extras = $this$getShopOnlineUrl.getExtras();
        if (extras != null) {
            Bundle extras2 = $this$getShopOnlineUrl.getExtras();
            // The URL is returned only when the extra is present as a non-null string; in every
            // other case, including absent extras, the result is null.
            if ((extras2 != null ? extras2.getString("phone_verification_shop_online_url") : null) != null) {
                return $this$getShopOnlineUrl.getStringExtra("phone_verification_shop_online_url");
            }
        }
        return null;
    }
}
