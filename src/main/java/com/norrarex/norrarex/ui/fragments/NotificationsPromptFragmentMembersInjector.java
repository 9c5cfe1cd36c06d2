package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.ui.cards.CardActionContract;
import com.norrarex.norrarex.ui.activities.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NotificationsPromptFragment's presenter, then activityInteractionListener, each from its
 * own provider. Both providers must be assigned before injectMembers runs.
 */
public final class NotificationsPromptFragmentMembersInjector implements MembersInjector<NotificationsPromptFragment> {

	private Provider<CardActionContract.CardActionPresenter> presenterProvider;

	private Provider<HomeView> activityListenerProvider;

	public NotificationsPromptFragmentMembersInjector(Provider<CardActionContract.CardActionPresenter> presenterProvider, Provider<HomeView> activityListenerProvider) {
		this.presenterProvider = presenterProvider;
		this.activityListenerProvider = activityListenerProvider;
	}

	@Override
	public void injectMembers(NotificationsPromptFragment paramNotificationsPromptFragment) {
		injectFields(paramNotificationsPromptFragment);
	}

	public void injectFields(NotificationsPromptFragment fragment) {

		injectPresenter(fragment, presenterProvider.get());
		injectActivityListener(fragment, activityListenerProvider.get());
	}

	public static void injectPresenter(NotificationsPromptFragment fragment, CardActionContract.CardActionPresenter presenter) {
		fragment.presenter = presenter;
	}

	public static void injectActivityListener(NotificationsPromptFragment fragment, HomeView activityListener) {
		fragment.activityInteractionListener = activityListener;
	}
}
