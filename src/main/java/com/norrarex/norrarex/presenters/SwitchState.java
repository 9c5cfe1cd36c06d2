/*
 * Abstract base with a private no-argument constructor; subclasses reach it through the marker
 * constructor.
 */
package com.norrarex.norrarex.presenters;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SwitchState {
    private SwitchState() {
    }

    public SwitchState(DefaultConstructorMarker marker) {
        this();
    }
}
