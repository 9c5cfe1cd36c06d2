/*
 * Holds the title, text and soft flag of an app update error.
 */
package com.norrarex.lib.io.model.yoyo

data class AppUpdateError(val title: String, val text: String, val isSoft: Boolean)
