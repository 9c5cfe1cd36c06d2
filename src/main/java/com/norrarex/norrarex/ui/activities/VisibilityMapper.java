package com.norrarex.norrarex.ui.activities;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Maps a view to 1 when it is not gone, otherwise to 0.
final class VisibilityMapper extends Lambda<Integer> implements Function1<TextView, Integer> {
    public static final VisibilityMapper INSTANCE = new VisibilityMapper();

    VisibilityMapper() {
        super(1);
    }

    @Override
    public Integer invoke(TextView textView) {
        return textView.getVisibility() != 8 ? 1 : 0;
    }
}
