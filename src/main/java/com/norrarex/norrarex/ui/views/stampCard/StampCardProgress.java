package com.norrarex.norrarex.ui.views.stampCard;

public final class StampCardProgress extends StampCardStyle {
    private final int maxStamp;
    private final int stampCount;

    /**
     * stampCount comes before maxStamp in the argument list.
     */
    public StampCardProgress(int stampCount, int maxStamp) {
        super(null);
        this.stampCount = stampCount;
        this.maxStamp = maxStamp;
    }

    public final int getStampCount() {
        return this.stampCount;
    }

    public final int getMaxStamp() {
        return this.maxStamp;
    }
}
