/*
 * Card-number field that reformats its text through CardValidator after each edit and counts as
 * filled once it reaches minLength characters. A SpaceStripWatcher, added in the constructor,
 * rewrites the text and repositions the cursor. It removes itself while calling setText, so its
 * own change does not re-enter it.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.norrarex.lib.app.payment.CardValidator;
import com.norrarex.norrarex.utils.MixpanelUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyCardEditText extends KeyListeningEditText implements HasText {
    /**
     * Compared with the displayed text length, which includes any characters the formatter
     * inserts.
     */
    private static int minLength = 19;
    private String tempDigits = "";
    public static final LoyaltyCardEditText.Companion Companion = new LoyaltyCardEditText.Companion((DefaultConstructorMarker) null);

    public final String getTempDigits() {
        return tempDigits;
    }

    public final void setTempDigits(String tempDigits) {
        Intrinsics.checkParameterIsNotNull(tempDigits, "<set-?>");

        this.tempDigits = tempDigits;
    }

    @Override
    public boolean hasText() {
        Editable text = this.getText();
        if (text == null) {
            Intrinsics.throwNpe();
        }

        return text.length() >= minLength;
    }

    public LoyaltyCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        this.addTextChangedListener(new LoyaltyCardEditText.SpaceStripWatcher());

    }

    static {
        minLength = 19;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class SpaceStripWatcher implements TextWatcher {
        private boolean skipNextChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            // True when the span about to be replaced is exactly one space, as when backspace
            // removes a separator.
            this.skipNextChange = Intrinsics.areEqual(" ", s.subSequence(start, count + start).toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkParameterIsNotNull(s, "s");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkParameterIsNotNull(editable, "editable");

            // Without removing the watcher first, the setText below would call it again and
            // recurse.
            removeTextChangedListener(this);
            int selectionStart = getSelectionStart();
            String formatted = CardValidator.INSTANCE.formatCardNumber(editable);
            setText(formatted);

            try {
                // Shifts the old cursor by the length change: if "12345" (length 5, cursor 5)
                // formats to six characters, the cursor goes to 6 - 5 + 5 = 6.
                setSelection(formatted.length() - editable.length() + selectionStart);
                if (skipNextChange) {
                    // When a single space was removed, the cursor steps one further left, and the
                    // flag is reset for the next edit.
                    setSelection(getSelectionStart() - 1);
                    this.skipNextChange = false;
                }
            } catch (Exception e) {
                // An out-of-range selection is reported through MixpanelUtils, and the cursor
                // falls back to its position before formatting.
                MixpanelUtils.events.trackException(e, this.getClass().getSimpleName());
                setSelection(selectionStart);

            }

            addTextChangedListener(this);

        }

        public SpaceStripWatcher() {

        }
    }
}
