/*
 * Simple XML request element with cardno and cvv children; both are optional, so a missing one
 * reads as null.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request")
data class BodyAliasRequest(
        @field:Element(name = "cardno", required = false)
        var cardNumber: String? = null,
        @field:Element(name = "cvv", required = false)
        var cvv: String? = null
)
