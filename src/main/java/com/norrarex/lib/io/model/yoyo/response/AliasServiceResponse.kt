/*
 * Maps the aliasCCService XML root to its required body element; strict = false lets unknown
 * content be ignored.
 */
package com.norrarex.lib.io.model.yoyo.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "aliasCCService", strict = false)
data class AliasServiceResponse(@field:Element
                                var body: ResponseAliasServiceBody? = null)
