/*
 * Abstract base for stamp card styles. Its no-argument constructor is private, so subclasses must
 * use the marker constructor, which GridStampCard and VerticalStampCard call with null.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StampCardStyle {
    private StampCardStyle() {
    }

    public StampCardStyle(DefaultConstructorMarker marker) {
        this();
    }
}
