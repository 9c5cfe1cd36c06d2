package com.norrarex.lib.io.model.yoyo

/** The payment state of an ordered basket. */
enum class PaymentStatus {
    PENDING, AUTHORISED, DECLINED
}
