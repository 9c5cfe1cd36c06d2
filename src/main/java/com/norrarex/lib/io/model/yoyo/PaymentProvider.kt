package com.norrarex.lib.io.model.yoyo

/** Wallet payment providers. */
enum class PaymentProvider {
    APPLE_PAY, GOOGLE_PAY
}
