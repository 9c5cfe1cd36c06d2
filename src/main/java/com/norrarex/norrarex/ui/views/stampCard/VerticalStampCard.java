package com.norrarex.norrarex.ui.views.stampCard;

public final class VerticalStampCard extends StampCardStyle {
    private final int count;

    public VerticalStampCard(int count) {
        super(null);
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
