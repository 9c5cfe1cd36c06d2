package com.norrarex.lib.io.model.yoyo

/**
 * The user's balance in one currency, as the API lists it; also a row of the Room table Balance
 * (one row a currency).
 */
data class Balance(
    val currency: String,
    val total: Double,
    val maximum: Double,
    val availableToSpend: Double
)
