/*
 * View side of the payment card row: the setters PaymentCardPresenter calls while binding,
 * implemented by PaymentCardViewHolder.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardContract {
    interface PaymentCardView {
        void setCardIcon(int icon);

        void setOnCardClick(PaymentCard card);

        void setCardName(String title);

        void setExpiryValid(String month, String year);

        void setCardDigits(String digits);

        void setExpiryExpired(String month, String year);
    }
}
