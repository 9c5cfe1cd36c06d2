/*
 * Shows a transfer-card screen with a single button that asks the host LoyaltySummaryView to show
 * the add-card fragment. On each resume, the screen name is reported through the host's
 * trackScreen rather than through an analytics tracker. Injection runs in onCreate before super,
 * and view lookups use a per-view cache emptied in onDestroyView.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.addLoyalty.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TransferLoyaltyCardFragment extends PublishLifecycleFragment {
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public LoyaltySummaryView loyaltySummaryInterface;
    /**
     * Maps a view id to its View. It is created on first lookup and emptied by clearViews.
     */
    private HashMap viewCache;

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when injection has
     * not run.
     */
    public final LoyaltySummaryView getLoyaltySummaryInterface() {
        LoyaltySummaryView loyaltySummaryView = this.loyaltySummaryInterface;
        if (loyaltySummaryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
        }
        return loyaltySummaryView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injecting first fills both @Inject fields before onResume and the click handler read
        // them.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Unlike the summary screen, this one reads no arguments; the layout alone defines its
        // content.
        return layoutInflater.inflate(R.layout.fragment_transfer_loyalty_card, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatButton) findViewCached(R.id.transfer_loyalty_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransferLoyaltyCardFragment.this.getLoyaltySummaryInterface().showAddCardFragment();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen logs it again. It throws if either
        // injected field is still missing.
        super.onResume();
        LoyaltySummaryView loyaltySummaryView = this.loyaltySummaryInterface;
        if (loyaltySummaryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loyaltySummaryInterface");
        }
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        if (analyticsStrings2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }
        loyaltySummaryView.trackScreen(analyticsStrings2.getLoyaltyTransferringFromCard());
    }

    /**
     * Returns null without caching when there is no view. A null findViewById result is stored as
     * a null value, so that id is looked up again on the next call.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        // Dropping the cached views keeps a recreated view from being handed views of the
        // destroyed hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means the cache is empty before any new view is created.
        super.onDestroyView();
        clearViews();
    }
}
