package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.l;

import javax.inject.Provider;

/**
 * Returns the activity's event stream on every get(). Whether the stream is shared or rebuilt
 * depends on observeEvents.
 */
public final class DetailBannerObservableFactory implements Factory<l<Lifecycle.Event>> {
  private DetailBannerModule module;
  
  private Provider<DetailBannerScreenAlligatorActivity> activityProvider;
  
  @Override
  public l<Lifecycle.Event> get() {
    return createObservable();
  }
  
  public l<Lifecycle.Event> createObservable() {
    return createObservable(module, activityProvider);
  }
  
  public static l<Lifecycle.Event> createObservable(DetailBannerModule module, Provider<DetailBannerScreenAlligatorActivity> activityProvider) {
    return createObservable(module, activityProvider.get());
  }
  
  public static l<Lifecycle.Event> createObservable(DetailBannerModule module, DetailBannerScreenAlligatorActivity activity) {
    // A null stream fails here with NullPointerException and never reaches the presenter.
    return Preconditions.checkNotNull(module.provideObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
