package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;
import com.norrarex.norrarex.app.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Example: a no-VAT brand with showVATAndroid off gives false. The same brand with it on, or any
 * other brand, gives true.
 */
final class VatFlag extends Lambda implements Function0 {
    public static final VatFlag INSTANCE = new VatFlag();

    VatFlag() {
        super(0);
    }

    // VAT is shown unless one of these brands is active and the remote flag is off
    public final boolean isEnabled() {
        return ((AppConfig.Companion.isNoVatBrand() || AppConfig.Companion.isAlternateNoVatBrand()) && !Dortevia.featureFlagEnabled("showVATAndroid")) ? false : true;
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
