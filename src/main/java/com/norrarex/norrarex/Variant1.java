/*
 * Singleton variant that AbTestKt maps to and from "Variant1".
 */
package com.norrarex.norrarex;

public final class Variant1 extends AbTestVariant {
    public static final Variant1 INSTANCE = new Variant1();

    private Variant1() {
        super(null);
    }
}
