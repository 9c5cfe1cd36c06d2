/*
 * Request body carrying an enabled flag and a card id, both marked @Expose.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose

data class BodyInAppPurchase(@Expose val enabled: Boolean, @Expose val cardId: String)
