/*
 * Fills one card row's CardsView from a PaymentCard. showCard runs its steps in a fixed order: the
 * expiry flags, the icon, the name line, the expiry text, details for expired cards, the card
 * itself, and finally either the fallback icon or the default state. A card with a digital payment
 * provider gets the provider's logo and name handling. A card without one gets a brand icon and
 * its nickname or type beside the last four digits.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiry;
import com.norrarex.lib.app.payment.CardType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardViewPresenter
implements CardItemView {
    /**
     * The row's view; every display call made by this class goes to it.
     */
    private final CardsContract.CardsView view;

    public CardViewPresenter(CardsContract.CardsView cardsView) {
        Intrinsics.checkParameterIsNotNull(cardsView, "view");
        this.view = cardsView;
    }

    private final void showCardTypeIcon(PaymentCard paymentCard) {
        // Brands that match no listed case fall to default and get the generic icon. VISA falls
        // through its empty case to the Visa icon after the switch.
        switch (CardType.Companion.findByName(paymentCard.getType())) {
            default: {
                this.view.showIcon(R.drawable.card_generic);
                return;
            }
            case AMEX: {
                this.view.showIcon(R.drawable.ic_card_amex);
                return;
            }
            case MASTERCARD: {
                this.view.showIcon(R.drawable.ic_card_master_card);
                return;
            }
            case VISA: 
        }
        this.view.showIcon(R.drawable.ic_card_visa);
    }

    private final void showDigitalPaymentNickname(PaymentCard paymentCard) {
        PaymentProvider provider = paymentCard.getDigitalPaymentProvider();
        // With no provider, this point is reached only when the nickname was null or blank, so the
        // card type string stands in as the name beside the last four digits.
        if (provider == null) {
            this.view.showNicknameAndLast4(paymentCard.getType(), paymentCard.getLast4());
            return;
        }
        switch (provider) {
            // Google Pay puts the nickname in the fallback name and Apple Pay in the nickname
            // slot, with null becoming an empty string. Any other provider leaves the name line
            // untouched.
            case GOOGLE_PAY: {
                String nickname = paymentCard.getNickname();
                this.view.showFallbackName(nickname == null ? "" : nickname);
                return;
            }
            case APPLE_PAY: {
                String nickname = paymentCard.getNickname();
                this.view.showNickname(nickname == null ? "" : nickname);
                return;
            }
            default: {
                return;
            }
        }
    }

    private final void showNickname(PaymentCard paymentCard) {
        CharSequence nickname = paymentCard.getNickname();
        // A non-blank nickname is used directly only for cards without a provider. For example,
        // "Work" with no provider shows "Work" plus last4, while the same nickname on an Apple Pay
        // card goes through showDigitalPaymentNickname instead.
        if (nickname != null && !StringsKt.isBlank(nickname) && paymentCard.getDigitalPaymentProvider() == null) {
            String cardNickname = paymentCard.getNickname();
            if (cardNickname == null) {
                // Guards the second getNickname read; the condition above only checked the first
                // read for null.
                Intrinsics.throwNpe();
            }
            this.view.showNicknameAndLast4(cardNickname, paymentCard.getLast4());
            return;
        }
        this.showDigitalPaymentNickname(paymentCard);
    }

    private final void showProviderIcon(PaymentCard paymentCard) {
        PaymentProvider provider = paymentCard.getDigitalPaymentProvider();
        // Cards without a provider get a brand icon. Apple Pay and Google Pay get their logos, and
        // any other provider leaves the icon as it was.
        if (provider == null) {
            this.showCardTypeIcon(paymentCard);
            return;
        }
        switch (provider) {
            default: {
                return;
            }
            case APPLE_PAY: {
                this.view.showIcon(R.drawable.ic_payment_method_apple_pay);
                return;
            }
            // GOOGLE_PAY falls through its empty case to the Google Pay icon below the switch.
            case GOOGLE_PAY: 
        }
        this.view.showIcon(R.drawable.ic_payment_method_google_pay);
    }

    @Override
    public void reset() {
        CardItemView.CardItemViewDefaults.showCardDefaults(this);
    }

    @Override
    public void showCard(PaymentCard paymentCard, int selectedPosition, boolean isLast) {
        Intrinsics.checkParameterIsNotNull(paymentCard, "card");
        // This is Kotlin's default-argument bridge: mask 4 marks the third parameter as omitted,
        // so its default value is used instead of the passed null.
        boolean expired = CardExpiry.isExpired$default(paymentCard.getExpMonth(), paymentCard.getExpYear(), null, 4, null);
        this.view.setValid(expired);
        this.view.setExpired(expired);
        this.showProviderIcon(paymentCard);
        this.showNickname(paymentCard);
        this.view.showExpiry(String.valueOf(paymentCard.getExpMonth()), String.valueOf(paymentCard.getExpYear()));
        if (expired) {
            this.view.showCardDetails(paymentCard);
        }
        this.view.showCard(paymentCard);
        // Only the last row takes the first branch, and only when selectedPosition is non-zero.
        // For example, with 3 cards and selectedPosition 2, the last row (position 2) gets
        // showFallbackIcon(2), while rows 0 and 1 get the default state.
        if (selectedPosition != 0 && isLast) {
            this.view.showFallbackIcon(selectedPosition);
            return;
        }
        this.view.showDefaultState();
    }
}
