/*
 * Maps each payment card brand to the drawable resource ID of its wallet icon, so a view can show
 * the right logo; UNKNOWN falls back to a generic pink card image.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.R;

import com.norrarex.lib.app.payment.CardType;
import kotlin.NoWhenBranchMatchedException;

public final class CardDrawableMapper {
    /**
     * A mapping function to convert a CardType to its related Drawable
     */
    public static final int getCardDrawable(CardType cardType) {
        int drawableRes;
        // A null cardType makes this enum switch throw NullPointerException, and a constant with
        // no case here reaches default and throws NoWhenBranchMatchedException, so a new CardType
        // constant needs its own case.
        switch (cardType) {
            case VISA:
                drawableRes = R.drawable.wallet_paymentcard_visa;
                break;
            case MASTERCARD:
                drawableRes = R.drawable.wallet_paymentcard_mastercard;
                break;
            case AMEX:
                drawableRes = R.drawable.wallet_paymentcard_amex;
                break;
            case DINERS:
                drawableRes = R.drawable.wallet_paymentcard_dinersclub;
                break;
            case DISCOVER:
                drawableRes = R.drawable.wallet_paymentcard_discover;
                break;
            case JCB:
                drawableRes = R.drawable.wallet_paymentcard_jcb;
                break;
            case LASER:
                drawableRes = R.drawable.wallet_paymentcard_laser;
                break;
            case UNKNOWN:
                drawableRes = R.drawable.wallet_credit_card_pink_25dp;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return drawableRes;
    }
}
