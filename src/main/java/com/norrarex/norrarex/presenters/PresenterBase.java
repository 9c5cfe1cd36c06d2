/*
 * Stateless abstract base; subclasses must use the marker-taking constructor, because the
 * no-argument one is private.
 */
package com.norrarex.norrarex.presenters;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PresenterBase {
    private PresenterBase() {
    }

    public PresenterBase(final DefaultConstructorMarker marker) {
        this();
    }
}
