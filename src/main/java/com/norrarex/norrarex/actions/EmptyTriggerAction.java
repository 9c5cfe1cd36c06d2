/*
 * Singleton RewardsActionBase with no data; the private constructor leaves INSTANCE as the only
 * one, so identity checks suffice.
 */
package com.norrarex.norrarex.actions;

public final class EmptyTriggerAction extends RewardsActionBase {
    public static final EmptyTriggerAction INSTANCE = new EmptyTriggerAction();

    private EmptyTriggerAction() {
        super(null);
    }
}
