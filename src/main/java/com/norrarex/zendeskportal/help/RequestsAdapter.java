/*
 * Shows Zendesk support requests as a list of tickets. Each row is a TicketListViewHolder inflated
 * from the ticket list item layout. Binding passes the request at that position to the holder's
 * presenter and sets a row click that reports the request to the RequestCallback.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.RequestCallback;

import java.util.List;

import zendesk.support.Request;

public final class RequestsAdapter extends RecyclerView.Adapter {
    private final List<Request> requests;

    private final RequestCallback listener;

    private final AnalyticsTracker analytics;

    public RequestsAdapter(List<? extends Request> requestList, RequestCallback ticketListFragmentInterface,
            AnalyticsTracker analyticsServiceInterface) {
        super();
        // The caller's list itself is kept, not a copy, so the item count and each click read its
        // contents at that moment.
        this.requests = (List<Request>) requestList;
        this.listener = ticketListFragmentInterface;
        this.analytics = analyticsServiceInterface;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TicketListViewHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindRequestAt((TicketListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createTicketViewHolder(parent, viewType);
    }

    public TicketListViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_ticket_list_item_view, parent, false);
        return new TicketListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.requests.size();
    }

    /**
     * The click handler captures the bind position and looks the request up again when clicked.
     * For example, a row bound at 3 reports whatever request sits at index 3 at the time of the
     * tap.
     */
    public void bindRequestAt(TicketListViewHolder holder, final int position) {
        holder.getPresenter().showRequest(requests.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.onRequestSelected(requests.get(position));
            }
        });
    }
}
