/*
 * One shared content state reached through INSTANCE; its private constructor allows no other.
 */
package com.norrarex.norrarex.actions;

public final class RetailerEmptyContent extends RetailerContentState2 {

    public static final RetailerEmptyContent INSTANCE = new RetailerEmptyContent();

    private RetailerEmptyContent() {
        super(null);
    }
}
