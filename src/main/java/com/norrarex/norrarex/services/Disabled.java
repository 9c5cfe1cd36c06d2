/*
 * Singleton marker for the disabled location state; the private constructor means INSTANCE is the
 * only instance.
 */
package com.norrarex.norrarex.services;

public final class Disabled extends LocationState {
    public static final Disabled INSTANCE = new Disabled();

    private Disabled(){}
}
