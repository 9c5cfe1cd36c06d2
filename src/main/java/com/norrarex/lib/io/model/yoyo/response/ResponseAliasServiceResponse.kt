/*
 * Holds the card data returned for one alias, read from XML by Simple XML. All five elements are
 * optional, so any that are missing stay null.
 */
package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "request", strict = false)
data class ResponseAliasServiceResponse(
        @field:Element(name = "aliasCC", required = false)
        var cardAlias: String? = null,
        @field:Element(name = "cardno", required = false)
        var cardNumber: String? = null,
        @field:Element(required = false)
        var maskedCC: String? = null,
        @field:Element(name = "aliasCVV", required = false)
        var cvvAlias: String? = null,
        @field:Element(required = false)
        var uppCvvExpiryDate: String? = null)
