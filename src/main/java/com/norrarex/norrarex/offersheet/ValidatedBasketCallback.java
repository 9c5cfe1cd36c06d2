/*
 * Single-method callback that receives a validated basket.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;

public interface ValidatedBasketCallback {

    void onBasketValidated(ValidatedBasket validatedBasket);
}
