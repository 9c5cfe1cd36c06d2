/*
 * Shows a prompt screen with a toolbar skip item and an EmptyState that has an action button and a
 * link button, and forwards each of them to the card-action presenter. Skip calls onRemove, the
 * action button calls onSetDefault and the link button calls onEdit. The fragment's view callbacks
 * are showRemove, showEdit and showSetDefault. showRemove opens the app notification settings and
 * then reports to the home view. showEdit only reports to the home view. showSetDefault opens the
 * privacy notice page in a browser. Views are looked up through an id-keyed cache, which is
 * emptied when the view is destroyed.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.EmptyState;
import com.norrarex.norrarex.ui.cards.CardActionContract;
import com.norrarex.norrarex.ui.activities.HomeView;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsPromptFragment extends PublishLifecycleFragment implements CardActionContract.CardActionView {

	/**
	 * Kotlin-style companion: newInstance builds the fragment with no arguments bundle.
	 */
	public static final Companion Companion = new Companion(null);

	@NotNull
	@Inject
	public CardActionContract.CardActionPresenter presenter;

	/**
	 * Throws instead of returning null when injection has not yet run, which is before onAttach.
	 */
	@NotNull
	public final CardActionContract.CardActionPresenter getPresenter() {
		CardActionContract.CardActionPresenter cardActionPresenter = this.presenter;
		if (cardActionPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		return cardActionPresenter;
	}

	@NotNull
	@Inject
	public HomeView activityInteractionListener;

	/**
	 * Maps a view id to its View; it is created on first lookup and cleared in onDestroyView so
	 * views from a destroyed hierarchy are not handed out again.
	 */
	private HashMap viewCache;

	@Override
	public void onAttach(@NotNull Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		// Injection runs before super.onAttach, so presenter and activityInteractionListener are
		// set before any later lifecycle callback or click can read them.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// With no container the fragment gets no view at all, and Android then skips
		// onViewCreated, so no listeners are set up.
		return container != null ? ViewGroupExtensionsKt.inflateView(container, R.layout.fragment_post_card_link_notifications_prompt) : null;
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		setupToolbar();
		setupPromptListeners();
	}

	@Override
	public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
		Intrinsics.checkParameterIsNotNull(menu, "menu");
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// The same menu is also inflated straight into the toolbar in setupToolbar.
		inflater.inflate(R.menu.menu_post_card_link_notifications, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private final void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewCached(R.id.post_card_link_notifications_toolbar);
		toolbar.inflateMenu(R.menu.menu_post_card_link_notifications);
		// Toolbar clicks go through onOptionsItemSelected, so the skip item acts the same whether
		// it comes from the toolbar or the options menu.
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public final boolean onMenuItemClick(MenuItem it) {
				NotificationsPromptFragment notificationsPromptFragment = NotificationsPromptFragment.this;
				Intrinsics.checkExpressionValueIsNotNull(it, "it");
				return notificationsPromptFragment.onOptionsItemSelected(it);
			}
		});
	}

	/**
	 * Both listeners call getPresenter at click time, so they fail loudly if the presenter was
	 * never injected.
	 */
	private final void setupPromptListeners() {
		((EmptyState) findViewCached(R.id.post_card_link_notifications_prompt)).setActionButtonClickListener(new Function0<Unit>() {
			@Override
			public Unit invoke() {
				getPresenter().onSetDefault();
				return Unit.INSTANCE;
			}
		});
		((EmptyState) findViewCached(R.id.post_card_link_notifications_prompt)).setLinkButtonClickListener(new Function0<Unit>() {
			@Override
			public Unit invoke() {
				getPresenter().onEdit();
				return Unit.INSTANCE;
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(@NotNull MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		boolean result = false;
		// Only the skip item is consumed here; any other item goes to the superclass, and its
		// result is returned.
		if (item.getItemId() == R.id.post_card_link_notifications_skip) {
			CardActionContract.CardActionPresenter cardActionPresenter = this.presenter;
			if (cardActionPresenter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("presenter");
			}
			cardActionPresenter.onRemove();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void showRemove() {
		// The settings screen is opened first, and the home view's showError is called after it.
		ContextExtensionsKt.openAppNotificationsSettings(requireSafeContext());
		HomeView homeView = this.activityInteractionListener;
		if (homeView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("activityInteractionListener");
		}
		homeView.showError();
	}

	@Override
	public void showEdit() {
		HomeView homeView = this.activityInteractionListener;
		if (homeView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("activityInteractionListener");
		}
		homeView.showError();
	}

	@Override
	public void showSetDefault() {

		// getContext is null once the fragment is detached; in that case nothing is opened and no
		// error is shown.
		Context context = getContext();
		if (context != null) {
			String privacyNoticeUrl = getString(R.string.privacy_notice_url);
			Intrinsics.checkExpressionValueIsNotNull(privacyNoticeUrl, "getString(R.string.privacy_notice_url)");
			ContextExtensionsKt.openBrowser(context, privacyNoticeUrl);
		}

	}

	/**
	 * Lookup order: cache, then the root view; with no root it returns null without caching. An id
	 * not found in the layout is stored as null, so it is searched again on every call.
	 */
	@Override
	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void clearViews() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public void onDestroyView() {
		// Cache is emptied after the superclass has torn down the view hierarchy.
		super.onDestroyView();
		clearViews();
	}

	public static final class Companion {

		public final NotificationsPromptFragment newInstance() {
			return new NotificationsPromptFragment();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
