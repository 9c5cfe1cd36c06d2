/*
 * Supplies two bindings for a DetailedArticleFragment: the host HelpCentreActivity viewed as its
 * HelpCentreActivityInterface navigator, and a new VotePresenter wired to the fragment, the
 * fragment's event stream and the help-centre API.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.zendeskportal.vote.VoteContract;
import com.norrarex.zendeskportal.vote.VotePresenter;
import com.norrarex.zendeskportal.ui.DetailedArticleFragment;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class DetailedArticleFragmentModule
{
    @Provides
    public final HelpCentreActivityInterface provideHelpCentreNavigator(HelpCentreActivity paramHelpCentreActivity)
    {
        // A null activity throws before the cast, naming the parameter.
        Intrinsics.checkParameterIsNotNull(paramHelpCentreActivity, "activity");
        // Returns the same activity object, so HelpCentreActivity must implement
        // HelpCentreActivityInterface for this cast to succeed.
        return (HelpCentreActivityInterface)paramHelpCentreActivity;
    }

    @Provides
    public final VoteContract.Presenter provideHelpService(DetailedArticleFragment paramDetailedArticleFragment, HelpCentreApi helpCentreService)
    {
        Intrinsics.checkParameterIsNotNull(paramDetailedArticleFragment, "fragment");
        Intrinsics.checkParameterIsNotNull(helpCentreService, "helpCentreService");
        // observeEvents() is read once, here at provide time, and each call constructs a new
        // presenter.
        return (VoteContract.Presenter)new VotePresenter(paramDetailedArticleFragment, paramDetailedArticleFragment.observeEvents(), helpCentreService);
    }
}
