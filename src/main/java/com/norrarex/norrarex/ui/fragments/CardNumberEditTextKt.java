/*
 * Reports whether a card number field holds exactly its maximum length, and answers false whenever
 * no maximum is set.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.ui.views.CardNumberEditText;

public final class CardNumberEditTextKt {

    public static final boolean isMaxLengthReached(CardNumberEditText cardNumberEditText) {
        int length = cardNumberEditText.length();
        Integer maxLength = cardNumberEditText.getMaxLength();
        return maxLength != null && length == maxLength.intValue();
    }
}
