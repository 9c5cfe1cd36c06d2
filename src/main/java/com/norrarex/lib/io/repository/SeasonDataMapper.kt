/*
 * Extracts the season from a single-season response; the !! makes a response without a season fail
 * the stream with a null-pointer error.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.lib.io.model.yoyo.data.DataSeason
import com.norrarex.lib.io.model.yoyo.response.Response
import io.reactivex.functions.Function

internal object SeasonDataMapper : Function<Response<DataSeason>, Season> {
    override fun apply(response: Response<DataSeason>): Season {
        return response.data.season!!
    }
}
