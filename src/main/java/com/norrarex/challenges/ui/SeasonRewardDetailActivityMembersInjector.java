/*
 * Copies an AppConfigService and a RewardDetailPresenter from two providers into a
 * SeasonRewardDetailActivity's fields. injectMembers casts its argument to that activity, so any
 * other type throws ClassCastException, and then calls injectFields. The static setters perform
 * the same assignments directly with given values.
 */
package com.norrarex.challenges.ui;

import com.norrarex.challenges.seasons.RewardDetailContract.RewardDetailPresenter;
import com.norrarex.norrarex.services.AppConfigService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonRewardDetailActivityMembersInjector implements MembersInjector {
    //region SessionProperty
    private Provider<AppConfigService> sessionProvider;
    public static void setSession(SeasonRewardDetailActivity instance, AppConfigService session) {
        instance.appConfigSerivce = session;
    }
    //endregion


    //region PresenterProperty
    private Provider<RewardDetailPresenter> presenterProvider;
    public static void setPresenter(SeasonRewardDetailActivity instance, RewardDetailPresenter presenter) {
        instance.presenter = presenter;
    }
    //endregion


    //region _
    @Override
    public void injectMembers(Object obj) {
        injectFields((SeasonRewardDetailActivity)obj);
    }


    /**
     * The session is assigned before the presenter, and each provider's get() is called once per
     * injection.
     */
    public void injectFields(SeasonRewardDetailActivity seasonRewardDetailActivity) {
        setSession(seasonRewardDetailActivity, sessionProvider.get());
        setPresenter(seasonRewardDetailActivity, presenterProvider.get());
    }
    //endregion
}
