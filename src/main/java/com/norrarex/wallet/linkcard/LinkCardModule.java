/*
 * Binds the link-card screen's dependencies. The interactor is built over the content-flag API,
 * and the fragment serves as both LinkCardView and the source of lifecycle events. The nested
 * module maps LinkCardPresenter to LinkCardPresenterImpl, whose constructor receives all of these.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;

@Module(
    includes = {LinkCardModule.LinkCardPresenterModule.class}
)
public final class LinkCardModule {

    @Provides
    public final ContentFlagInteractor provideContentFlagInteractor(ContentFlagApi yoyoContentFlagRequester) {
        return (ContentFlagInteractor)(new ContentFlagInteractorImpl(yoyoContentFlagRequester));
    }

    @Provides
    public final LinkCardView provideLinkCardView(LinkCardFragment fragment) {
        // The cast always succeeds because LinkCardFragment implements LinkCardView.
        return (LinkCardView)fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(LinkCardFragment fragment) {
        return fragment.observeEvents();
    }

    @Module
    public interface LinkCardPresenterModule {
        @Binds
        LinkCardPresenter bindPresenter(LinkCardPresenterImpl presenter);
    }
}
