package com.norrarex.lib.io.model.yoyo.data

/** The result of a Pay by Bank app payment. */
enum class PbbaPaymentStatus {
    SUCCESS, DECLINED, TIMED_OUT
}
