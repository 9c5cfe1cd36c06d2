/*
 * Abstract root for base states; subclasses call the public constructor, which ignores its marker
 * argument and delegates to the private one.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class RetailerSwitcherBaseState {

    private RetailerSwitcherBaseState() {
    }

    public RetailerSwitcherBaseState(DefaultConstructorMarker gVar) {
        this();
    }
}
