package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RetailerContentBase;

/**
 * First action of a content update; it carries no data.
 */
public final class UpdateContentStartAction extends RetailerContentBase {
    public static final UpdateContentStartAction INSTANCE = new UpdateContentStartAction();

    private UpdateContentStartAction() {
        super(null);
    }
}
