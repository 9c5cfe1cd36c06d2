package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import kotlin.e.b.k;

public final class RetailerSpaceUtils {
    public static final boolean isTargetingStudents(RetailerSpace $this$isTargetingStudents) {
        k.b($this$isTargetingStudents, "$this$isTargetingStudents");
        // isEducationType is checked only when the space has no student deals.
        return $this$isTargetingStudents.getHasStudentDeals()
                || RetailerSpaceExtKt.isEducationType($this$isTargetingStudents);
    }
}
