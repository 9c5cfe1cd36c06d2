/*
 * Singleton variant that AbTestKt maps to and from "Variant2".
 */
package com.norrarex.norrarex;

public final class Variant2 extends AbTestVariant {
    public static final Variant2 INSTANCE = new Variant2();

    private Variant2() {
        super(null);
    }
}
