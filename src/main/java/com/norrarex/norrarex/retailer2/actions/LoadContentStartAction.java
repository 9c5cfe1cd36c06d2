package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RetailerContentBase;

/**
 * First action of a full content load; it carries no data.
 */
public final class LoadContentStartAction extends RetailerContentBase {
    public static final LoadContentStartAction INSTANCE = new LoadContentStartAction();

    private LoadContentStartAction() {
        super(null);
    }
}
