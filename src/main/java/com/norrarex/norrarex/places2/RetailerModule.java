/*
 * A Dagger module that builds the retailer-switcher bindings from objects the graph already has.
 * The bottom sheet serves as the RetailerSwitcherView and, through lifecycleEvents, as the source
 * of lifecycle events. AndroidSwitcherValues serves as the TitleProvider, and DelegatingAnalytics
 * serves as the RefreshListener. The included LifecycleBindingModule binds
 * RetailerSwitcherPresenter as the HomeSwitchView.
 */
package com.norrarex.norrarex.places2;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer2.AndroidSwitcherValues;
import com.norrarex.norrarex.retailer2.DelegatingAnalytics;
import com.norrarex.norrarex.retailer2.RefreshListener;
import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailer2.TitleProvider;
import com.norrarex.norrarex.presenters.HomeSwitchView;
import com.norrarex.norrarex.presenters.RetailerSwitcherPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
@Module(
        includes = {
                RetailerModule.LifecycleBindingModule.class
        }
)
public final class RetailerModule {

    @Module
    public interface LifecycleBindingModule {
        /**
         * Any request for HomeSwitchView resolves to the RetailerSwitcherPresenter instance, with
         * no method body needed.
         */
        @Binds
        HomeSwitchView bindLifecycleProvider(RetailerSwitcherPresenter presenter);
    }

    @Provides
    public final RetailerSwitcherView provideFragmentView(RetailerSwitcherBottomSheet fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The cast throws ClassCastException unless the bottom sheet implements
        // RetailerSwitcherView.
        return (RetailerSwitcherView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(RetailerSwitcherBottomSheet fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        return fragment.lifecycleEvents();
    }

    @Provides
    public final TitleProvider provideAnalyticsValues(AndroidSwitcherValues analyticsValues) {
        Intrinsics.checkParameterIsNotNull(analyticsValues, "analyticsValues");
        // The cast requires AndroidSwitcherValues to implement TitleProvider; otherwise it throws
        // ClassCastException.
        return (TitleProvider) analyticsValues;
    }

    @Provides
    public final RefreshListener provideAnalytics(DelegatingAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        return analytics;
    }
}
