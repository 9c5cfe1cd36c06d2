/*
 * One shared, data-free RewardsActionBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class NoOpAction extends RewardsActionBase {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
        super(null);
    }
}
