/*
 * Turns a PaymentCard into calls on a PaymentCardView for icon, name, last four digits, expiry and
 * click target; a null card leaves the view untouched. The view holder owns this presenter and
 * passes itself as the view, and reset delegates to the shared default.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.addcard.CardExpiry;

public final class PaymentCardPresenter implements PaymentCardBinder {
    private final PaymentCardContract.PaymentCardView view;

    @Override
    public void reset() {
        PaymentCardBinder.PaymentCardBinderDefaults.reset(this);
    }

    public PaymentCardPresenter(PaymentCardContract.PaymentCardView view) {
        this.view = view;
    }

    @Override
    public void bind(PaymentCard item, boolean s) {
        if (item != null) {
            // The type string is resolved to a CardType; VISA, MASTERCARD and AMEX get their own
            // drawable and every other type gets the generic card.
            switch (CardType.Companion.findByName(item.getType())) {
                case VISA:
                    this.view.setCardIcon(R.drawable.ic_card_visa);
                    break;
                case MASTERCARD:
                    this.view.setCardIcon(R.drawable.ic_card_master_card);
                    break;
                case AMEX:
                    this.view.setCardIcon(R.drawable.ic_card_amex);
                    break;
                default:
                    this.view.setCardIcon(R.drawable.card_generic);
                    break;
            }
            CharSequence nickname = item.getNickname();
            // A null or empty nickname falls back to the raw type string, so a nickname of ""
            // shows getType() as the name.
            if (nickname == null || nickname.length() == 0) {
                this.view.setCardName(item.getType());
            } else {
                this.view.setCardName(item.getNickname());
            }
            this.view.setCardDigits(item.getLast4());
            // Month and year go to CardExpiry as strings; an expired card uses setExpiryExpired,
            // otherwise setExpiryValid, with the same values.
            if (CardExpiry.isCardExpired(String.valueOf(item.getExpMonth()), String.valueOf(item.getExpYear()), null, 4, null)) {
                this.view.setExpiryExpired(String.valueOf(item.getExpMonth()), String.valueOf(item.getExpYear()));
            } else {
                this.view.setExpiryValid(String.valueOf(item.getExpMonth()), String.valueOf(item.getExpYear()));
            }
            this.view.setOnCardClick(item);
        }
    }

}
