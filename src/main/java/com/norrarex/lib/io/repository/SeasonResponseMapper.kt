/*
 * Extracts the season from a response for getSeasonByFlag; a missing season throws, and that path
 * turns the throw into a cache fallback.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.data.DataSeason
import com.norrarex.lib.io.model.yoyo.response.Response
import io.reactivex.functions.Function

internal object SeasonResponseMapper : Function<Response<DataSeason>, Season> {
    override fun apply(response: Response<DataSeason>): Season {
        return response.data.season!!
    }
}
