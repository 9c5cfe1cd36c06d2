package com.norrarex.lib.io.model.yoyo

/** Optional voucher features the app asks the API for; type is the value sent. */
enum class VoucherFeatures(val type: String) {
    TIMER("timer")
}
