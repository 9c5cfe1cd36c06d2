/*
 * One shared action reached through INSTANCE; its private constructor allows no second instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerDismissAction extends RewardsActionBase {

    public static final RetailerDismissAction INSTANCE = new RetailerDismissAction();

    private RetailerDismissAction() {
        super(null);
    }
}
