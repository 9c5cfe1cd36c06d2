/*
 * Maps one named on/off user preference, with an optional type, from JSON via Gson.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class UserPreference(
    @Expose
    val id: Int,
    @Expose
    val name: String?,
    @Expose
    val enabled: Boolean,
    @Expose
    val type: String?
)
