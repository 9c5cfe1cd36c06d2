/*
 * Adds an int API version to a MetaDate that is built from the response date.
 */
package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class MetaApiVersion extends MetaDate {

    @Expose
    private final int apiVersion;

    public MetaApiVersion(int apiVersion, @NotNull Date responseDate) {
        super(responseDate);
        // This check runs after super(responseDate), so the superclass has already received the
        // date before it is checked for null here.
        Intrinsics.checkParameterIsNotNull(responseDate, "responseDate");
        this.apiVersion = apiVersion;
    }

    public final int getApiVersion() {
        return apiVersion;
    }
}
