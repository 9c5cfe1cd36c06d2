package com.norrarex.norrarex;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class to represent an A/B Test flow.
 * An example flow is {@link AfterLinkCardFlow}. Note that there is only
 * one of each object (since they are singletons).
 */
public abstract class AbTestFlow {
    private AbTestFlow() {
    }

    public /* synthetic */ AbTestFlow(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
