/*
 * Request body with an optional table value that defaults to null when a caller omits it.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyOrderLocation(val table: String? = null)
