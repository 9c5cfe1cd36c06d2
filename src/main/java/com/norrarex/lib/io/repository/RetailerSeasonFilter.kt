/*
 * Picks the first stored season that belongs to the given retailer and has not yet expired.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.io.model.yoyo.Season
import io.reactivex.functions.Function
import java.util.Date

internal class RetailerSeasonFilter(private val retailerId: Int) : Function<List<Season>, Season> {
    override fun apply(seasons: List<Season>): Season {
        return seasons
                .filter { season ->
                    val expires = season.expiresAt
                    // Seasons without an expiry date are dropped, and each call compares the
                    // expiry against the current time.
                    season.retailerId == retailerId && expires != null && expires.after(Date())
                }
                .first()
    }
}
