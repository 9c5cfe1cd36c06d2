/*
 * Kotlin function object used in a sequence map by the detail screen's close method. Its invoke
 * casts the argument to TextView and returns the 0 or 1 flag, which close multiplies by a button
 * height.
 */
package com.norrarex.norrarex.ui.activities;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Maps a view to 1 unless it is gone, then to 0.
final class VisibilityFlagMapper extends Lambda implements Function1 {

    public static final VisibilityFlagMapper INSTANCE = new VisibilityFlagMapper();

    @Override
    public Object invoke(Object p1) {
        return isVisible((TextView) p1);
    }

    public final int isVisible(TextView it) {
        int i = it.getVisibility() != View.GONE ? 1 : 0;
        return i;
    }

    VisibilityFlagMapper() {
        // Passes arity 1 to Kotlin's Lambda base, matching the one argument of Function1.
        super(1);
    }
}
