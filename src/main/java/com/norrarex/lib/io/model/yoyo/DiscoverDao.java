/*
 * Keeps a mutable, non-null save time; both the constructor and the setter reject null.
 */
package com.norrarex.lib.io.model.yoyo;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class DiscoverDao {
    private Date savedAt;
    
    public DiscoverDao(Date savedAt) {
        super();
        Intrinsics.checkParameterIsNotNull(savedAt, "savedAt");
        this.savedAt = savedAt;
    }
    
    public Date getSavedAt() {
        return savedAt;
    }
    
    public void setSavedAt(Date savedAt) {
        Intrinsics.checkParameterIsNotNull(savedAt, "<set-?>");
        this.savedAt = savedAt;
    }
}
