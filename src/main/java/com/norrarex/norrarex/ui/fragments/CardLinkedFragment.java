/*
 * Shows the screen that follows linking a payment card and lets the user go on to Google Pay or to
 * another linking method. The card arrives as a parcelable argument set by Companion.newInstance
 * and is handed to the presenter in onViewCreated. The presenter then drives the screen by calling
 * back the GooglePayView methods, which set the title, description, footer, image and button of a
 * single layout. Injection happens in onAttach, so presenter, activityListener and
 * googlePayService are set before any view callback runs. Views are looked up through
 * findViewCached, whose cache is emptied in onDestroyView, and the presenter is disposed in
 * onStop.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.wallet.PaymentData;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.cards.GooglePayContract;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.activities.HomeView;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.utils.TextStyleUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.ViewGroupExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A subclass of {@link PublishLifecycleFragment} used to show
 * the card linked screen to users.
 */
public final class CardLinkedFragment extends PublishLifecycleFragment implements GooglePayContract.GooglePayView {
    /**
     * The single shared Companion, built through the marker constructor with null; newInstance is
     * reached through it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Receives every user action from this screen and is disposed in onStop;
     * CardLinkedFragment_MembersInjector writes it during onAttach.
     */
    @Inject
    public GooglePayContract.GooglePayPresenter presenter;
    
    /**
     * Host screen used only to show and hide its loading state from showCardsLoaded and
     * showAddCardPrompt.
     */
    @Inject
    public HomeView activityListener;
    
    /**
     * Turns the PaymentData taken from a Google Pay result intent into the BodyGooglePay body that
     * is passed to the presenter.
     */
    @Inject
    public GooglePayGateway googlePayService;

    /**
     * Raw map from view id to View, created lazily by findViewCached and emptied by clearViews.
     */
    private HashMap viewCache;

    @Override
    public void showError(Throwable error) {
        // Delegates to the default error handling of the GooglePayView contract, passing this
        // fragment as the view.
        GooglePayContract.GooglePayView.ErrorHandling.handleError(this, error);
    }

    /**
     * Used by the click listeners below, so they read the current presenter field at click time.
     */
    public final GooglePayContract.GooglePayPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Inject dependencies before attaching.
     */
    @Override
    public void onAttach(Context context) {
        // Injection must come before super.onAttach so the @Inject fields are filled before any
        // later lifecycle callback reads them; without it presenter would be null in
        // onViewCreated.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Inflate the CardLinkedFragment layout into the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container no view is created, so onViewCreated is not called and the presenter
        // never receives the card.
        return container != null ? ViewGroupExtensionsKt.inflateView(container, R.layout.fragment_card_linked) : null;
    }

