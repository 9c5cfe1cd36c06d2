/*
 * Bindable presenter for a wallet card row; the nested defaults supply an empty onDestroy hook.
 */
package com.norrarex.norrarex.listing;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholder.Bindable;

public interface WalletCardView extends Bindable {

    final class WalletCardViewDefaults {

        public static void onDestroy(WalletCardView view) {
        }
    }

    void showCard(PaymentCard card, boolean selectable, boolean highlightFavourite);
}
