package com.norrarex.norrarex.services;

/**
 * How the brand shows a voucher.
 */
public interface AppConfig {
    boolean isSecondaryLogoEnabled();

    boolean isBrandedLogoEnabled();

    boolean isRedemptionDetailsEnabled();

    boolean isBarcodeHidden();
}
