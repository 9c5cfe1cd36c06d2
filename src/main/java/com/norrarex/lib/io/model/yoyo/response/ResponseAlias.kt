/*
 * Maps an alias XML element through Simple XML into the echoed request, the service response, a
 * status attribute and an optional error. strict = false means unknown children and attributes are
 * ignored rather than failing the parse.
 */
package com.norrarex.lib.io.model.yoyo.response

import com.norrarex.lib.io.model.yoyo.body.BodyAliasRequest
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "alias", strict = false)
data class ResponseAlias(
        @field:Element
        var request: BodyAliasRequest? = null,
        @field:Element
        var response: ResponseAliasServiceResponse? = null,
        @field:Attribute(required = false)
        var aliasStatus: String? = null,
        @field:Element(required = false)
        var error: AliasError? = null){

}
