/*
 * Dagger module for the detail banner screen. The activity supplies both the announcement View2
 * and the lifecycle event stream, and the nested interface maps AnnouncementPresenter onto the
 * presenter interface.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.presentation.announcement.AnnouncementContract;
import com.norrarex.norrarex.presentation.announcement.AnnouncementPresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(
includes = {DetailBannerModule.DetailBannerBindings.class})
public final class DetailBannerModule {
  @Module
  public static abstract interface DetailBannerBindings {
    /**
     * Requests for the presenter interface are served by whatever binding supplies
     * AnnouncementPresenter; no instance is built here.
     */
    @Binds
    public abstract AnnouncementContract.Presenter bindPresenter(AnnouncementPresenter presenter);
  }
  
  @Provides
  public final AnnouncementContract.View2 provideView(DetailBannerScreenAlligatorActivity activity) {
    // The cast throws ClassCastException if the activity does not implement View2.
    return (AnnouncementContract.View2) activity;
  }
  
  @Provides
  public final Observable<Lifecycle.Event> provideObservable(DetailBannerScreenAlligatorActivity activity) {
    return activity.observeEvents();
  }
}
