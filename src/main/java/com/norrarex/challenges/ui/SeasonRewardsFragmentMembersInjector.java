/*
 * Takes a SeasonDetailPresenter from its provider and assigns it to a SeasonRewardsFragment's
 * presenter field. injectMembers casts its argument to that fragment, so any other type throws
 * ClassCastException. A new get() is made for every injection.
 */
package com.norrarex.challenges.ui;

import com.norrarex.challenges.seasons.SeasonDetailContract.SeasonDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonRewardsFragmentMembersInjector implements MembersInjector {
    //region PresenterProperty
    private Provider<SeasonDetailPresenter> presenter;
    public static void setPresenter(SeasonRewardsFragment instance, SeasonDetailPresenter presenter) {
        instance.presenter = presenter;
    }
    //endregion


    //region _
    @Override
    public void injectMembers(Object obj) {
        injectFields((SeasonRewardsFragment)obj);
    }


    public void injectFields(SeasonRewardsFragment seasonRewardsFragment) {
        setPresenter(seasonRewardsFragment, presenter.get());
    }
    //endregion
}
