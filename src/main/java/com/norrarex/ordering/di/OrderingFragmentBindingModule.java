package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.AddNotesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The Class OrderingFragmentBindingModule
 */
@Module(subcomponents = OrderingFragmentBindingModule.OrderingFragmentSubcomponent.class)
public abstract class OrderingFragmentBindingModule {

    /**
     * Instantiates a new ordering fragment binding module.
     */
    private OrderingFragmentBindingModule() {
    }

    /**
     * Bind fragment injector dagger injector.
     *
     * @param builder the builder
     * @return the dagger injector
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(OrderingFragmentSubcomponent.OrderingFragmentSubcomponentBuilder builder);

    /**
     * The Interface OrderingFragmentSubcomponent
     */
    @Subcomponent(modules = OrderingFragmentModule.class)
    public interface OrderingFragmentSubcomponent extends AndroidInjector<AddNotesFragment> {

        /**
         * The Class OrderingFragmentSubcomponentBuilder
         */
        @Subcomponent.Builder
        abstract class OrderingFragmentSubcomponentBuilder extends AndroidInjector.Builder<AddNotesFragment> {
        }
    }
}
