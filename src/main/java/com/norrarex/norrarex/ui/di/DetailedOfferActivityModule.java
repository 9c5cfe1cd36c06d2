/*
 * Supplies the offer screen's view, lifecycle stream and presenter binding from the
 * DetailedOfferAlligatorActivity in its graph. The included interface module adds the presenter
 * binding, so including this class brings in all three.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.presentation.offer.OfferContract;
import com.norrarex.norrarex.presentation.offer.OfferPresenter;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

import javax.inject.Named;

@Module(includes = {DetailedOfferActivityModule.DetailedOfferBindingModule.class})
public final class DetailedOfferActivityModule {

    @Provides
    public final OfferContract.View2 provideView(DetailedOfferAlligatorActivity activity) {
        // The activity must implement OfferContract.View2, or this cast throws ClassCastException.
        return (OfferContract.View2) activity;
    }

    // Because of the name qualifier, only injection points that carry the same @Named value
    // receive this stream. An unqualified Observable<Lifecycle.Event> request does not match it.
    @Named("DetailedOfferLifecycle")
    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(DetailedOfferAlligatorActivity activity) {
        return activity.observeEvents();
    }

    @Module
    public interface DetailedOfferBindingModule {

        /**
         * OfferPresenter must itself be obtainable in this graph for the binding to resolve.
         */
        @Binds
        OfferContract.Presenter bindPresenter(OfferPresenter offerPresenter);
    }
}
