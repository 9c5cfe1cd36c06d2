/*
 * Converts an ErrorExtra into an AppUpdateError, written as a Kotlin-style extension function that
 * takes the receiver as its first parameter.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorExtraKt {
    // Returns null unless title, text and the soft flag are all present.
    public static final AppUpdateError toAppUpdateError(ErrorExtra errorExtra) {
        Intrinsics.checkParameterIsNotNull(errorExtra, "$this$toAppUpdateError");
        String title = errorExtra.getTitle();
        if (title == null) {
            return null;
        }
        String text = errorExtra.getText();
        if (text == null) {
            return null;
        }
        Boolean isSoft = errorExtra.isSoft();
        if (isSoft == null) {
            return null;
        }
        // isSoft is unboxed only after its null check, so the unboxing cannot throw here.
        return new AppUpdateError(title, text, isSoft.booleanValue());
    }
}
