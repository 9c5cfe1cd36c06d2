package com.norrarex.lib.io.model.yoyo

/** The state of an order, from creation to collection. */
enum class OrderStatus {
    CREATED, PENDING, PAYMENT_AUTHORISED, ACCEPTED, DECLINED, READY, COLLECTED, COMPLETED, CANCELLED
}
