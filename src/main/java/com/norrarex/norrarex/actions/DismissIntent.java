/*
 * One shared, data-free RetailerStateBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class DismissIntent extends RetailerStateBase {
    public static final DismissIntent INSTANCE = new DismissIntent();

    private DismissIntent() {
        super(null);
    }
}
