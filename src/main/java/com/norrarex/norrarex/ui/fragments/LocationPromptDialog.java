/*
 * Prompts for location access in a dialog whose window is transparent, so the inflated layout
 * forms the whole visible frame. The negative button only dismisses. The positive button dismisses
 * and then, if a permission rationale should be shown, notifies a LocationPromptListener and has
 * the presenter load details; otherwise it opens the app's settings screen. The listener comes
 * from the constructor, or else from a parent fragment that implements the interface. Views are
 * fetched through a lazily filled id map that onDestroyView empties.
 */
package com.norrarex.norrarex.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.presenter.voucherdetail.DetailContracts;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class LocationPromptDialog extends BehaviorLifecycleFragment implements DetailContracts.DetailLifecycle {
    /**
     * May be null: the no-argument constructor passes null, and that constructor is the one
     * Android uses when it re-creates a fragment.
     */
    private final LocationPromptListener locationPromptInterface;
    @Inject
    public DetailContracts.DetailPresenter presenter;
    private HashMap viewCache;

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public LocationPromptDialog() {
        this(null);
    }

    public LocationPromptDialog(LocationPromptListener locationPromptInterface) {
        this.locationPromptInterface = locationPromptInterface;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.location_prompt_dialog, viewGroup, false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Lets the back key dismiss the prompt.
        setCancelable(true);
        ((AppCompatButton) findViewCached(R.id.location_prompt_negative_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((AppCompatButton) findViewCached(R.id.location_prompt_positive_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                requestLocationPermission();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        setStyle(1, 0);
    }

    // Falls back to the app settings screen when no rationale is to be shown.
    private final void requestLocationPermission() {
        // The rationale check is true after an earlier denial without "don't ask again"; it is
        // false on the first request and after a permanent denial, which are the cases routed to
        // settings.
        if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            LocationPromptListener listener = this.locationPromptInterface;
            // A dialog the system recreated has no listener; the fragment that showed it is it.
            if (listener == null && getParentFragment() instanceof LocationPromptListener) {
                listener = (LocationPromptListener) getParentFragment();
            }
            if (listener != null) {
                listener.onPermissionRationaleNeeded();
            }
            // Details are loaded even when no listener was found.
            this.presenter.loadDetail();
            return;
        }
        Context context = getContext();
        // A detached fragment has no context, and then nothing is opened.
        if (context != null) {
            ContextExtensionsKt.openAppSettings(context);
        }
    }

    @Override
    public View findViewCached(int i) {
        // Same lookup as elsewhere: the cache is hit first, null is returned without caching while
        // there is no root, and misses are stored as null and searched again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops views from a destroyed layout being
        // reused.
        clearViews();
    }
}
