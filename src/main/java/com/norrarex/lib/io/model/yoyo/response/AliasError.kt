/*
 * Maps an XML error element to three optional text children through Simple XML; any child that is
 * absent leaves its property null.
 */
package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "error")
data class AliasError(@field:Element(required = false)
                      var errorCode: String? = null,
                      @field:Element(required = false)
                      var errorMessage: String? = null,
                      @field:Element(required = false)
                      var errorDetail: String? = null)
