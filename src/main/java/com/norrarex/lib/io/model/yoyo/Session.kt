/*
 * Holds a login session's fields. Each one is marked with Gson's Expose, so it is kept when Gson
 * filters on that annotation.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

import java.util.Date

data class Session(
    @Expose val id: Long,
    @Expose val expires: Long,
    @Expose val invalidated: Boolean,
    @Expose val token: String,
    @Expose val userId: Long,
    @Expose val deviceId: String,
    @Expose val barcodeOtpSeedBase64: String,
    @Expose val barcodeToken: Long,
    @Expose val createdAt: Date,
    @Expose val updatedAt: Date
)
