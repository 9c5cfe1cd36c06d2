/*
 * Builds a screen that lists stores in a vertical RecyclerView and looks up child views through a
 * per-fragment cache. onCreateView inflates the layout, and onViewCreated then finds the
 * RecyclerView through findViewCached and gives it a layout manager and a StoreListAdapter. Found
 * views are stored in a map keyed by resource id until onDestroyView calls clearViews, so views
 * from a destroyed layout are not handed out again.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.storeFinder.ui.adapter.StoreListAdapter;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the map from resource id to found view; it stays null until the first findViewCached call.
 */
public final class StoreListFragment extends PublishLifecycleFragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // attachToRoot is false, so the view is returned unattached and the fragment framework
        // adds it to the container itself.
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026e_list, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        RecyclerView storesRecycler= (RecyclerView) findViewCached(R.id.stores_recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(storesRecycler, "stores_recyclerView");
        // A vertical, non-reversed layout makes rows run top to bottom in adapter order.
        storesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // This lookup is answered from the cache filled two steps above, so findViewById runs only
        // once for this id.
        RecyclerView storesRecyclerAdapter= (RecyclerView) findViewCached(R.id.stores_recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(storesRecyclerAdapter, "stores_recyclerView");
        // A new AppConfigService is built each time the view is created, and its outlets-tab flag is read
        // at this point.
        storesRecyclerAdapter.setAdapter(new StoreListAdapter(new AppConfigService().isOutletsTab()));

    }

    @Override
    public View findViewCached(int resource) {
        // The map is created on first use, so the cache costs nothing until a view is looked up.
        if (viewCache == null)

            viewCache = new HashMap();

        View view = (View) viewCache.get(resource);
        if (view == null) {
            View v = getView();

            // Before onCreateView returns or after the view is gone there is no root to search, so
            // null is returned and nothing is cached.
            if(v == null)

                return null;

            view = v.findViewById(resource);
            // A null result from findViewById is stored as well, but a null entry reads as a miss,
            // so later calls search the layout again.
            viewCache.put(resource, view);
        }

        return view;

    }


    @Override
    public void clearViews() {
        // Clearing rather than nulling keeps the map for the next view, which fills it with fresh
        // lookups.
        HashMap viewCache = this.viewCache;
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so cached references to the torn-down layout are dropped before a new
        // view can be created.
        this.clearViews();
    }

}
