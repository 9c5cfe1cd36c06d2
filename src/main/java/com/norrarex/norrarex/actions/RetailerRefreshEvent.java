/*
 * One shared event reached through INSTANCE; the private constructor prevents any other instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerRefreshEvent extends RetailerEventBase {

    public static final RetailerRefreshEvent INSTANCE = new RetailerRefreshEvent();

    private RetailerRefreshEvent() {
        super(null);
    }
}
