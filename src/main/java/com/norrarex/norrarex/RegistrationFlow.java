/*
 * Singleton flow that AbTestKt names "registration" and parses back from that string.
 */
package com.norrarex.norrarex;

/**
 * This path is "Registration".
 */
public final class RegistrationFlow extends AbTestFlow {
    public static final RegistrationFlow INSTANCE = new RegistrationFlow();

    private RegistrationFlow() {
        super(null);
    }
}
