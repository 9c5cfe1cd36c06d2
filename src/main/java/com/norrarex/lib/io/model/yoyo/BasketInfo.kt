package com.norrarex.lib.io.model.yoyo

/** The basket an order or a basket payment was made from. */
data class BasketInfo(val uuid: String, val currency: String?)
