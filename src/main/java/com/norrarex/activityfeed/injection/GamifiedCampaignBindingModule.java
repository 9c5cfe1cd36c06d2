/*
 * Declares a Dagger subcomponent that injects GamifiedCampaignActivity using
 * GamifiedCampaignModule. It binds the subcomponent's builder as an AndroidInjector.Factory for
 * Activity, so dagger.android can build the subcomponent when that activity is injected.
 */
package com.norrarex.activityfeed.injection;

import android.app.Activity;

import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent.class)
public abstract class GamifiedCampaignBindingModule {

    private GamifiedCampaignBindingModule() {
    }

    @Subcomponent(modules = GamifiedCampaignModule.class)
    public interface GamifiedCampaignSubcomponent extends AndroidInjector<GamifiedCampaignActivity> {

        @Subcomponent.Builder
        abstract class GamifiedCampaignSubcomponentBuilder extends AndroidInjector.Builder<GamifiedCampaignActivity> {
        }
    }

    /**
     * This factory is typed for android.app.Activity rather than Fragment, so it serves activity
     * injection, not fragment injection.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(GamifiedCampaignSubcomponent.GamifiedCampaignSubcomponentBuilder activity);
}
