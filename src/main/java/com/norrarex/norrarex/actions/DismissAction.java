/*
 * One shared, data-free RewardsActionBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class DismissAction extends RewardsActionBase {
    public static final DismissAction INSTANCE = new DismissAction();

    private DismissAction() {
        super(null);
    }
}
