/*
 * Immutable holder for a card's type, country, postcode and nickname.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyAdditionalCardData(
        val type: String,
        val country: String,
        val postcode: String,
        val nickname: String
)
