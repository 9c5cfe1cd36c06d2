/*
 * Holds a name with short and long logo strings.
 */
package com.norrarex.lib.io.model.yoyo

data class PBBALogo(
        val name: String,
        val shortLogo: String,
        val longLogo: String
)
