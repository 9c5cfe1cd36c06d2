/*
 * Shows a static loading layout for the retailer screen and keeps a per-fragment cache of views
 * looked up by id. onCreateView inflates the layout without attaching it, and findViewCached fills
 * the cache lazily from the current root view. onDestroyView empties the cache so that views from
 * a destroyed hierarchy are not returned once the view is recreated.
 */
package com.norrarex.norrarex.retailer2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerLoadingFragment extends PublishLifecycleFragment
{
    /**
     * Maps boxed view ids to views. It stays null until the first lookup.
     */
    private HashMap _$_findViewCache;

    @Override
    public void clearViews()
    {
        if(_$_findViewCache != null)
        {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared after the view is torn down, so the next lookup after onCreateView searches the
        // new hierarchy.
        clearViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle state)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_retailer_loading, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026oading, container, false)");

        return view;
    }

    // Looks a view up by id once and caches it for later calls
    @Override
    public View findViewCached(int id)
    {
        if(_$_findViewCache == null)
        {
            // Created on the first lookup, which is why clearViews must tolerate a null map.
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        if(view == null)
        {
            View viewCached = this.getView();
            // There is no root view before onCreateView or after onDestroyView, so null is
            // returned and nothing is cached.
            if(viewCached == null)
            {
                return null;
            }

            view = viewCached.findViewById(id);
            // If findViewById finds nothing, null is stored under the id. The next call for that
            // id looks it up again, because a null entry is treated as a miss.
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