    /**
     * Once the view has been created pass the card from the arguments to the presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GooglePayContract.GooglePayPresenter googlePayPresenter = this.presenter;
        Bundle arguments = getArguments();
        // The key must match the one written by Companion.newInstance; with no arguments the
        // presenter is given null instead of a card.
        googlePayPresenter.onCardDisplayed(arguments != null ? (PaymentCard) arguments.getParcelable("card_linked_extra") : null);
    }

    /**
     * Dispose the presenter when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        GooglePayContract.GooglePayPresenter googlePayPresenter = this.presenter;
        googlePayPresenter.dispose();
    }

    /**
     * Bind the button of the fragment
     */
    @Override
    public void showCardDetails(final PaymentCard card) {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.card_linked_fragment_button);
        // The listener captures this card, so a click reports the card passed to this call until
        // showSingleGooglePayCard or showSingleDigitalCard replaces the listener.
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().onCardSelected(card);
            }
        });
    }

    @Override
    public void showCardsLoaded() {
        HomeView homeView = this.activityListener;
        // Despite the name, this shows the host's loading indicator, not the fragment's own
        // progress bar.
        homeView.showLoading();
    }

    @Override
    public void showAddCardPrompt() {
        HomeView homeView = this.activityListener;
        // Hides the host's loading indicator that showCardsLoaded shows.
        homeView.hideLoading();
    }

    /**
     * Tells the presenter whether notifications are enabled or disabled.
     */
    @Override
    public void showAddCard() {
        GooglePayContract.GooglePayPresenter googlePayPresenter = this.presenter;
        Context requireSafeContext = requireSafeContext();
        // Enabled notifications lead to onCardsLoaded and disabled ones to onAddCardClicked.
        if (ContextExtensionsKt.areNotificationsEnabled2(requireSafeContext)) {
            googlePayPresenter.onCardsLoaded();
        } else {
            googlePayPresenter.onAddCardClicked();
        }
    }

    @Override
    public void hideDigitalCard() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        // hideDigitalCard and hideNoCardOptions write the same footer view, so whichever the
        // presenter calls last decides its text.
        appCompatTextView.setText(getResources().getString(R.string.card_linked_regular_footer));
    }

    @Override
    public void hideNoCardOptions() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        appCompatTextView.setText(getResources().getString(R.string.card_linked_google_pay_footer));
    }

    @Override
    public void hideCards() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        // hideCards, hideGooglePay and both single-card methods write the same title view; the
        // last call wins.
        appCompatTextView.setText(getResources().getString(R.string.card_linked_regular_title));
    }

    @Override
    public void hideGooglePay() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        appCompatTextView.setText(getResources().getString(R.string.card_linked_google_pay_title));
    }

    @Override
    public void showDigitalCardVerified(String cardType, String last4Digits) {
        // Verified cards use the single description string and unverified ones the multiple one;
        // the Google Pay pair below follows the same rule.
        setDescriptionText(R.string.card_linked_regular_cll_description_single, cardType, last4Digits);
    }

    @Override
    public void showDigitalCardUnverified(String cardType, String last4Digits) {
        setDescriptionText(R.string.card_linked_regular_cll_description_multiple, cardType, last4Digits);
    }

    @Override
    public void showNoCardOptions() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        appCompatTextView.setText(getResources().getString(R.string.card_linked_regular_description));
    }

    @Override
    public void showGooglePayCardUnverified(String cardType, String last4Digits) {
        setDescriptionText(R.string.card_linked_google_pay_description_multiple, cardType, last4Digits);
    }

    @Override
    public void showGooglePayCardVerified(String cardType, String last4Digits) {
        setDescriptionText(R.string.card_linked_google_pay_description_single, cardType, last4Digits);
    }

    /**
     * Builds textOne, cardType, last4Digits and textTwo joined by single spaces, where textTwo is
     * stringRes formatted with the app name as its one argument, then colours the card part and
     * writes the result to the description view. cardType and last4Digits must be non-null, as
     * their lengths are read.
     */
    private final void setDescriptionText(int stringRes, String cardType, String last4Digits) {
        String textOne = getResources().getString(R.string.card_linked_collect_loyalty);
        String textTwo = getResources().getString(stringRes, new Object[]{getResources().getString(R.string.app_name)});
        StringBuilder sb = new StringBuilder();
        sb.append(textOne);
        sb.append(" ");
        sb.append(cardType);
        sb.append(" ");
        sb.append(last4Digits);
        sb.append(" ");
        sb.append(textTwo);
        SpannableString spannableString = new SpannableString(sb.toString());
        Context requireSafeContext2 = requireSafeContext();
        // With textOne of 10 characters, cardType "Visa" and last4Digits "1234", the text holds
        // textOne at 0-9, a space at 10, "Visa" at 11-14, a space at 15, "1234" at 16-19 and a
        // space at 20, so start is 11 and the end passed is 10 + 4 + 4 + 3 = 21.
        int length = textOne.length() + 1;
        int length2 = textOne.length();
        int length3 = cardType.length();
        int length4 = last4Digits.length();
        int colorRes = R.color.alligator_primary;
        // Colour the card type and last digits
        TextStyleUtils.setColor(spannableString, requireSafeContext2, length, length2 + length3 + length4 + 3, colorRes);

        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        appCompatTextView.setText(spannableString);
    }

    @Override
    public void showSingleGooglePayCard() {
        // Hides the footer and shows the skip link before the title, description, button and image
        // switch to the Google Pay link state.
        showSkipOption();
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        appCompatTextView.setText(getResources().getString(R.string.card_linked_google_pay_link_title));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        appCompatTextView2.setText(getResources().getString(R.string.card_linked_google_pay_link_description));
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.card_linked_fragment_button);
        appCompatButton.setText(appCompatButton.getResources().getString(R.string.card_linked_google_pay_link_button));
        // This replaces the listener set by showCardDetails; after this call the button no longer
        // calls onCardSelected.
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clicking asks the presenter to check Google Pay readiness instead of selecting
                // the card.
                getPresenter().checkReadyToPay();
            }
        });
        ((AppCompatImageView) findViewCached(R.id.card_linked_fragment_iv)).setImageResource(R.drawable.ic_card_linked_google_pay);
    }

    /**
     * Null data is ignored, so the presenter gets no call at all for an empty result; otherwise
     * the PaymentData extracted from the intent is parsed by googlePayService and the resulting
     * body goes to the presenter.
     */
    public final void onGooglePayResult(Intent data) {
        if (data != null) {
            PaymentData fromIntent = PaymentData.getFromIntent(data);
            GooglePayGateway googlePayGateway = this.googlePayService;
            BodyGooglePay parsePaymentData = googlePayGateway.parsePaymentData(fromIntent);
            GooglePayContract.GooglePayPresenter googlePayPresenter = this.presenter;
            googlePayPresenter.onGooglePayResult(parsePaymentData);
        }
    }

    @Override
    public void showMessage(String errorMessage) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        // The title view serves only as the anchor the snackbar attaches to.
        ViewExtensionsKt.showSnackbar(appCompatTextView, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void showLinkFailed() {
        // Reports a Google Pay link failure through the same snackbar path as showMessage.
        String string = getString(R.string.card_link_error_google_pay);
        showMessage(string);
    }

    @Override
    public void showSingleDigitalCard() {
        // Same layout switch as showSingleGooglePayCard, but for the physical card link state.
        showSkipOption();
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_title);
        appCompatTextView.setText(getResources().getString(R.string.card_linked_physical_card_link_title));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_description);
        appCompatTextView2.setText(getResources().getString(R.string.card_linked_physical_card_link_description));
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.card_linked_fragment_button);
        appCompatButton.setText(appCompatButton.getResources().getString(R.string.card_linked_physical_card_link_button));
        // Replaces any earlier button listener, as in showSingleGooglePayCard, so the button acts
        // on the most recent state shown.
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clicking asks the presenter for the alternative linking method rather than
                // Google Pay.
                getPresenter().onAlternativeMethod();
            }
        });
        ((AppCompatImageView) findViewCached(R.id.card_linked_fragment_iv)).setImageResource(R.drawable.ic_card_linked);
    }

    /**
     * Shared by both single-card states: hides the footer, shows the underlined skip link and
     * routes its click to the presenter's showFallback.
     */
    private final void showSkipOption() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.card_linked_fragment_footer);
        ViewExtensionsKt.hideView(appCompatTextView);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.card_linked_skip_for_now);
        ViewExtensionsKt.showView(appCompatTextView2);
        TextViewKt.underlineFullText(appCompatTextView2);
        appCompatTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().showFallback();
            }
        });
    }

    /**
     * Open the modal screen.
     *
     * @param source String source of the screen.
     */
    @Override
    public void showAlternativeMethod(String source) {
        // Starts the link-card modal with the presenter's source and false as the third argument
        // of createLinkCardIntent.
        startActivity(ModalActivity.Companion.createLinkCardIntent(requireSafeContext(), source, false));
    }

    /**
     * Hide the loading progress bar.
     */
    @Override
    public void hideLoading() {
        // Acts on the fragment's own progress bar, unlike showAddCardPrompt, which uses the
        // host's.
        getProgressBar().hide();
    }

    /**
     * Show the loading progress bar.
     */
    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    /**
     * Static inner class that is used to create a new instance of CardLinkedFragment.
     */
    public static final class Companion {
        /**
         * Only forwards to the private constructor; the static Companion field is built through
         * it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * @param card Current PaymentCard. - Bundle value that is passed in, to the newly
         *             created instance.
         */
        public final CardLinkedFragment newInstance(PaymentCard card) {
            // Stores the card under "card_linked_extra", the key onViewCreated reads; a null card
            // reaches the presenter as null.
            CardLinkedFragment cardLinkedFragment = new CardLinkedFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("card_linked_extra", card);
            cardLinkedFragment.setArguments(bundle);
            return cardLinkedFragment;
        }
    }

    /**
     * Find cached view from hashmap and return or search parent layout and return if not present.
     *
     * @param id int id of the view to return.
     * @return cached view from hashmap.
     */
    @Override
    public View findViewCached(int id) {
        // The cache is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cached null counts as missing, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists or after it is destroyed there is nothing to search, so
                // null is returned and nothing is cached.
                return null;
            }
            view = view2.findViewById(id);
            // Stored even when findViewById returns null.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Clear cached view from hashmap.
     */
    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops findViewCached from returning views of the
        // old hierarchy once a new view is created.
        clearViews();
    }
}
