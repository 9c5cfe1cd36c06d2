/*
 * Name field that counts as filled once it holds at least two characters, so a single letter does
 * not pass hasText.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

public class NameEditText extends YoyoEditText implements HasText {

    @Override
    public boolean hasText() {
        return this.getText().length() >= 2;
    }

    public NameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
