/*
 * One shared, data-free RetailerStateBase instance, reached through INSTANCE only.
 */
package com.norrarex.norrarex.actions;

public final class NoOpIntent extends RetailerStateBase {
    public static final NoOpIntent INSTANCE = new NoOpIntent();

    private NoOpIntent() {
        super(null);
    }
}
