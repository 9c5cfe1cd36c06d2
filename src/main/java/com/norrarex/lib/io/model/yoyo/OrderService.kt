package com.norrarex.lib.io.model.yoyo

/** How an ordered basket is served. */
enum class OrderService {
    PICK_UP, SEAT
}
