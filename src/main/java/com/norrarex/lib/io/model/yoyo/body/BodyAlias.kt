/*
 * Wraps exactly one alias request so Simple XML nests it inside an alias element.
 */
package com.norrarex.lib.io.model.yoyo.body

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "alias")
data class BodyAlias(
        @field:Element(name = "request")
        var request: BodyAliasRequest
)
