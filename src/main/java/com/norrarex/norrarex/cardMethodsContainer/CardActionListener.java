/*
 * Callback through which a card row reports that the user changed a card's nickname or tapped to
 * select that card.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface CardActionListener {
    public void onCardNicknameChanged(PaymentCard card, String nickname);

    public void onCardSelected(PaymentCard card);
}
