/*
 * Binds the body element: each alias child becomes one ResponseAlias in aliases, with merchantId
 * and status read from optional attributes of body.
 */
package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "body", strict = false)
data class ResponseAliasServiceBody(
        @field:ElementList(entry = "alias", inline = true, name = "alias")
        var aliases: List<ResponseAlias>? = null,
        @field:Attribute(required = false)
        var merchantId: String? = null,
        @field:Attribute(required = false)
        var status: String? = null)
