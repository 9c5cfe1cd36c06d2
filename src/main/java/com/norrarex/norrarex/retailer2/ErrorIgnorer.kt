package com.norrarex.norrarex.retailer2

import io.reactivex.functions.Consumer

/**
 * Drops every error it receives, including null, and has no side effects.
 */
object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        // Errors are deliberately ignored.
    }
}
