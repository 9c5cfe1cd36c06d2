/*
 * Finds the space in a retailer-space list whose retailer id equals a saved id, and returns null
 * when none does. The one shared INSTANCE also serves as a two-argument Kotlin function.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.config.RetailerDefaults;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SavedRetailerFinder extends Lambda implements Function2 {
    public static final com.norrarex.norrarex.ui.activities.SavedRetailerFinder INSTANCE = new SavedRetailerFinder();

    @java.lang.Override
    public Object invoke(Object retailers, Object savedRetailerId) {
        // Unboxes the id with Number.intValue, so any boxed numeric type works; a null id or a
        // non-List first argument throws.
        return findSavedRetailer((List) retailers, ((Number) savedRetailerId).intValue());
    }

    // A saved id equal to the "no retailer" default never matches.
    @org.jetbrains.annotations.Nullable
    public final RetailerSpace findSavedRetailer(@org.jetbrains.annotations.NotNull
    java.util.List<RetailerSpace> $this$getSavedRetailer, int savedRetailerId) {
        if (savedRetailerId == RetailerDefaults.Companion.getNoRetailerId()) {
            return null;
        }
        // Returns the first match in iteration order, so with duplicate ids the earlier entry
        // wins; an empty list returns null.
        for (RetailerSpace retailerSpace : $this$getSavedRetailer) {
            if (retailerSpace.getRetailerId() == savedRetailerId) {
                return retailerSpace;
            }
        }
        return null;
    }

    SavedRetailerFinder() {
        super(2);
    }
}
