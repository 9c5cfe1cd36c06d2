package com.norrarex.lib.io.model.yoyo;

/**
 * Both counters start at 0 until set, and nothing checks that offset stays within total.
 */
public final class Pagination {
    private int offset;
    private int total;
    
    public final int getTotal$lib_yoyoProductionRelease() {
        return total;
    }
    
    public final void setTotal$lib_yoyoProductionRelease(int total) {
        this.total = total;
    }
    
    public final int getOffset$lib_yoyoProductionRelease() {
        return offset;
    }
    
    public final void setOffset$lib_yoyoProductionRelease(int offset) {
        this.offset = offset;
    }
}
