/*
 * Presenter contract for one ticket-list row: showRequest takes a request, and applyDefaults is a
 * static hook with an empty body.
 */
package com.norrarex.zendeskportal.help;

import com.norrarex.norrarex.viewholder.Bindable;

import zendesk.support.Request;

public interface TicketListItemPresenter extends Bindable {
    void showRequest(Request request);

    public final class TicketListItemPresenterDefaults {
        public static void applyDefaults(TicketListItemPresenter ticketListItemPresenter){}
    }
}
