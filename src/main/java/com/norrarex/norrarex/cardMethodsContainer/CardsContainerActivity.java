/*
 * Screen that hosts a single card container fragment inside R.id.card_container. onCreate injects
 * dependencies first, then sets the layout and toolbar and attaches the fragment. The fragment is
 * built lazily on first access and reused afterwards. Because of that, result handling in
 * onActivityResult reaches the same instance that was attached. Injection runs before
 * super.onCreate so the fragment injector is already set if a fragment attaches during that call.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.BaseActivity;

/**
 * Hosts one CardContainerFragment and passes the results for request code 1040 to it.
 */
public final class CardsContainerActivity
extends BaseActivity
implements HasSupportFragmentInjector {
    /**
     * Kotlin property reference for the lazily delegated cardsContainerFragment, read in
     * getCardsContainerFragment.
     */
    static final KProperty[] propertyReferences = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardsContainerActivity.class), "cardsContainerFragment", "getCardsContainerFragment()Lcom/norrarex/norrarex/cardMethodsContainer/CardContainerFragment;"))};
    /**
     * Cache for findViewCached, keyed by view id and created on first use.
     */
    private HashMap viewCache25;
    /**
     * Set by CardsContainerActivityMembersInjector during AndroidInjection.inject.
     * supportFragmentInjector throws if it is still unset.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Serves both as the fragment's tag and as the back-stack entry name in attachCardsFragment.
     */
    private final String fragmentTag = "WalletLoyaltyCardContainerFragment";
    private final Lazy cardsContainerFragment$delegate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the result intent goes to the fragment. Result codes other
        // than RESULT_OK and RESULT_CANCELED are ignored.
        if (requestCode == 1040 && resultCode == Activity.RESULT_OK) {
            this.getCardsContainerFragment().handleGooglePayResult(data);
            return;
        }
        // On RESULT_CANCELED the user sees the Google Pay link error instead.
        if (requestCode == 1040 && resultCode == Activity.RESULT_CANCELED) {
            CardContainerFragment fragment = this.getCardsContainerFragment();
            String message = this.getString(R.string.card_link_error_google_pay);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.card_link_error_google_pay)");
            fragment.showMessage(message);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed pops the fragment's back-stack entry, and finish then closes the
        // screen, so one press leaves the activity instead of showing an empty container.
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_card_container);
        this.setupToolbar();
        this.attachCardsFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return injector;
    }

    public CardsContainerActivity() {
        // LazyKt.lazy with only an initializer is synchronized, so CardsFragmentFactory builds the
        // fragment once, on the first getCardsContainerFragment call.
        this.cardsContainerFragment$delegate = LazyKt.lazy(CardsFragmentFactory.INSTANCE);
    }

    private final void attachCardsFragment() {
        // replace clears anything already in the container. The commit is asynchronous, and the
        // back-stack entry it records is what onBackPressed pops.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.card_container, this.getCardsContainerFragment(), this.fragmentTag).addToBackStack(this.fragmentTag).commit();
    }

    private final CardContainerFragment getCardsContainerFragment() {
        Lazy delegate = this.cardsContainerFragment$delegate;
        KProperty property = propertyReferences[0];
        return (CardContainerFragment)delegate.getValue();
    }

    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar)this.findViewCached(R.id.card_loyalty_container_toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardsContainerActivity.this.finish();
            }
        });
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache25 == null) {
            this.viewCache25 = new HashMap();
        }
        HashMap hashMap = this.viewCache25;
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View view = (View)hashMap.get(id);
        if (view == null) {
            view = this.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

}
