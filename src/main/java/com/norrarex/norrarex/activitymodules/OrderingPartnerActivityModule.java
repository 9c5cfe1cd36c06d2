/*
 * Registers a Dagger subcomponent that injects OrderingPartnerActivity with the bindings of
 * OrderingPartnerModule. The single @Binds method widens that subcomponent's builder to an
 * AndroidInjector.Factory for activities, so injection is driven through the factory type.
 */
package com.norrarex.norrarex.activitymodules;

import android.app.Activity;

import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {
                OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent.class
        }
)
public abstract class OrderingPartnerActivityModule {


    private OrderingPartnerActivityModule() {}


    /**
     * Binds the injector factory for {@link OrderingPartnerActivity}.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder builder);

    /**
     * Subcomponent that injects {@link OrderingPartnerActivity}.
     */
    @Subcomponent(modules = {com.norrarex.norrarex.orderingPartner.di.OrderingPartnerModule.class})
    public interface OrderingPartnerActivitySubcomponent extends AndroidInjector<OrderingPartnerActivity> {
        // Dagger generates this builder's implementation, and AndroidInjector.Builder takes the
        // OrderingPartnerActivity instance as its seed, which is how the activity reaches the
        // subcomponent before injection.
        @Subcomponent.Builder
        abstract class OrderingPartnerActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderingPartnerActivity> {
        }
    }
}
