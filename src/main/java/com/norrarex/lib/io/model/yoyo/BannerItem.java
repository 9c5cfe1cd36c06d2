/*
 * Holds a banner's expiry date and a mutable priority-visibility flag, with Kotlin-style default
 * construction. Both fields are transient, so Java serialization and Gson's default settings skip
 * them.
 */
package com.norrarex.lib.io.model.yoyo;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BannerItem {
    private final transient Date expiryAt;
    private transient Boolean priorityVisibility;
    
    public BannerItem(Date expiryAt, Boolean priorityVisibility) {
        super();
        this.expiryAt = expiryAt;
        this.priorityVisibility = priorityVisibility;
    }
    
    // Kotlin default-arguments constructor: each set bit in mask selects the default value.
    public BannerItem(Date expiryAt, Boolean priorityVisibility, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (Date) null : expiryAt, (mask & 2) != 0 ? Boolean.valueOf(false) : priorityVisibility);
    }
    
    /**
     * Mask 3 sets bits 1 and 2, so expiryAt becomes null and priorityVisibility becomes false.
     */
    public BannerItem() {
        this(null, null, 3, null);
    }
    
    public final Date getExpiryAt() {
        return expiryAt;
    }
    
    public Boolean getPriorityVisibility() {
        return priorityVisibility;
    }
    
    public void setPriorityVisibility(Boolean priorityVisibility) {
        this.priorityVisibility = priorityVisibility;
    }
    
    /**
     * Returns the expiry in epoch milliseconds, or 0 when no date is set.
     */
    public long getExpiryAtLong() {
        Date date = expiryAt;
        return date != null ? date.getTime() : 0L;
    }
}
