package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RetailerContentState;

/**
 * Content item state: the retailer has no vouchers.
 */
public final class RetailerContentVoucherEmptyState extends RetailerContentState {
    public static final RetailerContentVoucherEmptyState INSTANCE = new RetailerContentVoucherEmptyState();

    private RetailerContentVoucherEmptyState() {
        super(null);
    }
}
