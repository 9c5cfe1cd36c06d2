/*
 * Bundles vouchers as ints, a prize and a game session URL, each possibly null.
 */
package com.norrarex.lib.io.model.yoyo

data class OpenEntry(
        val vouchers: Array<Int>?,
        val prize: PrizeThirdParty?,
        val gameSessionUrl: String?
)
