package com.norrarex.lib.io.model.yoyo

/** Tags of an in-app purchase item. */
enum class IapTags {
    PBBA_EXCLUSIVE
}
