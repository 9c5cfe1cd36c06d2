/*
 * A row holder for referral campaigns in a horizontal list that snaps items into place. Its binder
 * is a DataHolderDispatcher wrapping this holder, so referral data arrives in showReferrals.
 * There, campaigns become ReferralItem2 entries, or a lone ReferralItem when there are none. These
 * are handed to the CampaignListAdapter, and initCheckArray is then called on the list view.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.adapters.CampaignListAdapter;
import com.norrarex.norrarex.ui.adapters.ReferralItem2;
import com.norrarex.norrarex.ui.adapters.ReferralItem;
import com.norrarex.norrarex.utils.CampaignRecyclerView;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReferralsViewHolder extends ListenerViewHolder implements ReferralsContract.ReferralsListener {

    private final CampaignListAdapter adapter;
    private final DataHolderListener presenter;


    public ReferralsViewHolder(@NonNull ViewGroup parent, @NonNull ViewEventsSource eventsInterface) {
        super(R.layout.view_referrals_alligator, parent, eventsInterface);

        // The adapter gets the constructor's eventsInterface directly, not the cast result of
        // getListener.
        adapter = new CampaignListAdapter(eventsInterface);
        presenter = new DataHolderDispatcher(this);

        CampaignRecyclerView recyclerView = (CampaignRecyclerView) this.itemView.findViewById(R.id.retailer_referral_rv);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The fling listener is cleared first because SnapHelper.attachToRecyclerView throws
        // IllegalStateException if one is already set.
        recyclerView.setOnFlingListener(null);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showReferrals(@NonNull List<ReferredCampaign> subList) {
        List items;
        if (subList.isEmpty()) {
            // Without campaigns only the welcome item is shown
            items = CollectionsKt.listOf(ReferralItem.INSTANCE);
        } else {
            // Sized to the input so adding never regrows the list, and campaign order is kept one
            // for one.
            List<ReferralItem2> campaignItems = new ArrayList<>(subList.size());
            for (ReferredCampaign referredCampaign : subList) {
                campaignItems.add(new ReferralItem2(referredCampaign));
            }
            items = campaignItems;
        }
        // The raw List accepts either branch's element type. Items are set on the adapter before
        // initCheckArray runs on the same list view.
        adapter.setCampaigns(items);
        ((CampaignRecyclerView) this.itemView.findViewById(R.id.retailer_referral_rv)).initCheckArray();
    }

    @NonNull
    @Override
    public DataHolderListener getBinder() {
        // Always returns the dispatcher built in the constructor.
        return presenter;
    }

}
