/*
 * Dagger module installed in HelpCentreFragment's subcomponent. It exposes the host
 * HelpCentreActivity as its HelpCentreActivityInterface navigator. It also assembles an
 * ArticlesPresenterImpl from the fragment, the fragment's event stream, the help-centre API, a
 * key-value store and a support service.
 */
package com.norrarex.zendeskportal.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.zendeskportal.articles.ArticlesContract;
import com.norrarex.zendeskportal.articles.ArticlesContract.ArticlesPresenter;
import com.norrarex.zendeskportal.articles.ArticlesPresenterImpl;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class TicketServiceModule
{
    @Provides
    public final HelpCentreActivityInterface provideHelpCentreNavigator(HelpCentreActivity paramHelpCentreActivity)
    {
        // Kotlin runtime check: a null activity throws an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(paramHelpCentreActivity, "activity");
        // No new object is made: the navigator is the activity itself, so the cast needs
        // HelpCentreActivity to implement the interface.
        return (HelpCentreActivityInterface)paramHelpCentreActivity;
    }

    @Provides
    public final ArticlesPresenter provideTicketService(HelpCentreFragment paramHelpCentreFragment, HelpCentreApi helpCentreService, KeyValueStore sharedPreferenceServiceInterface, SupportService zendeskService)
    {
        // Inputs are checked in parameter order, and the first null throws with that parameter's
        // label.
        Intrinsics.checkParameterIsNotNull(paramHelpCentreFragment, "fragment");
        Intrinsics.checkParameterIsNotNull(helpCentreService, "helpCentreService");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        Intrinsics.checkParameterIsNotNull(zendeskService, "zendeskService");
        // The fragment serves as the ArticlesView and, through observeEvents() read once here, as
        // the event source; each call makes a new presenter.
        return (ArticlesPresenter)new ArticlesPresenterImpl((ArticlesContract.ArticlesView)paramHelpCentreFragment, paramHelpCentreFragment.observeEvents(), helpCentreService, sharedPreferenceServiceInterface, zendeskService);
    }
}
