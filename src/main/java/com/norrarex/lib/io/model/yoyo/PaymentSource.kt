package com.norrarex.lib.io.model.yoyo

/**
 * The user's linked payment cards, how many may be linked, and the card chosen for payment.
 */
data class PaymentSource(
    val cards: List<PaymentCard>,
    val maxCardsNumber: Int,
    val cardId: String? = null
)
