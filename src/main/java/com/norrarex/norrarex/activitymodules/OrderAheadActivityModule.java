/*
 * Registers a Dagger subcomponent that injects OrderAheadActivity with the bindings of
 * OrderAheadModule. It also exposes that subcomponent's builder as an AndroidInjector.Factory for
 * activities, so code asking for a factory of that type can build the subcomponent and inject the
 * activity.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                OrderAheadActivityModule.OrderAheadActivitySubcomponent.class
        }
)
public abstract class OrderAheadActivityModule {


    // No instances are needed, because the module only declares an abstract binding and a
    // subcomponent.
    private OrderAheadActivityModule() {}


    /**
     * Binds the injector factory for {@link OrderAheadActivity}.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrderAheadActivitySubcomponent.OrderAheadActivitySubcomponentBuilder builder);

    /**
     * Subcomponent that injects {@link OrderAheadActivity}.
     */
    @Subcomponent(modules = {com.norrarex.norrarex.orderahead.di2.OrderAheadModule.class})
    public interface OrderAheadActivitySubcomponent extends AndroidInjector<OrderAheadActivity> {
        @Subcomponent.Builder
        abstract class OrderAheadActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderAheadActivity> {
        }
    }
}
