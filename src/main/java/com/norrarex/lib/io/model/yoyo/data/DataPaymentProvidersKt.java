/*
 * String constants naming payment providers, where each value is identical to the name of its
 * constant.
 */
package com.norrarex.lib.io.model.yoyo.data;

public final class DataPaymentProvidersKt {
    public static final String PCI_PROXY = "PCI_PROXY";
    public static final String JUDOPAY = "JUDOPAY";
    public static final String STRIPE = "STRIPE";
    public static final String CHECKOUT = "CHECKOUT";
}
