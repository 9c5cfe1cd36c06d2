/*
 * Declares a Dagger subcomponent that injects TransactionDetailActivity using
 * TransactionDetailModule. Its builder is bound as an AndroidInjector.Factory for Activity, so
 * dagger.android creates the subcomponent when that activity is injected.
 */
package com.norrarex.activityfeed.injection;

import android.app.Activity;

import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TransactionDetailBindingModule.TransactionDetailSubcomponent.class)
public abstract class TransactionDetailBindingModule {

    private TransactionDetailBindingModule() {
    }

    @Subcomponent(modules = TransactionDetailModule.class)
    public interface TransactionDetailSubcomponent extends AndroidInjector<TransactionDetailActivity> {

        @Subcomponent.Builder
        abstract class TransactionDetailSubcomponentBuilder extends AndroidInjector.Builder<TransactionDetailActivity> {
        }
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder activity);
}
