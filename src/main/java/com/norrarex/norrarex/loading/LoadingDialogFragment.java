/*
 * Inflates the loading layout and, when shown as a dialog, stops outside touches from dismissing
 * it; also caches findViewById results by id, emptied in onDestroyView so lookups do not return
 * views from a destroyed hierarchy.
 */
package com.norrarex.norrarex.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends BehaviorLifecycleFragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        return inflater.inflate(R.layout.fragment_loading_dialog, container, false);
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            // No view yet or already gone: return null and cache nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            // A null result is stored too, but the check above treats it as a miss, so absent ids
            // are searched again on each call.
            viewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

}
