package com.norrarex.ordering.di;

import android.app.Activity;

import com.norrarex.ordering.ui.OrderingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The Class OrderingActivityBindingModule
 */
@Module(subcomponents = OrderingActivityBindingModule.OrderingActivitySubcomponent.class)
public abstract class OrderingActivityBindingModule {

    /**
     * Instantiates a new ordering activity binding module.
     */
    private OrderingActivityBindingModule() {
    }

    /**
     * Bind activity injector dagger injector.
     *
     * @param builder the builder
     * @return the dagger injector
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjector(OrderingActivitySubcomponent.OrderingActivitySubcomponentBuilder builder);

    /**
     * The Interface OrderingActivitySubcomponent
     */
    @Subcomponent(modules = {OrderingPlaceholder.class, OrderingEmptyModule.class})
    public interface OrderingActivitySubcomponent extends AndroidInjector<OrderingActivity> {

        /**
         * The Class OrderingActivitySubcomponentBuilder
         */
        @Subcomponent.Builder
        abstract class OrderingActivitySubcomponentBuilder extends AndroidInjector.Builder<OrderingActivity> {
        }
    }
}
