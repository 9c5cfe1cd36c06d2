/*
 * Root aliasCCService element wrapping one body; strict = false lets parsing skip unknown elements
 * and attributes.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "aliasCCService", strict = false)
data class BodyAliasServiceRequest(
        @field:Element
        var body: BodyAliasServiceBody
)
