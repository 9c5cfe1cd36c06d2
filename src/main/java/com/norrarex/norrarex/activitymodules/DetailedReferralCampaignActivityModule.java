/*
 * Registers a Dagger subcomponent that injects DetailedReferralCampaignAlligatorActivity, and
 * exposes that subcomponent's builder as the injector factory for activities.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.class
        }
)
public abstract class DetailedReferralCampaignActivityModule {

    private DetailedReferralCampaignActivityModule() {}

    // Dagger implements this abstract binding; requesting the factory yields the builder declared
    // below.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
        DetailedReferralCampaignActivitySubcomponent.DetailedReferralCampaignActivitySubcomponentBuilder paramDetailedReferralCampaignActivitySubcomponentBuilder);

    // Fully qualified on purpose: the ui.di module shares this class's simple name, so a plain
    // reference here would resolve to the enclosing activitymodules class instead.
    @Subcomponent(
        modules = {
                com.norrarex.norrarex.ui.di.DetailedReferralCampaignActivityModule.class
        }
    )
    public interface DetailedReferralCampaignActivitySubcomponent
            extends dagger.android.AndroidInjector<DetailedReferralCampaignAlligatorActivity> {

        @Subcomponent.Builder
        abstract class DetailedReferralCampaignActivitySubcomponentBuilder
                extends dagger.android.AndroidInjector.Builder<DetailedReferralCampaignAlligatorActivity> {
        }
    }
}
