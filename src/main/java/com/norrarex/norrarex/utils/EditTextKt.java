package com.norrarex.norrarex.utils;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextKt {
    public static final void onDone(EditText $this$onDone, final kotlin.e.a.a_2<kotlin.t> callback) {
        kotlin.e.b.k.b($this$onDone, "$this$onDone");
        kotlin.e.b.k.b(callback, "callback");
        // Replaces any editor action listener already set on this EditText.
        $this$onDone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 6 is the IME "done" action
                if (actionId != 6) {
                    return false;
                }
                callback.a();
                // Returning false leaves the event unconsumed, so default handling still runs
                // after the callback.
                return false;
            }
        });
    }
}
