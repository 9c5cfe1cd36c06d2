/*
 * Renders the pay screen for its injected WalletYoyoPresenter: the card switcher, barcode,
 * balance, notification board and card-declined dialog. It acts as the WalletYoyoView that the
 * presenter drives. Dagger fills the fields in onCreate. onViewCreated sets up the switcher and
 * notifies the presenter. onActivityCreated asks the presenter to load cards and card details and
 * to show the bottom sheet if needed. onStop disposes the presenter. Views are reached through
 * findViewCached, which keeps lookups in viewCache until clearViews empties it in onDestroyView.
 */
package com.norrarex.wallet.walletYoyo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.wallet.R;
import com.norrarex.wallet.container.WalletBottomSheetFragment;
import com.norrarex.wallet.notification.NotificationFragment;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.ui.views.BarcodeView;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.CardDrawableMapper;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletYoyoFragment extends PublishLifecycleFragment implements WalletYoyoView {
    @Inject
    public WalletYoyoPresenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public Navigator mainNavigator;
    @Inject
    public AnalyticsStrings2 analyticsStringValue;
    @Inject
    public AppConfigService appConfigService;
    /**
     * Created lazily by findViewCached. Holds views from the current view hierarchy and is emptied
     * when that hierarchy is destroyed.
     */
    private HashMap viewCache;

    @Override
    public void showError(Throwable error) {
        // Delegates to ErrorView.ErrorDefaults.handleError through the view interface's static
        // helper.
        ViewDefaults.showError((WalletYoyoView) this, error);
    }

    public final Navigator getMainNavigator() {
        return this.mainNavigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and services are set before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop releases the presenter's subscriptions. They are only requested again by the
        // load calls in onViewCreated and onActivityCreated.
        this.presenter.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wallet_yoyo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WalletCardDetails cardDetails = (WalletCardDetails) this.findViewCached(R.id.wallet_card_details);
        // This screen hides the full card-details block and shows the compact switcher row in its
        // place.
        ViewExtensionsKt.goneView(cardDetails);
        View cardSwitcher = this.findViewCached(R.id.wallet_yoyo_card_switcher);
        ViewExtensionsKt.showView(cardSwitcher);
        // Tapping the switcher opens the same bottom sheet as showCardSwitcherDialog. If the
        // fragment has no fragment manager, nothing happens.
        this.findViewCached(R.id.wallet_yoyo_card_switcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentManager fragmentManager = WalletYoyoFragment.this.getFragmentManager();
                if (fragmentManager != null) {
                    (new WalletBottomSheetFragment()).show(fragmentManager, "YOYO_MODAL_DIALOG");
                }

            }
        });
        this.presenter.onViewCreated();

        // The powered-by image stays visible only when the app is neither white-label nor
        // partner-branded. If either flag is true, execution reaches the goneView below.
        if (!this.appConfigService.isWhiteLabel()) {
            if (!this.appConfigService.isPartnerBranded()) {
                return;
            }
        }

        ImageView poweredImage = (ImageView) this.findViewCached(R.id.wallet_powered_iv);
        ViewExtensionsKt.goneView(poweredImage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen view is tracked on every onStart, so returning to the fragment records it
        // again.
        this.analytics.trackScreen(this.analyticsStringValue.getPayNowScreen());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is asked for payment cards, then card details, then the bottom-sheet
        // check, in that order, once the activity exists.
        this.presenter.loadPaymentCards();
        this.presenter.loadCardDetails();
        this.presenter.showBottomSheetIfNeeded();
    }

    @Override
    public void clearCardDetails() {
        ((WalletCardDetails) this.findViewCached(R.id.wallet_card_details)).clearCardDetails();
    }

    @Override
    public void showCardSwitcherText(String text, boolean alreadyFormatted) {
        TextView switcherText;
        if (alreadyFormatted) {
            switcherText = (TextView) this.findViewCached(R.id.layout_card_switcher_tv);
            switcherText.setText(text);
        } else {
            switcherText = (TextView) this.findViewCached(R.id.layout_card_switcher_tv);
            switcherText.setText(this.getResources().getString(R.string.obfuscated_card_number_text, new Object[]{text}));
        }

    }

    @Override
    public void showCardType(CardType cardType) {
        ((ImageView) this.findViewCached(R.id.layout_card_switcher_iv)).setImageResource(CardDrawableMapper.getCardDrawable(cardType));
    }

    @Override
    public void showBarcode(OtpConfig payment) {
        ((BarcodeView) this.findViewCached(R.id.wallet_yoyo_qr_code)).displayCode(payment);
    }

    @Override
    public void showMessage(String errorMessage) {
        Snackbar.make((ConstraintLayout) this.findViewCached(R.id.wallet_root), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNoCards() {
    }

    @Override
    public void showNotificationBoard() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace puts a new NotificationFragment into the container on every call. commit
        // schedules the transaction rather than running it immediately.
        transaction.replace(R.id.wallet_notification_board, new NotificationFragment());
        transaction.commit();
        // With the board showing, the balance label and amount are hidden and the scan hint is
        // shown.
        TextView balanceText = (TextView) this.findViewCached(R.id.wallet_card_balance_text);
        ViewExtensionsKt.goneView(balanceText);
        TextView scanText = (TextView) this.findViewCached(R.id.wallet_scan_text);
        ViewExtensionsKt.showView(scanText);
        TextView balanceAmountText = (TextView) this.findViewCached(R.id.wallet_card_balance_amount_text);
        ViewExtensionsKt.goneView(balanceAmountText);
    }

    @Override
    public void hideNotificationBoard() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The current child is looked up through the container id. If none is found, an empty
        // transaction is committed.
        Fragment notificationBoard = this.getChildFragmentManager().findFragmentById(R.id.wallet_notification_board);
        if (notificationBoard != null) {
            transaction.remove(notificationBoard);
        }

        transaction.commit();
        // After the removal, the balance label and amount stay hidden and the scan hint stays
        // visible, the same visibility that showNotificationBoard sets.
        TextView balanceText = (TextView) this.findViewCached(R.id.wallet_card_balance_text);
        ViewExtensionsKt.goneView(balanceText);
        TextView scanText = (TextView) this.findViewCached(R.id.wallet_scan_text);
        ViewExtensionsKt.showView(scanText);
        TextView balanceAmountText = (TextView) this.findViewCached(R.id.wallet_card_balance_amount_text);
        ViewExtensionsKt.goneView(balanceAmountText);
    }

    @Override
    public void showBalance(Balance balance) {
        TextView balanceText = (TextView) this.findViewCached(R.id.wallet_card_balance_text);
        ViewExtensionsKt.showView(balanceText);
        // Showing the balance swaps the scan hint for the balance label and amount.
        TextView balanceAmountText = (TextView) this.findViewCached(R.id.wallet_card_balance_amount_text);
        ViewExtensionsKt.showView(balanceAmountText);
        TextView scanText = (TextView) this.findViewCached(R.id.wallet_scan_text);
        ViewExtensionsKt.goneView(scanText);
        TextView amountText = (TextView) this.findViewCached(R.id.wallet_card_balance_amount_text);
        // The trailing arguments follow Kotlin's default-argument bridge, in which the int mask
        // chooses which parameters use their defaults.
        amountText.setText(CurrencyFormatter.formatCurrency$default(balance.getCurrency(), Double.valueOf(balance.getTotal()), null, false, 12, null));
        // Every showBalance call also shows the card-declined modal, unless the fragment has no
        // fragment manager. Its primary button clears the main navigation stack, while the
        // secondary button and cancel run no-op actions. The dialog is tagged with the name of
        // PushType.CARD_DECLINED.
        FragmentManager it = this.getFragmentManager();
        if (it != null) {
            ModalDialogFragment dialog = new ModalDialogFragment();
            String title = this.getResources().getString(R.string.wallet_card_declined_notification_title);
            ModalDialogFragment declinedDialog = dialog.withTitle(title).withDescription(Integer.valueOf(R.string.wallet_card_declined_notification_description), null).withImage(R.drawable.wallet_card_declined).withButtonText(R.string.wallet_card_declined_notification_action).withSecondaryListener(DeclineConfirmAction.INSTANCE).withPrimaryListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    this.invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    WalletYoyoFragment.this.getMainNavigator().clearNavigationStack();
                }
            }).withCancelListener(DeclineDismissAction.INSTANCE);
            declinedDialog.show(it, PushType.CARD_DECLINED.name());
        }

    }

    @Override
    public void showCardSwitcherDialog() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            (new WalletBottomSheetFragment()).show(fragmentManager, "YOYO_MODAL_DIALOG");
        }

    }

    @Override
    public void clearViews() {
        // Emptying the cache forces fresh lookups, so views from a destroyed hierarchy are not
        // handed out for a new one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cached views from the old hierarchy are dropped.
        this.clearViews();
    }

    // Looks a view up by id in the fragment's root view once and keeps it for later calls
    @Override
    public View findViewCached(int id) {
        View view;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached. A later call tries again.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is stored as null, so the next call for that id
            // looks it up again.
            this.viewCache.put(id, view);
        }

        return view;
    }

}
