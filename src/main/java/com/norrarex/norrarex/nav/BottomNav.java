/*
 * Abstract, stateless base that the nav state classes extend through its public marker
 * constructor.
 */
package com.norrarex.norrarex.nav;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BottomNav {
    private BottomNav() {
    }

    public /* synthetic */ BottomNav(DefaultConstructorMarker marker) {
        this();
    }
}
