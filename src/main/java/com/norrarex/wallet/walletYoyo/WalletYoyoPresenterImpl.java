/*
 * Presenter for the wallet screen. It reads cards, balance, session and stored preferences through
 * WalletYoyoRepository, SessionStore and KeyValueStore, and pushes the results to WalletYoyoView.
 * loadCardDetails picks which card to show and stores its id under card_favorited_id.
 * loadPaymentCards then reads that id to build the barcode OtpConfig. onViewCreated zips balance
 * with the card-switcher flag into a WalletYoyoState and maps that state to a notification-board
 * action.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.context.BalanceUtils;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

public final class WalletYoyoPresenterImpl extends BasePresenter implements WalletYoyoPresenter {
	private final WalletYoyoView view;
	/**
	 * Passed to safeAsyncIo so each subscription follows the screen's lifecycle events.
	 */
	private final Observable<Lifecycle.Event> lifecycle;
	private final Navigator mainNavigator;
	/**
	 * Its refresh() is called when no session or seed is available for a barcode.
	 */
	private final RefreshController signOutService;
	private final SessionStore securedPreferenceService;
	private final WalletYoyoRepository interactor;
	private final ExperimentService experimentService;
	private final AppConfigService2 appConfigService;
	/**
	 * Holds card_favorited_id and should_open_bottom_sheet between calls.
	 */
	private final KeyValueStore preferenceService;

	// Shows the favourited card if it is still present, otherwise the first card, otherwise the empty state.
	private final void applyCard(List<PaymentCard> cards) {
		String fetchedCardId = this.preferenceService.getString("card_favorited_id");
		Iterator<PaymentCard> iterator = cards.iterator();
		PaymentCard favoritedCard = null;
		while (iterator.hasNext()) {
			PaymentCard card = iterator.next();
			if (Intrinsics.areEqual(card.getId(), fetchedCardId)) {
				favoritedCard = card;
				break;
			}
		}

		// Example: with stored id "b" and cards [a, b], card b is shown. If no card has the stored
		// id, or the stored id is "", the first card a is shown and showCard makes it the new
		// favourite.
		if (favoritedCard != null && !Intrinsics.areEqual(fetchedCardId, "")) {
			PaymentCard matchingCard = null;
			iterator = cards.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					throw new NoSuchElementException("Collection contains no element matching the predicate.");
				}
				PaymentCard card = iterator.next();
				if (Intrinsics.areEqual(card.getId(), fetchedCardId)) {
					matchingCard = card;
					break;
				}
			}

			if (matchingCard != null) {
				this.showCard(matchingCard);
			} else {
				this.refreshCards();
			}
		} else {
			// An empty list leads to refreshCards, which only shows the no-cards state and clears
			// the details.
			PaymentCard firstCard = kotlin.collections.CollectionsKt.firstOrNull(cards);
			if (firstCard != null) {
				this.showCard(firstCard);
			} else {
				this.refreshCards();
			}
		}
	}

	private final void refreshCards() {
		this.getView().showNoCards();
		this.getView().clearCardDetails();
	}

	private final void showCard(PaymentCard card) {
		// Writing the id here makes even a fallback first card the favourite, so later applyCard
		// and loadPaymentCards calls select it.
		this.preferenceService.putString("card_favorited_id", card.getId());
		CharSequence nickname = card.getNickname();
		// A null or whitespace-only nickname falls back to the last four digits. The flag is false
		// for last4 and true for a nickname.
		if (nickname == null || StringsKt.isBlank(nickname)) {
			this.getView().showCardSwitcherText(card.getLast4(), false);
		} else {
			String cardNickname = card.getNickname();
			this.getView().showCardSwitcherText(cardNickname, true);
		}
		CardType cardType = CardType.Companion.findByName(card.getType());
		this.getView().showCardType(cardType);
	}

	@Override
	public void loadCardDetails() {
		// safeAsyncIo binds the card stream to the lifecycle. The resulting Disposable is kept in
		// the base presenter's disposables list.
		Observable cards = ObservableExtensionsKt.safeAsyncIo(this.interactor.observePaymentCards(), this.getLifecycle());

		// Function reference to applyCard(List), as generated for Kotlin callable references
		final class ApplyCardFunction extends FunctionReference implements Function1 {
			@Override
			public Object invoke(Object cardList) {
				applyCard((List) cardList);
				return Unit.INSTANCE;
			}

			public final void applyCard(List<PaymentCard> cardList) {
				((WalletYoyoPresenterImpl) receiver).applyCard(cardList);
			}

			ApplyCardFunction(WalletYoyoPresenterImpl presenter) {
				super(1, presenter);
			}

			@Override
			public final String getName() {
				return "applyCard";
			}

			@Override
			public final KDeclarationContainer getOwner() {
				return Reflection.getOrCreateKotlinClass(WalletYoyoPresenterImpl.class);
			}

			@Override
			public final String getSignature() {
				return "applyCard(Ljava/util/List;)V";
			}
		}

		Function1 applyCard = new ApplyCardFunction(this);
		Consumer onCards = new FunctionConsumer(applyCard);
		Function1 displayError = new DisplayErrorFunction(this.getView());
		// List emissions go to applyCard, and stream errors go to the view's showError through
		// DisplayErrorFunction.
		Disposable it = cards.subscribe(onCards, new FunctionConsumer(displayError));
		List<Disposable> disposables = this.getDisposables();
		disposables.add(it);
	}

	@Override
	public void loadPaymentCards() {
		Session session = this.securedPreferenceService.getSession();
		// Without a session or with an empty Base64 seed, no barcode can be built, so control
		// falls through to signOutService.refresh().
		if (session != null && ((CharSequence) session.getBarcodeOtpSeedBase64()).length() != 0) {
			String favoritedCardId = this.preferenceService.getString("card_favorited_id");
			// A blank stored favourite id is passed as null. Otherwise the stored id selects the
			// card for the payment.
			OtpConfig otpConfig = this.interactor.createPayment(session, StringsKt.isBlank(favoritedCardId) ? null : favoritedCardId);
			this.getView().showBarcode(otpConfig);
			return;
		}

		this.signOutService.refresh();
	}

	private final void applyBalanceState(WalletYoyoState balanceState) {
		// LoadingState shows the notification board, a negative balance shows the amount, and
		// EmptyState hides the board. Any other state changes nothing.
		if (Intrinsics.areEqual(balanceState, LoadingState.INSTANCE)) {
			this.getView().showNotificationBoard();
		} else if (balanceState instanceof NegativeBalanceBanner) {
			this.getView().showBalance(((NegativeBalanceBanner) balanceState).getAmount());
		} else if (Intrinsics.areEqual(balanceState, EmptyState.INSTANCE)) {
			this.getView().hideNotificationBoard();
		}
	}

	@Override
	public void onViewCreated() {
		// zipWith pairs the nth balance with the nth flag. With WalletYoyoInteractorImpl, whose
		// flag stream takes one value, at most one state is produced.
		Observable<WalletYoyoState> balanceStates = this.interactor.observeBalance().zipWith(this.interactor.observeCardSwitcherEnabled(), new BiFunction<Balance, Boolean, WalletYoyoState>() {
			@Override
			public WalletYoyoState apply(Balance balance, Boolean cardSwitcherEnabled) {
				return resolveBalanceState(balance, cardSwitcherEnabled.booleanValue());
			}
		});
		ObservableExtensionsKt.safeAsyncIo(balanceStates, this.getLifecycle()).subscribe(new Consumer<WalletYoyoState>() {
			@Override
			public void accept(WalletYoyoState balanceState) {
				applyBalanceState(balanceState);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable error) {
				getView().showError(error);
			}
		});
	}

	private final WalletYoyoState resolveBalanceState(Balance balance, boolean cardSwitcherEnabled) {
		// Example: a true flag gives LoadingState whatever the balance. A false flag with a
		// negative balance gives NegativeBalanceBanner. A false flag with a null or non-negative
		// balance gives EmptyState.
		return cardSwitcherEnabled ? (WalletYoyoState)LoadingState.INSTANCE : (balance != null && BalanceUtils.isNegativeBalance(balance) ? (WalletYoyoState)(new NegativeBalanceBanner(balance)) : (WalletYoyoState)EmptyState.INSTANCE);
	}

	@Override
	public void showBottomSheetIfNeeded() {
		// The flag is cleared before the dialog is shown, so each stored true opens the dialog
		// only once.
		if (this.preferenceService.getBoolean("should_open_bottom_sheet")) {
			this.preferenceService.putBoolean("should_open_bottom_sheet", false);
			this.getView().showCardSwitcherDialog();
		}
	}

	public WalletYoyoView getView() {
		return this.view;
	}

	public Observable<Lifecycle.Event> getLifecycle() {
		return this.lifecycle;
	}

	public WalletYoyoPresenterImpl(WalletYoyoView view, Observable<Lifecycle.Event> lifecycle, Navigator mainNavigator, RefreshController signOutService, SessionStore securedPreferenceService, WalletYoyoRepository interactor, ExperimentService experimentService, AppConfigService2 appConfigService, KeyValueStore preferenceService) {
		super();
		this.view = view;
		this.lifecycle = lifecycle;
		this.mainNavigator = mainNavigator;
		this.signOutService = signOutService;
		this.securedPreferenceService = securedPreferenceService;
		this.interactor = interactor;
		this.experimentService = experimentService;
		this.appConfigService = appConfigService;
		this.preferenceService = preferenceService;
	}
}
