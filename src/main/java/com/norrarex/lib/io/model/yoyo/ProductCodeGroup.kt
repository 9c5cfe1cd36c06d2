/*
 * Holds a described group of product codes, flagged mandatory or not.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@Suppress("ArrayInDataClass")
data class ProductCodeGroup(
    val description: String,
    val productCodes: Array<String>,
    val mandatory: Boolean
) : Parcelable {

    /**
     * Codes ["A", "B"] yield "A, B".
     */
    fun getProductCodesText() = productCodes.joinToString(", ")
}
