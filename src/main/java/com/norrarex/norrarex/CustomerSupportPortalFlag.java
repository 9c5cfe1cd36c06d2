/*
 * Looks up one Dortevia feature flag and returns the answer as a Function0, which FeatureFlags
 * wraps in a Lazy for showCustomerSupportPortal.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CustomerSupportPortalFlag extends Lambda implements Function0 {
    public static final CustomerSupportPortalFlag INSTANCE = new CustomerSupportPortalFlag();

    CustomerSupportPortalFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("ShowCustomerSupportPortal-Android");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        // The result is boxed here because the raw Function0 returns Object.
        return Boolean.valueOf(isEnabled());
    }
}
