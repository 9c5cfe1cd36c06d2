/*
 * Text watcher that passes the full current text to a Kotlin function on every change, so callers
 * can react with a lambda instead of writing a TextWatcher.
 */
package com.norrarex.norrarex.ui.views;

import com.norrarex.norrarex.utils.SimpleTextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextChangeListener extends SimpleTextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(s, "s");

        function.invoke(s);
    }

    final Function1 function;

    TextChangeListener(Function1 function) {
        super();
        this.function = function;
    }
}
