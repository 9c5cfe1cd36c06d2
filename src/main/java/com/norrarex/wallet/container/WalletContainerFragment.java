/*
 * Hosts the wallet container screen. It inflates the layout, receives its presenter and a
 * child-fragment injector through Dagger, and serves as the view the presenter drives. Presenter
 * events are bound in onStart and disposed in onStop, so they run only while the fragment is
 * started. View lookups go through an id-to-view map that is emptied in onDestroyView. A navigator
 * over the child fragment manager is built on first use and then reused.
 */
package com.norrarex.wallet.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WalletContainerFragment extends PublishLifecycleFragment implements WalletContainerView, HasSupportFragmentInjector {
    /**
     * Set by injection in onCreate. Reading it before then hits the throw in onStart or onStop.
     */
    @Inject
    public WalletContainerPresenter presenter;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Built on the first getChildNavigator call and reused afterwards, so the presenter and the
     * module share one navigator.
     */
    private final Lazy childNavigatorHolder = LazyKt.lazy(new WalletContainerFragment.ChildNavigatorInitializer());
    /**
     * Created on the first findViewCached call and emptied, not dropped, by clearViews.
     */
    private HashMap viewCache;
    /**
     * Property metadata for the childNavigator delegate. getChildNavigator reads index 0.
     */
    private static final KProperty[] childNavigatorDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WalletContainerFragment.class), "childNavigator", "getChildNavigator()Lcom/norrarex/wallet/container/WalletContainerNavigator;"))};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_wallet_container, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter and fragmentInjector are set
        // before any child fragment restored by super asks this fragment for its injector.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        WalletContainerPresenter presenter = this.presenter;
        // A null presenter means injection never ran, and this throws
        // UninitializedPropertyAccessException instead of a plain NullPointerException.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Paired with dispose in onStop, so each start binds events once and each stop releases
        // them.
        presenter.bindEvents();
    }

    @Override
    public void onStop() {
        super.onStop();
        WalletContainerPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops the next view hierarchy from reusing views of the destroyed
        // one.
        this.clearViews();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector fragmentInjector = this.fragmentInjector;
        if (fragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }

        // Child fragments are injected through this dispatcher. It throws if read before
        // onCreate's injection.
        return (AndroidInjector)fragmentInjector;
    }

    @Override
    public void showLoading() {
        ((ContentLoadingProgressBar)this.findViewCached(R.id.wallet_container_loading)).show();
    }

    @Override
    public void hideLoading() {
        ((ContentLoadingProgressBar)this.findViewCached(R.id.wallet_container_loading)).hide();
    }

    @Override
    public void showMessage(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        // With no view attached, the message is dropped silently.
        View view = this.getView();
        if (view != null) {
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        WalletContainerView.WalletContainerViewDefaults.showError(this, error);
    }

    /**
     * The first call creates the navigator through ChildNavigatorInitializer, and later calls
     * return that same instance.
     */
    public final WalletContainerNavigator getChildNavigator() {
        Lazy lazy = this.childNavigatorHolder;
        KProperty property = childNavigatorDelegates[0];
        return (WalletContainerNavigator)lazy.getValue();
    }

    /**
     * Looks in the map first and only calls findViewById on a miss. Example: the first showLoading
     * looks up wallet_container_loading and stores it, and later calls read the map. It returns
     * null when there is no root view.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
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
        HashMap cache;
        if ((cache = this.viewCache) != null) {
            cache.clear();
        }

    }

    /**
     * Factory given to LazyKt.lazy. It needs the fragment to be attached, because
     * getChildFragmentManager throws before that.
     */
    final class ChildNavigatorInitializer extends Lambda implements Function0 {

        ChildNavigatorInitializer() {
            super(0);
        }

        public final FragmentWalletContainerNavigator createChildNavigator() {
            FragmentManager childFragmentManager = WalletContainerFragment.this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            return new FragmentWalletContainerNavigator(childFragmentManager);
        }

        @Override
        public Object invoke() {
            return this.createChildNavigator();
        }

    }
}
