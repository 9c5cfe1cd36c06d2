/*
 * Shows a retailer's menu as a horizontal, snapping carousel inside a larger list. A MenuPresenter
 * built around this holder is the binder and calls back showMenu with the menu entries. showMenu
 * wraps each entry in a RetailerMenuDataHolder, or puts in a single error-state item when the list
 * is empty, and hands the result to the ReferralAdapter created in the constructor.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ErrorMenuState;
import com.norrarex.norrarex.retailer2.RetailerMenuDataHolder;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.presenters.MenuPresenter;
import com.norrarex.norrarex.ui.adapters.ReferralAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MenuViewHolder extends ListenerViewHolder implements MenuListContract.MenuListListener {
    /**
     * Initialised right after the super constructor returns, before the constructor body sets up
     * the adapter; getBinder exposes it.
     */
    @NotNull
    private final DataHolderListener presenter = new MenuPresenter(this);

    private final ReferralAdapter menuAdapter;

    @Override
    @NotNull
    public Bindable getBinder() {
        return this.getPresenter();
    }

    @NotNull
    public DataHolderListener getPresenter() {
        return this.presenter;
    }

    public MenuViewHolder(@NotNull ViewGroup parent, @NotNull ViewEventsSource eventsInterface) {
        super(R.layout.view_menu_alligator, parent, eventsInterface);
        this.menuAdapter = new ReferralAdapter(eventsInterface);
        CampaignRecyclerView recyclerView = itemView.findViewById(R.id.retailer_menu_rv);
        recyclerView.setAdapter(this.menuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        (new LinearSnapHelper()).attachToRecyclerView((RecyclerView)recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showMenu(@NotNull List<Menu> subList) {
        ReferralAdapter referralAdapter = this.menuAdapter;
        List menuDataHolderList;
        // An empty menu yields a one-item list holding ErrorMenuState.INSTANCE rather than an
        // empty carousel.
        if (subList.isEmpty()) {
            menuDataHolderList = CollectionsKt.listOf(ErrorMenuState.INSTANCE);
        } else {
            // The capacity is the size of subList, since it is a Collection; the 10 applies only
            // to iterables that are not collections.
            Collection menuDataHolders = new ArrayList(CollectionsKt.collectionSizeOrDefault(subList, 10));
            for (Menu menu : subList) {
                menuDataHolders.add(new RetailerMenuDataHolder(menu));
            }
            menuDataHolderList = (List) menuDataHolders;
        }

        referralAdapter.setItems(menuDataHolderList);
        CampaignRecyclerView referralRecyclerView = itemView.findViewById(R.id.retailer_menu_rv);
        // Runs after setItems, on the same RecyclerView looked up by id, so it sees the adapter's
        // new list.
        referralRecyclerView.initCheckArray();
    }
}
