/*
 * Supplies the card screen's labels and icons from Android resources, with the icon getters
 * returning drawable resource ids. Each string is read from the given Context on every call
 * instead of being cached. Each string passes Kotlin's non-null check before it is returned.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardStringsProvider
implements CardStrings {
    /**
     * Used for every string lookup, so each getter resolves against this Context's resources at
     * call time.
     */
    private final Context context;

    public CardStringsProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public int getLinkedIcon() {
        return R.drawable.ic_card_linked;
    }

    @Override
    public String getLinkCardLabel() {
        String text = this.context.getString(R.string.loyalty_card_link_card);
        // If getString returned null this throws IllegalStateException; the quoted text only
        // appears in that error message.
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.string.loyalty_card_link_card)");
        return text;
    }

    @Override
    public String getNoCardsMessage() {
        String text = this.context.getString(R.string.loyalty_cards_empty_no_cards_message);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026s_empty_no_cards_message)");
        return text;
    }

    @Override
    public String getNoCardsTitle() {
        String text = this.context.getString(R.string.loyalty_cards_empty_no_cards_title);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026rds_empty_no_cards_title)");
        return text;
    }

    @Override
    public String getVerificationRequiredMessage() {
        String text = this.context.getString(R.string.loyalty_cards_empty_verification_required_message);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026ication_required_message)");
        return text;
    }

    @Override
    public String getVerificationRequiredTitle() {
        String text = this.context.getString(R.string.loyalty_cards_empty_verification_required_title);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026ification_required_title)");
        return text;
    }

    @Override
    public String getVerifyButtonLabel() {
        String text = this.context.getString(R.string.loyalty_cards_button_verify);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026alty_cards_button_verify)");
        return text;
    }

    @Override
    public int getVerifyIcon() {
        return R.drawable.ic_verify_phone;
    }
}
