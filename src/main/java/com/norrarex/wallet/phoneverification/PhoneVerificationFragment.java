/*
 * Shows the phone-verification layout and forwards its button tap to an injected
 * PhoneVerificationPresenter. onCreate injects the presenter before super.onCreate, onCreateView
 * inflates the layout, and onViewCreated attaches the click listener. The fragment itself is the
 * PhoneVerificationView handed to the presenter. Its findCachedViewById map is emptied in
 * onDestroyView.
 */
package com.norrarex.wallet.phoneverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationFragment extends PublishLifecycleFragment implements PhoneVerificationView {

    @Inject
    public PhoneVerificationPresenter presenter;

    private HashMap viewCache;

    public PhoneVerificationFragment() {

    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not set presenter, so a click
     * then fails with that error rather than a null dereference.
     */
    public final PhoneVerificationPresenter getPresenter() {
        PhoneVerificationPresenter current = this.presenter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return current;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting first means presenter is set before any later lifecycle callback or click
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_wallet_phone_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The listener is attached after super.onViewCreated. findCachedViewById needs getView(),
        // which is non-null only once onCreateView has returned, and a button id missing from the
        // layout would throw here.
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatButton) this.findCachedViewById(R.id.wallet_verification_button)).setOnClickListener(v -> this.getPresenter().submitVerification());

    }

    // Looks views up once and keeps them until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A cache hit skips the hierarchy search. With no root view, null is returned and not
        // cached, and a missing id caches null, which is searched again on the next call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means a later view hierarchy never gets buttons from the destroyed
        // one.
        super.onDestroyView();
        this.clearViews();
    }

}
