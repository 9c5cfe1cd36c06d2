/*
 * Passes a validated basket from the offer sheet callback to the ordering activity, which opens
 * basket checkout with it.
 */
package com.norrarex.ordering.ui

import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket
import com.norrarex.norrarex.offersheet.ValidatedBasketCallback

class BasketListener(private val orderingActivityInterface: OrderingActivityInterface) : ValidatedBasketCallback {

    override fun onBasketValidated(newValidatedBasket: ValidatedBasket) {
        orderingActivityInterface.navigateToBasketCheckout(newValidatedBasket)
    }

}
