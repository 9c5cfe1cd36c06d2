/*
 * Abstract base for the variant singletons, whose subclasses call the public marker constructor
 * with null.
 */
package com.norrarex.norrarex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbTestVariant {
    private AbTestVariant() {
    }

    public /* synthetic */ AbTestVariant(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
