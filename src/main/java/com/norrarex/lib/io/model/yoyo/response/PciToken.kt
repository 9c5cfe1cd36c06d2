/*
 * Pairs a card-number alias with a CVV alias as plain values.
 */
package com.norrarex.lib.io.model.yoyo.response

data class PciToken(val cardNoAlias: String = "", val cvvAlias: String = "")
