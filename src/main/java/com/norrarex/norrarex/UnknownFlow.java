package com.norrarex.norrarex;

/**
 * This path is used to represent an unknown flow.
 * It is returned when a path name does not match any known flow.
 */
public final class UnknownFlow extends AbTestFlow {
    /**
     * Sole instance, which flowName maps to an empty string.
     */
    public static final UnknownFlow INSTANCE = new UnknownFlow();

    private UnknownFlow() {
        super(null);
    }
}
