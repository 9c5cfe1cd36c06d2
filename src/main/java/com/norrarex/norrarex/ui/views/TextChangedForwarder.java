/*
 * A text watcher that passes the new text of each change to the stored function, while the other
 * callbacks come from SimpleTextWatcher. It throws if the text it receives is null.
 */
package com.norrarex.norrarex.ui.views;

import com.norrarex.norrarex.utils.SimpleTextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextChangedForwarder extends SimpleTextWatcher {
    final Function1 func;

    TextChangedForwarder(Function1 func) {
        this.func = func;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "");
        this.func.invoke(charSequence);
    }
}
