package com.norrarex.norrarex;

/**
 * The control group of an A/B test: what AbTestKt gives for any value that names no variant.
 */
public final class ControlVariant extends AbTestVariant {
    public static final ControlVariant INSTANCE = new ControlVariant();

    private ControlVariant() {
        super(null);
    }
}
