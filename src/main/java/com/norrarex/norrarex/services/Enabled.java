/*
 * Singleton marker for the enabled location state; the private constructor means INSTANCE is the
 * only instance.
 */
package com.norrarex.norrarex.services;

public final class Enabled extends LocationState {
    public static final Enabled INSTANCE = new Enabled();

    private Enabled(){}
}
