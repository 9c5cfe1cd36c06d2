package com.norrarex.lib.io.model.yoyo

/** Features a payment card can be used for. */
enum class Feature {
    PAYMENT, LINKED_LOYALTY
}
