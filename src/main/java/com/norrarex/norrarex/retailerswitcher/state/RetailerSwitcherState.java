/*
 * Abstract root for switcher states; subclasses go through the public constructor, whose marker
 * argument is ignored.
 */
package com.norrarex.norrarex.retailerswitcher.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class RetailerSwitcherState {

    private RetailerSwitcherState() {
    }

    public RetailerSwitcherState(DefaultConstructorMarker gVar) {
        this();
    }
}
