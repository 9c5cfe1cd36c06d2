/*
 * Body element listing aliases, with an optional merchantId attribute.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "body")
data class BodyAliasServiceBody(
        @field:ElementList(entry = "alias", inline = true, name = "alias")
        var aliases: List<BodyAlias>? = null,
        @field:Attribute(required = false)
        var merchantId: String? = null
)
