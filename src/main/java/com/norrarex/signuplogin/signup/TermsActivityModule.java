/*
 * Provides the HelpPresenter of TermsActivityV2 as a new ZendeskHelpPresenter on every call, built
 * from the activity, its event stream, the experiment service and the support service.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.HelpContract;
import com.norrarex.signuplogin.signup.presenter.ZendeskHelpPresenter;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the help presenter of TermsActivityV2, with the activity as its view and event source.
 */
@Module
public final class TermsActivityModule {
    @Provides
    public final HelpContract.HelpPresenter providePresenter(TermsActivityV2 activity, ExperimentService experimentService, SupportService zendeskService) {
        // Only the activity is null-checked; the two services are passed on as given.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // observeEvents runs during injection, before onCreate reaches super.onCreate.
        return new ZendeskHelpPresenter(activity, activity.observeEvents(), experimentService, zendeskService);
    }
}
