/*
 * Makes LinkCardFragment the card-entry view. The included binding module routes the card-entry
 * presenter interface to CardEntryPresenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.addcard.CardEntryContract;
import com.norrarex.norrarex.addcard.CardEntryPresenter;
import com.norrarex.norrarex.ui.fragments.LinkCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {FragmentViewModule.FragmentViewBindingModule.class})
public final class FragmentViewModule {

    @Module
    public interface FragmentViewBindingModule {
        /**
         * Requests for CardEntryContract.Presenter resolve to CardEntryPresenter with no factory
         * code of their own.
         */
        @Binds
        public CardEntryContract.Presenter bindFragmentPresenter(CardEntryPresenter entryPresenter);
    }

    @Provides
    public final CardEntryContract.View provideFragmentView(LinkCardFragment fragment) {
        return fragment;
    }
}
