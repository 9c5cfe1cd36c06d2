package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;
import com.norrarex.norrarex.app.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the data sharing consent flag, combining brand configuration with a remote switch.
 */
final class DataSharingConsentFlag extends Lambda implements Function0 {
    public static final DataSharingConsentFlag INSTANCE = new DataSharingConsentFlag();

    DataSharingConsentFlag() {
        super(0);
    }

    /**
     * Either data-sharing brand gives true without asking Dortevia. The remote flag matters only
     * for other brands.
     */
    public final boolean isEnabled() {
        return AppConfig.Companion.isDataSharingBrand() || AppConfig.Companion.isAlternateDataSharingBrand() || Dortevia.featureFlagEnabled("showDataSharingConsentAndroid");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}
