/*
 * Shows a fixed empty-season layout inside a PublishLifecycleFragment. Views are looked up by id
 * through a lazily created map that remembers each result. The map is emptied in onDestroyView, so
 * a later view hierarchy is searched afresh instead of views from the destroyed one being handed
 * back.
 */
package com.norrarex.challenges.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EmptySeasonFragment extends PublishLifecycleFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_empty_season, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…season, container, false)");
        return inflate;
    }

    //region Cache
    private HashMap viewCache;

    /**
     * Returns null without caching while the fragment has no view. A lookup that finds nothing is
     * stored as null, so the same id is searched again on the next call.
     */
    @Override
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
    //endregion
}
