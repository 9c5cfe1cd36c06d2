/*
 * Maps any list of ContentFlag, empty or not, to a RetailerAppTutorialContentState built with
 * false, so every input gives an equal result.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.actions.RetailerAppTutorialContentState
import io.reactivex.functions.Function

internal object ContentFlagsMapper : Function<List<ContentFlag>, RetailerAppTutorialContentState> {
    // The flags themselves are not inspected.
    override fun apply(it: List<ContentFlag>): RetailerAppTutorialContentState =
            RetailerAppTutorialContentState(false)
}
