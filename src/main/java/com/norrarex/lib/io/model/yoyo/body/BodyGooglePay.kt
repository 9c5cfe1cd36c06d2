/*
 * Pairs the encrypted card payload with additional card data in one request body.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyGooglePay(
    val encryptedCardData: BodyEncryptedCardData,
    val additionalCardData: BodyAdditionalCardData
)
