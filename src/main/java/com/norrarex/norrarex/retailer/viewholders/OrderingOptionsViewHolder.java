/*
 * A row holder that shows ordering options in a horizontal list. Its constructor inflates the
 * layout through ListenerViewHolder. It then builds a RetailerMenuAdapter and an
 * OrderingPresenter, and both receive the listener cast to ViewEventsSource. The presenter gets
 * this holder as its MenuView and is returned as the binder, so row data goes to it first.
 * showMenu passes everything it receives to the adapter's setRetailer.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.presenters.OrderingPresenter;
import com.norrarex.norrarex.u.c.contracts.MenuContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.adapters.RetailerMenuAdapter;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

public final class OrderingOptionsViewHolder extends ListenerViewHolder implements MenuContract.MenuView {

    private final ViewGroup parent;
    private final ViewEventsSource eventsInterface;
    private final RetailerMenuAdapter adapter;
    private final DataHolderListener presenter;


    public OrderingOptionsViewHolder(@NonNull ViewGroup parent, @NonNull ViewEventsSource eventsInterface) {
        super(R.layout.view_ordering_alligator, parent, eventsInterface);

        this.parent = parent;
        this.eventsInterface = eventsInterface;

        // Built after super so getListener and itemView exist. The cast throws ClassCastException
        // if the listener is not a ViewEventsSource.
        adapter = new RetailerMenuAdapter((ViewEventsSource) this.getListener());
        presenter = new OrderingPresenter(this, (ViewEventsSource) this.getListener());

        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.retailer_ordering_options_recyclerView);
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed, so the first option sits at the left in left-to-right
        // layouts.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off, so this inner list does not join a parent's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @NonNull
    @Override
    public DataHolderListener getBinder() {
        // Always the presenter built in the constructor, so repeated calls return the same
        // listener.
        return presenter;
    }

    @Override
    public void showMenu(@NonNull List<? extends MenuType> orderingOptions, @NonNull RetailerSpace retailer, @NonNull AppConfigService2 appConfigService, @NonNull ExperimentService experimentService, boolean hasChallenges, boolean isExcludedFromFilter) {
        // The options list and flags go straight to the adapter; nothing is copied, filtered or
        // checked here.
        adapter.setRetailer(retailer, orderingOptions, appConfigService, experimentService, hasChallenges, isExcludedFromFilter);
    }
}
