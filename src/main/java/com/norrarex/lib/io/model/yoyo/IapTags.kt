package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName

/** Tags of an in-app purchase item, under the names the back end sends (BankAccessMode asks for the same). */
enum class IapTags {
    @SerializedName("pbba_exclusive")
    PBBA_EXCLUSIVE
}
