/*
 * Declares a Dagger subcomponent that injects TransactionsFragment using ReviewFragmentModule. The
 * subcomponent's builder is bound as an AndroidInjector.Factory for Fragment, which dagger.android
 * uses to create the subcomponent when the fragment is injected.
 */
package com.norrarex.activityfeed.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.ui.feed.TransactionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReviewFragmentBindingModule.ReviewFragmentSubcomponent.class)
public abstract class ReviewFragmentBindingModule {

    private ReviewFragmentBindingModule() {
    }

    /**
     * ReviewFragmentModule is the only module here, so the transactions presenter is the binding
     * this subcomponent adds for the fragment.
     */
    @Subcomponent(modules = ReviewFragmentModule.class)
    public interface ReviewFragmentSubcomponent extends AndroidInjector<TransactionsFragment> {

        @Subcomponent.Builder
        abstract class ReviewFragmentSubcomponentBuilder extends AndroidInjector.Builder<TransactionsFragment> {
        }
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder stateBuilder);
}
