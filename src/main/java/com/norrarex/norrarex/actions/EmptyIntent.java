/*
 * Singleton RetailerStateBase carrying no data; the private constructor leaves INSTANCE as the
 * only object.
 */
package com.norrarex.norrarex.actions;

public final class EmptyIntent extends RetailerStateBase {
    public static final EmptyIntent INSTANCE = new EmptyIntent();

    private EmptyIntent() {
        super(null);
    }
}
