/*
 * Dagger factory for the detail banner View2. get resolves the activity provider, and
 * DetailBannerModule casts that activity to View2. A null result is rejected. The static overloads
 * accept either a provider or a ready activity.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.announcement.AnnouncementContract;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailBannerViewFactory implements Factory<AnnouncementContract.View2> {
  private DetailBannerModule module;
  
  private Provider<DetailBannerScreenAlligatorActivity> activityProvider;
  
  @Override
  public AnnouncementContract.View2 get() {
    return createView();
  }
  
  public AnnouncementContract.View2 createView() {
    return createView(module, activityProvider);
  }
  
  public static AnnouncementContract.View2 createView(DetailBannerModule module, Provider<DetailBannerScreenAlligatorActivity> activityProvider) {
    return createView(module, activityProvider.get());
  }
  
  public static AnnouncementContract.View2 createView(DetailBannerModule module, DetailBannerScreenAlligatorActivity activity) {
    // Two failures can occur here: a ClassCastException from the module's cast, or a
    // NullPointerException from checkNotNull if the result is null.
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
