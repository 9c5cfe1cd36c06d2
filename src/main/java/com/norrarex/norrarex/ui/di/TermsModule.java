package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.terms.TermsContract;
import com.norrarex.norrarex.terms.TermsPresenter;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.ui.activities.TermsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class TermsModule {

    @Provides
    public final TermsContract.Presenter providePresenter(TermsActivity activity, TermsApi termsRequester) {
        // The activity is passed three times: for its events, by itself, and wrapped in
        // ConnectivityMonitor. Each call builds new objects.
        return new TermsPresenter(activity.observeEvents(), activity, new ConnectivityMonitor(activity), termsRequester);
    }
}
