/*
 * Runs a callback when the keyboard's done action fires on an EditText.
 */
package com.norrarex.norrarex.utils;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextKt {
    public static final void onDone(EditText $this$onDone, final kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$onDone, "$this$onDone");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        // This replaces any editor-action listener set on the field earlier.
        $this$onDone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 6 is the IME "done" action
                if (actionId != 6) {
                    return false;
                }
                callback.invoke();
                // Returns false even after running the callback, so the action is not marked
                // consumed and the text view's own handling of it still runs.
                return false;
            }
        });
    }
}
