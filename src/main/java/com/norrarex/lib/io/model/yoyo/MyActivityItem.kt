package com.norrarex.lib.io.model.yoyo

import java.util.Date

/** An item of the user's activity (a transaction, a voucher), dated by its creation. */
interface MyActivityItem {
    val createdAt: Date?
}
