/*
 * Abstract base for stamp card data. Its no-argument constructor is private, so subclasses must
 * use the marker constructor, which HorizontalStampCard calls with null.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StampCardModel {
    private StampCardModel() {
    }

    public StampCardModel(DefaultConstructorMarker marker) {
        this();
    }
}
