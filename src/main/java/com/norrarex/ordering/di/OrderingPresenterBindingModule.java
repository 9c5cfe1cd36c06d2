package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.AllergenInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The Class OrderingPresenterBindingModule
 */
@Module(subcomponents = OrderingPresenterBindingModule.OrderingPresenterSubcomponent.class)
public abstract class OrderingPresenterBindingModule {

    /**
     * Instantiates a new ordering presenter binding module.
     */
    private OrderingPresenterBindingModule() {
    }

    /**
     * Bind fragment injector dagger injector.
     *
     * @param builder the builder
     * @return the dagger injector
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindOrderingFragmentInjector(OrderingPresenterSubcomponent.OrderingPresenterSubcomponentBuilder builder);

    /**
     * The Interface OrderingPresenterSubcomponent
     */
    @Subcomponent(modules = OrderingPresenterModule.class)
    public interface OrderingPresenterSubcomponent extends AndroidInjector<AllergenInfoFragment> {

        /**
         * The Class OrderingPresenterSubcomponentBuilder
         */
        @Subcomponent.Builder
        abstract class OrderingPresenterSubcomponentBuilder extends AndroidInjector.Builder<AllergenInfoFragment> {
        }
    }
}
