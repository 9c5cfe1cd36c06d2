package com.norrarex.norrarex.utils

import io.reactivex.functions.Consumer

/**
 * Used as the subscribe error handler so a failed referral fetch is dropped instead of crashing.
 */
object ReferralErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = onError(t)

    // Errors while fetching the referral are ignored.
    private fun onError(throwable: Throwable) {
    }
}
