/*
 * Supplies the bindings that the bottom navigation fragment's subcomponent needs.
 * RetailerSpaceView and WalletNavigator are served by the fragment itself. The lifecycle stream
 * comes from the fragment's observeEvents, and the review requester is built from the fragment's
 * activity. The presenter contract is bound to BottomNavPresenter. The RetailerSpaceSource
 * implementation is chosen from AppConfigService each time that binding is requested, and the
 * analytics binding wraps the tracker, config and strings in a BottomNavAnalyticsTracker.
 */
package com.norrarex.bottomnavigation;

import android.app.Activity;

import com.norrarex.wallet.WalletNavigator;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.ReviewRequester;
import com.norrarex.norrarex.services.ReviewRequesterImpl;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BottomNavPresenter;
import com.norrarex.norrarex.ui.activities.LastRetailerSpaceSource;
import com.norrarex.norrarex.ui.activities.BottomNavPresenterContract;
import com.norrarex.norrarex.ui.activities.RetailerSpaceSource;
import com.norrarex.norrarex.ui.activities.RetailerSpaceView;
import com.norrarex.norrarex.ui.activities.RetryingRetailerSpaceSource;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import kotlin.jvm.internal.Intrinsics;

@Module(
        includes = {BottomNavModule.BottomNavBindingModule.class}
)
public final class BottomNavModule
{
  @Module
  public interface BottomNavBindingModule
  {
    /**
     * Requests for BottomNavPresenterContract are served by BottomNavPresenter, so the presenter must be
     * constructible by injection.
     */
    @Binds
    BottomNavPresenterContract bindActivity(BottomNavPresenter presenter);
  }

  @Provides
  public final RetailerSpaceView provideHostActivity(BottomNavigationFragment fragment)
  {
    // Returns the same fragment instance, so any class asking for RetailerSpaceView talks to the
    // live fragment. The fragment must implement that interface.
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return fragment;
  }

  @Provides
  public final WalletNavigator provideNavigationListener(BottomNavigationFragment listener)
  {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    return listener;
  }

  @Provides
  public final ReviewRequester provideLocationService(BottomNavigationFragment fragment)
  {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    // Reads the fragment's host activity at the moment the binding is requested, so the requester
    // is tied to that activity.
    return new ReviewRequesterImpl(fragment.getActivity());
  }

  // The name keeps this stream apart from other Observable<Lifecycle.Event> bindings, and
  // injection sites must use the same name.
  @Provides
  @Named("BottomNavLifecycle")
  public final io.reactivex.Observable<Lifecycle.Event> provideBottomNavLifecycle(BottomNavigationFragment fragment)
  {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    return fragment.observeEvents();
  }

  @Provides
  public final RetailerSpaceSource provideHomeActivityHelper(AppDataSource homeActivityInteractor, KeyValueStore sharedPreferenceServiceInterface, AppConfigService appConfigService)
  {
    Intrinsics.checkParameterIsNotNull(homeActivityInteractor, "homeActivityInteractor");
    Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    // Example: with the retrying flag off, the last-retailer source gets both the data source and
    // the key-value store. With the flag on, the retrying source gets only the data source and the
    // store goes unused.
    if (!appConfigService.isRetryingRetailerSourceEnabled()) return new LastRetailerSpaceSource(homeActivityInteractor, sharedPreferenceServiceInterface);
    return new RetryingRetailerSpaceSource(homeActivityInteractor);
  }

  @Provides
  public final BottomNavAnalytics provideBottomNavAnalytics(AnalyticsTracker analytics, AppConfigService appConfigService, AnalyticsStrings2 analyticsStringValue)
  {
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
    // Builds a fresh tracker on every request, because no scope annotation is present.
    return new BottomNavAnalyticsTracker(analytics, appConfigService, analyticsStringValue);
  }
}
