/*
 * Base for switcher rows: fixes a non-null view type at construction and leaves binding to
 * subclasses through bind.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwitcherItem {
    private final SwitcherViewType viewType;

    public SwitcherItem(SwitcherViewType viewType) {
        Intrinsics.checkParameterIsNotNull(viewType, "viewType");
        this.viewType = viewType;
    }

    public abstract void bind(SwitcherBinder binder);
    
    public final SwitcherViewType getViewType() {
        return viewType;
    }
}
