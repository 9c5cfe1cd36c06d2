/*
 * One shared event reached through INSTANCE; the private constructor prevents any other instance.
 */
package com.norrarex.norrarex.actions;

public final class RetailerIdleState extends RetailerEventBase {

    public static final RetailerIdleState INSTANCE = new RetailerIdleState();

    private RetailerIdleState() {
        super(null);
    }
}
