/*
 * Binder contract for one card row: the adapter hands it a card, the current selected position and
 * whether this row is the last one in the list.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholder.Bindable;

public interface CardItemView
extends Bindable {
    public void showCard(PaymentCard card, int selectedPosition, boolean isLast);

    /**
     * Holds the default body for the row reset, which does nothing; CardViewPresenter.reset
     * delegates here.
     */
    public static final class CardItemViewDefaults {
        public static void showCardDefaults(CardItemView cardItemView) {
            // Nothing to do by default.
        }
    }

}
