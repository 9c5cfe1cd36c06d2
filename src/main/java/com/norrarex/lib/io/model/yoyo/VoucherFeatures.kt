package com.norrarex.lib.io.model.yoyo

/** Optional voucher features the app asks the API for. */
enum class VoucherFeatures {
    TIMER
}
