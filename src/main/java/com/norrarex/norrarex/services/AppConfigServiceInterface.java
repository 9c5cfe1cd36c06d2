package com.norrarex.norrarex.services;

import com.norrarex.lib.io.model.yoyo.VoucherFeatures;

/**
 * Which vouchers the brand asks for and how it lists them.
 */
public interface AppConfigServiceInterface {
    VoucherFeatures getVoucherConfig();

    VoucherFeatures getVoucherScope();

    boolean isVoucherGridEnabled();
}
