/*
 * Holds the list of RetailerSpace items that a Response carries as its data, under the JSON name
 * retailerSpaces.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataRetailerSpace implements Data {

    @Expose
    private final List<RetailerSpace> retailerSpaces;

    public DataRetailerSpace(@NotNull List<RetailerSpace> retailerSpaces) {
        // A null list throws before the field is set, so an instance built directly never holds
        // null.
        Intrinsics.checkParameterIsNotNull(retailerSpaces, "retailerSpaces");
        this.retailerSpaces = retailerSpaces;
    }

    @NotNull
    public final List<RetailerSpace> getRetailerSpaces() {
        return retailerSpaces;
    }
}
