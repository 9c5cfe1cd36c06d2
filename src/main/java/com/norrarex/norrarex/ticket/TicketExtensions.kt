package com.norrarex.norrarex.ticket

import com.norrarex.lib.io.model.yoyo.InAppPurchase

/** Kotlin call form of TicketFiltersKt.isTicket. */
fun InAppPurchase.isTicket(): Boolean = TicketFiltersKt.isTicket(this)
