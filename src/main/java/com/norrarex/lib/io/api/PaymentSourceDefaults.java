package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Feature;

/**
 * Default of PaymentSourceApi.getPaymentSources's features query: every card feature the app
 * knows (Feature), comma-separated, so cards of each kind are listed.
 */
public final class PaymentSourceDefaults {

    private PaymentSourceDefaults() {
    }

    public static String getDefaultSourceType() {
        StringBuilder features = new StringBuilder();
        for (Feature feature : Feature.values()) {
            if (features.length() > 0) {
                features.append(',');
            }
            features.append(feature.name());
        }
        return features.toString();
    }
}
