/*
 * Groups a list of user preferences under a name and description for Gson mapping.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class UserPreferenceGroup(
    @Expose
    val name: String,
    @Expose
    val description: String,
    @Expose
    val preferences: List<UserPreference>
)
