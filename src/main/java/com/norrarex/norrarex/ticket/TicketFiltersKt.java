/*
 * Tells whether an in-app purchase counts as a ticket: its category must equal "ticket" or
 * "season_ticket", ignoring case; a null category gives false.
 */
package com.norrarex.norrarex.ticket;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.text.StringsKt;

public final class TicketFiltersKt {
    public static final boolean isTicket(InAppPurchase $this$isTicket) {
        boolean result = StringsKt.equals("ticket", $this$isTicket.getCategory(), true) || StringsKt.equals("season_ticket", $this$isTicket.getCategory(), true);
        return result;
    }
}
