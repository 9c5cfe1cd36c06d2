/*
 * Extends MetaDate with a didRegister flag; a second constructor takes a bit mask that can replace
 * the flag with false.
 */
package com.norrarex.lib.io.model.yoyo.meta;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class MetaSocial extends MetaDate {

    @Expose
    private final boolean didRegister;

    public MetaSocial(boolean didRegister, @NotNull Date responseDate) {
        super(responseDate);
        Intrinsics.checkParameterIsNotNull(responseDate, "responseDate");
        this.didRegister = didRegister;
    }

    public MetaSocial(boolean didRegister, Date responseDate, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, didRegister becomes false whatever was passed: mask 1 with
        // true gives false, mask 0 with true gives true, and marker plays no part.
        this((mask & 1) != 0 ? false : didRegister, responseDate);
    }

    public final boolean getDidRegister() {
        return didRegister;
    }
}
