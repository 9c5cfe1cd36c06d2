/*
 * A stamp card style that holds a single count, fixed at construction.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public final class GridStampCard extends StampCardStyle {
    private final int count;

    public GridStampCard(int count) {
        super(null);
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
