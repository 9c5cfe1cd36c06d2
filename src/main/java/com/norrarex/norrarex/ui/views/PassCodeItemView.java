/*
 * A one-digit numeric input box, meant to be one of several in a row. Its text watcher moves focus
 * to the next box once a digit is typed, unless this box is marked last. Focusing a box clears its
 * old digit, and delete events pass through DeleteInterceptingInputConnection. setLast must be
 * called before any text change, because the watcher calls getLast, which throws while isLast is
 * unset.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PassCodeItemView extends KeyListeningEditText {
    /**
     * Stays null until setLast is called, and getLast throws while it is null.
     */
    public Function0<Boolean> isLast;

    // Moves focus to the next item once a digit is entered
    private final class PassCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            CharSequence charSequence = editable;
            // Emptying the last box requests focus on that same box again, so input stays there
            // rather than moving on.
            if ((charSequence == null || charSequence.length() == 0) && PassCodeItemView.this.getLast().invoke().booleanValue()) {
                PassCodeItemView.this.requestFocus();
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            CharSequence charSequence2 = charSequence;
            // Only a non-empty change in a box that is not last advances focus. 66 is
            // View.FOCUS_RIGHT, so focus goes to the nearest focusable view to the right, and
            // nothing happens if there is none.
            if (!((charSequence2 == null || charSequence2.length() == 0) || PassCodeItemView.this.getLast().invoke().booleanValue())) {
                View focusSearch = PassCodeItemView.this.focusSearch(66);
                if (focusSearch != null) {
                    focusSearch.requestFocus();
                }
            }
        }
    }

    public final Function0<Boolean> getLast() {
        Function0<Boolean> isLast = this.isLast;
        if (isLast == null) {
            Intrinsics.throwUninitializedPropertyAccessException("isLast");
        }
        return isLast;
    }

    public final void setLast(Function0<Boolean> isLast) {
        Intrinsics.checkParameterIsNotNull(isLast, "<set-?>");
        this.isLast = isLast;
    }

    public PassCodeItemView(Context context, AttributeSet attributeSet, int id) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOnKeyUpListener(new FocusAdvancer(this, 1));
        setId(id);
        // The one-character length filter, together with the number input type, limits each box to
        // at most a single digit.
        InputFilter inputFilter = new InputFilter.LengthFilter(1);
        setFilters(new InputFilter[]{inputFilter});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setWidth((int) getResources().getDimension(R.dimen.verification_code_pass_code_item));
        setBackground(ContextCompat.getDrawable(context, R.drawable.pass_code_item_selector));
        setGravity(Gravity.CENTER);
        addTextChangedListener(new PassCodeTextWatcher());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect rect) {
        // Clearing on focus lets the user retype a box without deleting first. The clear runs the
        // text watcher with empty text, which does not advance focus but, in the last box,
        // requests focus again.
        if (focused && length() > 0) {
            setText(null);
        }
        super.onFocusChanged(focused, direction, rect);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Intrinsics.checkParameterIsNotNull(editorInfo, "outAttrs");
        EditText editText = this;
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        Intrinsics.checkExpressionValueIsNotNull(onCreateInputConnection, "super.onCreateInputConnection(outAttrs)");
        // Throws if the superclass returns no connection. Otherwise the connection is wrapped
        // together with this view, so delete events reach DeleteInterceptingInputConnection.
        return new DeleteInterceptingInputConnection(editText, onCreateInputConnection, true);
    }
}
