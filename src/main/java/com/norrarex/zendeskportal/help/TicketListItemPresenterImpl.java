/*
 * Passes each support request unchanged to the view given at construction. reset only calls the
 * TicketListItemPresenterDefaults hook, whose body is empty, so it changes nothing in the view.
 */
package com.norrarex.zendeskportal.help;

import zendesk.support.Request;

public final class TicketListItemPresenterImpl implements TicketListItemPresenter {
    private final TicketListItemContract.TicketListItemView view;

    public TicketListItemPresenterImpl(TicketListItemContract.TicketListItemView view) {
        this.view = view;
    }

    @Override
    public void showRequest(Request request) {
        this.view.bindRequest(request);
    }

    @Override
    public void reset() {
        TicketListItemPresenter.TicketListItemPresenterDefaults.applyDefaults(this);
    }
}
