/*
 * Presents banners: loadBanner asks the content repository for banners of a type, filters them,
 * ties the stream to the view's lifecycle stream and pushes each emitted list to the view. The
 * subscription is stored in the presenter's disposables, and errors go to BannerErrorIgnorer, so a
 * failed load leaves the view unchanged.
 */
package com.norrarex.norrarex.banners;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.retailerspace.ContentRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import javax.inject.Inject;

public final class BannerPresenter extends BasePresenter implements BannerContract.BannerPresenterContract {

    @NotNull
    private final BannerContract.BannerView view;

    @NotNull
    private final Observable<Lifecycle.Event> lifecycle;

    @NotNull
    private final ContentRepository interactor;

    @NotNull
    public BannerContract.BannerView getView() {
        return this.view;
    }

    @NotNull
    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    /**
     * Built through injection; the view, its lifecycle event stream and the repository stay fixed
     * for the presenter's life.
     */
    @Inject
    public BannerPresenter(@NotNull final BannerContract.BannerView view, @NotNull final Observable<Lifecycle.Event> lifecycle, @NotNull final ContentRepository interactor) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.interactor = interactor;
    }

    @Override
    public void loadBanner(final int type) {
        // The filter runs before the lifecycle binding, so the view only receives banners that
        // isDeeplinkReferral did not reject.
        final Observable<List<? extends BannerItem>> bannerItemStream = ObservableExtensionsKt.unsubscribeOnDestroy(this.interactor.getBannersByType(type).map((Function) BannerFilter.INSTANCE), getLifecycle());
        final Disposable it = bannerItemStream.subscribe(new Consumer<List<? extends BannerItem>>() {
            @Override
            public void accept(final List<? extends BannerItem> list) {
                this.showBanners(list);
            }

            public final void showBanners(final List<? extends BannerItem> it) {
                // Reads the view through the outer presenter, since this refers to the anonymous
                // consumer.
                final BannerContract.BannerView view = BannerPresenter.this.getView();
                view.showBanners(it);
            }
        }, (Consumer<Throwable>) BannerErrorIgnorer.INSTANCE);
        // Each call creates and registers its own subscription; earlier subscriptions are not
        // disposed here.
        this.getDisposables().add(it);
    }
}
