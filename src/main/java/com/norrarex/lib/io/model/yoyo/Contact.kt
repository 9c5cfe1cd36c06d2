/*
 * Pairs a phone number with its hashed form and an optional name.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class Contact(
    @Expose
    val phone: String,
    @Expose
    val hashedPhone: String,
    @Expose
    val name: String?
)
