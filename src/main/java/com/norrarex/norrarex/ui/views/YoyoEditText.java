/*
 * An auto-complete text field that reports whether it holds text. Callers can subscribe to its
 * text changes by passing a function, which is wrapped in a TextChangedForwarder.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class YoyoEditText extends AppCompatAutoCompleteTextView implements HasText {
    public YoyoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public boolean hasText() {
        Editable text = getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "text");
        // Returns true for any non-empty content, including whitespace only.
        return ((CharSequence) text).length() > 0;
    }

    /**
     * Each call adds one more forwarder and none is ever removed, so functions passed earlier keep
     * being called.
     */
    public void setOnTextChanged(Function1<? super CharSequence, Unit> func) {
        Intrinsics.checkParameterIsNotNull(func, "func");
        addTextChangedListener(new TextChangedForwarder(func));
    }
}
