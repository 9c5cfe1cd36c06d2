/*
 * Mutable paging state with an offset and a total count, both starting at 0 and set by callers.
 */
package com.norrarex.lib.io.model.yoyo;

public final class Pagination {
    private int offset;
    private int total;
    
    public final int getTotal() {
        return total;
    }
    
    public final void setTotal(int total) {
        this.total = total;
    }
    
    public final int getOffset() {
        return offset;
    }
    
    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
