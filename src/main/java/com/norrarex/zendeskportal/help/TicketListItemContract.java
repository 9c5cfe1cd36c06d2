/*
 * Declares the view callback a ticket-list presenter uses to display one request.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Request;

public interface TicketListItemContract {
    public interface TicketListItemView {
        void bindRequest(Request request);
    }
}
