/*
 * Treats a retailer space as aimed at students when it has student deals or, failing that, when
 * isEducationType accepts it.
 */
package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerSpaceUtils {
    public static final boolean isTargetingStudents(RetailerSpace $this$isTargetingStudents) {
        Intrinsics.checkParameterIsNotNull($this$isTargetingStudents, "$this$isTargetingStudents");
        return $this$isTargetingStudents.getHasStudentDeals()
                || RetailerSpaceExtKt.isEducationType($this$isTargetingStudents);
    }
}
