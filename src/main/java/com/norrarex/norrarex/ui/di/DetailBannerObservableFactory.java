/*
 * Dagger factory for the detail banner's lifecycle event stream. get resolves the activity
 * provider, asks DetailBannerModule for that activity's observeEvents stream, and rejects a null
 * stream. The static overloads accept either a provider or the activity itself.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class DetailBannerObservableFactory implements Factory<Observable<Lifecycle.Event>> {
  /**
   * Module that supplies the stream. It must be set before get, or the last overload throws
   * NullPointerException.
   */
  private DetailBannerModule module;
  
  private Provider<DetailBannerScreenAlligatorActivity> activityProvider;
  
  @Override
  public Observable<Lifecycle.Event> get() {
    return createObservable();
  }
  
  public Observable<Lifecycle.Event> createObservable() {
    return createObservable(module, activityProvider);
  }
  
  public static Observable<Lifecycle.Event> createObservable(DetailBannerModule module, Provider<DetailBannerScreenAlligatorActivity> activityProvider) {
    return createObservable(module, activityProvider.get());
  }
  
  public static Observable<Lifecycle.Event> createObservable(DetailBannerModule module, DetailBannerScreenAlligatorActivity activity) {
    // A null observable from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
