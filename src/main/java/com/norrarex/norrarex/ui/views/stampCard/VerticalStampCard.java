/*
 * A stamp card style that holds one int, stampIcon, fixed at construction.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public final class VerticalStampCard extends StampCardStyle {
    private final int stampIcon;

    public VerticalStampCard(int stampIcon) {
        super(null);
        this.stampIcon = stampIcon;
    }

    public final int getStampIcon() {
        return this.stampIcon;
    }
}
