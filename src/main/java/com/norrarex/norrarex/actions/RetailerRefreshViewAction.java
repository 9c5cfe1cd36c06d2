package com.norrarex.norrarex.actions;

/**
 * Singleton view action with no data; its private constructor keeps INSTANCE the only one.
 */
public final class RetailerRefreshViewAction extends RetailerViewAction {
    public static final RetailerRefreshViewAction INSTANCE = new RetailerRefreshViewAction();


    private RetailerRefreshViewAction() {
        super(null);
    }
}
