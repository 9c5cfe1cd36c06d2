package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer2.AndroidSwitcherValues;
import com.norrarex.norrarex.retailer2.DelegatingAnalytics;
import com.norrarex.norrarex.retailer2.RefreshListener;
import com.norrarex.norrarex.retailer2.RetailerSwitcherActivity;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailer2.TitleProvider;
import com.norrarex.norrarex.presenters.HomeSwitchView;
import com.norrarex.norrarex.presenters.RetailerSwitcherPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.l;

import kotlin.e.b.k;

/**
 * Dagger module for the retailer switcher screen. It includes the presenter binding, so including
 * this module alone brings both.
 */
@Module(
        includes = {
                RetailerModule.LifecycleBindingModule.class
        }
)
public final class RetailerModule {

    @Module
    public interface LifecycleBindingModule {
        /**
         * Any request for HomeSwitchView receives the RetailerSwitcherPresenter instance.
         */
        @Binds
        HomeSwitchView bindLifecycleProvider(RetailerSwitcherPresenter presenter);
    }

    // The activity is cast to its view interface. If the activity stops implementing
    // RetailerSwitcherView, injection throws ClassCastException here.
    @Provides
    public final RetailerSwitcherView provideFragmentView(RetailerSwitcherActivity fragment) {
        k.b(fragment, "fragment");
        return (RetailerSwitcherView) fragment;
    }

    @Provides
    public final l<Lifecycle.Event> provideLifecycle(RetailerSwitcherActivity fragment) {
        k.b(fragment, "fragment");
        return fragment.lifecycleEvents();
    }

    // Same casting pattern: the returned type must stay implemented by the argument's class, or
    // the cast fails at runtime.
    @Provides
    public final TitleProvider provideAnalyticsValues(AndroidSwitcherValues analyticsValues) {
        k.b(analyticsValues, "analyticsValues");
        return (TitleProvider) analyticsValues;
    }

    @Provides
    public final RefreshListener provideAnalytics(DelegatingAnalytics analytics) {
        k.b(analytics, "analytics");
        return (RefreshListener) analytics;
    }
}
