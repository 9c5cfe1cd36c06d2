/*
 * The outlet's name, address, contact details, VAT number and timezone. It nests a non-null
 * TransactionLocation, which Gson fills from the location key by the property's default name.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

data class TransactionOutlet(@Expose val name: String?,
                             @Expose val address: String?,
                             @Expose val postCode: String?,
                             @Expose val contactEmail: String?,
                             @Expose val contactName: String?,
                             @Expose val vatRegistrationNumber: String?,
                             @Expose val location: TransactionLocation,
                             @Expose val timezone: String?)
