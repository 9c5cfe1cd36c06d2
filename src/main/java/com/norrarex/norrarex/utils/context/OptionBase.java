/*
 * Abstract base of AllOption and NoneOption; the public constructor ignores its marker and
 * forwards to the private one.
 */
package com.norrarex.norrarex.utils.context;

public abstract class OptionBase {
    private OptionBase() {
    }

    public OptionBase(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
