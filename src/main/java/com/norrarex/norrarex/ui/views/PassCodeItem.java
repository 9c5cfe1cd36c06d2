/*
 * Single pass-code cell. Focusing the cell clears its old content, input goes through a
 * DeleteInterceptingInputConnection wrapped around the platform connection, and key-up events go
 * to a FocusAdvancer built with this cell and 1.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeItem extends KeyListeningEditText {

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Clearing runs before the superclass handles focus, so a returning user types into an
        // empty cell instead of adding to its old content.
        if (focused && length() > 0) {
            this.setText((CharSequence) null);
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Intrinsics.checkParameterIsNotNull(outAttrs, "outAttrs");
        EditText editText = (EditText) this;
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        Intrinsics.checkExpressionValueIsNotNull(connection, "super.onCreateInputConnection(outAttrs)");

        // Wraps the platform connection rather than replacing it, passing true to the wrapper.
        return (InputConnection) (new KeyListeningEditText.DeleteInterceptingInputConnection(editText, connection, true));
    }


    public PassCodeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.setOnKeyUpListener(new KeyListeningEditText.FocusAdvancer((EditText) this, 1));
    }
}
