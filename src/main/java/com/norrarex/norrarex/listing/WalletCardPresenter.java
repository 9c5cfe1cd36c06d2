/*
 * Turns one PaymentCard into calls on a wallet row view: an icon chosen by card type, a name, the
 * last four digits, a tick and an expired state. The favourite card is read from the key-value
 * store, using a different key depending on highlightFavourite. The tick is shown only for a
 * favourite card in a non-selectable list; otherwise hideTick is called. Both tick calls pass the
 * card id.
 */
package com.norrarex.norrarex.listing;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiry;
import com.norrarex.norrarex.services.KeyValueStore;

import java.util.Objects;

public final class WalletCardPresenter implements WalletCardView {

    private final KeyValueStore sharedPreferences;
    private final WalletCardViewContract.WalletCardContractView view;

    public WalletCardPresenter(WalletCardViewContract.WalletCardContractView view,
                               KeyValueStore sharedPreferenceService) {
        this.view = view;
        this.sharedPreferences = sharedPreferenceService;
    }

    @Override
    public void reset() {
        WalletCardView.WalletCardViewDefaults.onDestroy(this);
    }

    @Override
    public void showCard(PaymentCard card, boolean selectable, boolean highlightFavourite) {
        // Any type that findByName maps to none of the listed constants gets the generic card
        // icon.
        switch(CardType.Companion.findByName(card.getType())) {
            case AMEX:
                this.view.setCardIcon(R.drawable.ic_card_amex);
                break;
            case JCB:
                this.view.setCardIcon(R.drawable.wallet_paymentcard_jcb);
                break;
            case LASER:
                this.view.setCardIcon(R.drawable.wallet_paymentcard_laser);
                break;
            case DINERS:
                this.view.setCardIcon(R.drawable.wallet_paymentcard_dinersclub);
                break;
            case VISA:
                this.view.setCardIcon(R.drawable.ic_card_visa);
                break;
            case DISCOVER:
                this.view.setCardIcon(R.drawable.wallet_paymentcard_discover);
                break;
            case MASTERCARD:
                this.view.setCardIcon(R.drawable.ic_card_master_card);
                break;
            default:
                this.view.setCardIcon(R.drawable.card_generic);
                break;
        }
        String nickname = card.getNickname();
        // A null, empty or whitespace-only nickname falls back to the raw type string; for
        // example, a nickname of two spaces shows the type instead.
        boolean isNullOrBlank = nickname == null || isBlank(nickname);
        if (isNullOrBlank) {
            this.view.setCardName(card.getType());
        }
        else {
            WalletCardViewContract.WalletCardContractView view = this.view;
            String nickname2 = card.getNickname();
            view.setCardName(nickname2);
        }
        this.view.setCardDigits(card.getLast4());
        boolean isFavourite = false;
        // Without highlighting, the card is the favourite only if its id matches the stored
        // favourite card id and the stored favourite method is not the loyalty method.
        if (!highlightFavourite) {
            String favoritedCardId = this.sharedPreferences.getString("card_favorited_id");
            isFavourite = Objects.equals(favoritedCardId, card.getId()) && !Objects.equals(this.sharedPreferences.getString("favorite_payment_method"), "payment_method_loyalty");
        }
        else {
            // With highlighting, only the stored favourite payment id is compared and the loyalty
            // check does not apply.
            isFavourite = Objects.equals(this.sharedPreferences.getString("card_favorited_payment_id"), card.getId());
        }
        // A selectable list never shows the tick, even on the favourite card.
        if (isFavourite && !selectable) {
            this.view.showTick(card.getId());
        }
        else {
            this.view.hideTick(card.getId());
        }
        // Mask 4 leaves the third expiry parameter at its default value.
        if (CardExpiry.isExpired$default(card.getExpMonth(), card.getExpYear(), null, 4, null)) {
            this.view.showExpired();
        }
        else {
            this.view.hideExpired();
        }
    }

    // True when the text is empty or holds only whitespace characters.
    private static boolean isBlank(CharSequence text) {
        // Applies both whitespace tests, so a non-breaking space, which isWhitespace rejects but
        // isSpaceChar accepts, also counts as blank.
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }
}
