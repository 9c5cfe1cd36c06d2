/*
 * Dagger module that supplies the partner link screen's presenter and repository. The presenter is
 * built from the activity itself, which serves both as the view it draws on and, through
 * observeEvents, as its source of lifecycle events, so it can only be provided once an activity
 * instance exists.
 */
package com.norrarex.norrarex.partnerLink.di;

import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepositoryImpl;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkContract;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkPresenter;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class PartnerLinkModule {

    @Provides
    public final PartnerLinkContract.Presenter providePresenter(
            PartnerLinkActivity activity,
            PartnerLinkRepository partnerLinkRepository
    ) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(partnerLinkRepository, "partnerLinkRepository");
        return new PartnerLinkPresenter(activity, activity.observeEvents(), partnerLinkRepository);
    }

    @Provides
    public final PartnerLinkRepository providePartnerLinkRepository() {
        // Builds a new repository on each call.
        return new PartnerLinkRepositoryImpl();
    }
}
