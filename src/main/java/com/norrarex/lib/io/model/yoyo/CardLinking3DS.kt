package com.norrarex.lib.io.model.yoyo

/**
 * The "3ds" part of a card-linking error: the card must pass 3-D Secure first, at the Checkout
 * redirection it holds.
 */
data class CardLinking3DS(
    val checkout3DS: Checkout3DS? = null
)
