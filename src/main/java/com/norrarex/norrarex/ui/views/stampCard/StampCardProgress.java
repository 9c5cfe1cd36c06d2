/*
 * A StampCardStyle variant holding a color value and a stamp icon value, both fixed at
 * construction and read through getters.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public final class StampCardProgress extends StampCardStyle {
    private final int stampIcon;
    private final int color;

    /**
     * color comes before stampIcon in the argument list.
     */
    public StampCardProgress(int color, int stampIcon) {
        super(null);
        this.color = color;
        this.stampIcon = stampIcon;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getStampIcon() {
        return this.stampIcon;
    }
}
