/*
 * Supplies showShopOnlineRetailerSpace from Dortevia. Its key has no hyphen before Android, unlike
 * several other keys, and is sent exactly as written.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShopOnlineFlag extends Lambda implements Function0 {
    public static final ShopOnlineFlag INSTANCE = new ShopOnlineFlag();

    ShopOnlineFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("shouldShowShopOnlineAndroid");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
