package com.norrarex.norrarex.utils;

/**
 * Analytics names of where a payment card was added from. AnalyticsStrings2 implements it.
 */
public interface AnalyticsStringProvider {
    String getPaymentCardSourceOrderAhead();

    String getPaymentCardSourcePaymentMethods();
}
