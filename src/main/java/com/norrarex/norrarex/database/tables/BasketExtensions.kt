package com.norrarex.norrarex.database.tables

import com.norrarex.lib.io.model.yoyo.Basket

/**
 * Copies both lists, so the Basket does not share them with the record. A null items or total
 * list throws NullPointerException.
 */
fun BasketRecord.toBasket(): Basket = Basket(basketId, ArrayList(items!!), ArrayList(total!!), selectedService)
