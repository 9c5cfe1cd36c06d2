package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RetailerContentBase;

/**
 * Asks for the points of one retailer.
 */
public final class LoadPointsAction2 extends RetailerContentBase {
    private final int retailerId;

    public LoadPointsAction2(int retailerId) {
        super(null);
        this.retailerId = retailerId;
    }

    public final int getRetailerId() {
        return retailerId;
    }
}
