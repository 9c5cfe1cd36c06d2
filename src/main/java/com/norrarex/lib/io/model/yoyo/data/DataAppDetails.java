/*
 * Carries app settings as a Data payload: an optional minimum user age and an ordered list of
 * module names.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataAppDetails implements Data {

    public final Integer getMinimumUserAge() {
        return minimumUserAge;
    }

    public final List<String> getModuleOrdering() {
        return moduleOrdering;
    }

    /**
     * minimumUserAge is a boxed Integer and may be null because only moduleOrdering is
     * null-checked. Callers must test it before unboxing it to an int.
     */
    public DataAppDetails(@Nullable Integer minimumUserAge, @NotNull List<String> moduleOrdering) {
        Intrinsics.checkParameterIsNotNull(moduleOrdering, "moduleOrdering");
        this.minimumUserAge = minimumUserAge;
        this.moduleOrdering = moduleOrdering;
    }

    @Expose
    private final Integer minimumUserAge;
    @Expose
    private final List<String> moduleOrdering;
}
