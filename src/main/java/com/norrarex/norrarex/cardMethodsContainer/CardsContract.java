/*
 * Display operations a single card row must support; CardViewPresenter makes these calls when a
 * row is bound.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface CardsContract {
    public static interface CardsView {
        public void setExpired(boolean value);

        public void setValid(boolean value);

        public void showCard(PaymentCard card);

        public void showCardDetails(PaymentCard card);

        public void showDefaultState();

        public void showExpiry(String month, String year);

        /**
         * CardViewPresenter calls this only for the last row, passing the adapter's selected
         * position as the argument.
         */
        public void showFallbackIcon(int iconRes);

        public void showFallbackName(String name);

        public void showIcon(int iconRes);

        public void showNickname(String nickname);

        public void showNicknameAndLast4(String nickname, String last4);
    }

}
