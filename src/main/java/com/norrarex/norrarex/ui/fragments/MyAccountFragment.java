/*
 * Shows the signed-in user's account screen and lets the user edit it: first and last name inline,
 * date of birth through a picker, and email, password and phone through separate screens, plus an
 * optional linked payment card. Two injected presenters drive the screen. onResume asks the
 * personal-details presenter to load data, and results come back through the setter methods; the
 * card presenter answers through showCard or showNoCard. Listeners attached in onViewCreated
 * switch the name fields between a locked state and an edit state, and commit the text either on
 * the keyboard Done action or on a touch elsewhere. Views are looked up through a per-fragment
 * cache that onDestroyView empties, and onStop disposes both presenters.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.UnknownFlow;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.cardselection.CardSelectionContract;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.VerificationNavigationKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implements both the personal-details and the card-selection view contracts, so this one screen
 * receives callbacks from two presenters and routes errors from either through the same showError.
 */
public final class MyAccountFragment extends PublishLifecycleFragment implements PersonalDetailsContract.PersonalDetailsView, CardSelectionContract.View2 {
    /**
     * AndroidSupportInjection fills these fields in onCreate. Each getter and each direct read in
     * this class throws an uninitialized-property exception while a field is still null, so no
     * presenter or service may be used before onCreate has run.
     */
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public PersonalDetailsContract.PersonalDetailsPresenter accountPresenter;
    @Inject
    public AppConfigService2 appConfigService;
    @Inject
    public ExperimentService configStore;
    @Inject
    public CardSelectionContract.Presenter paymentCardPresenter;
    /**
     * Used only to supply the minimum register version that is passed on to the date-of-birth
     * dialog.
     */
    @Inject
    public SessionStore securePreferenceManager;
    /**
     * Maps view ids to views found in the current layout. findViewCached creates it lazily and
     * onDestroyView clears it, so a recreated view hierarchy never gets references from the old
     * one.
     */
    private HashMap viewCache;

    /**
     * Commits the first-name text to the presenter and then undoes everything the edit button's
     * listener enabled. It shows the edit button again, hides the keyboard, and turns off
     * focusable, long-click and focusable-in-touch-mode, so the field cannot be re-entered by
     * tapping it. The presenter is read first, so a missing presenter fails before any view
     * changes.
     */
    private final void finishFirstNameEdit() {
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter = this.accountPresenter;
        if (personalDetailsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "account_first_name_edittext");
        personalDetailsPresenter.updateFirstName(String.valueOf(textInputEditText.getText()));
        TextView textView = (TextView) findViewCached(R.id.account_first_name_edit_button);
        Intrinsics.checkExpressionValueIsNotNull(textView, "account_first_name_edit_button");
        ViewExtensionsKt.showView(textView);
        Context requireSafeContext = requireSafeContext();
        TextInputEditText textInputEditText2 = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "account_first_name_edittext");
        ContextExtensionsKt.hideKeyboard(requireSafeContext, textInputEditText2);
        TextInputEditText textInputEditText3 = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText3, "account_first_name_edittext");
        // These three flags together are what lock the field. The edit-button listener in
        // setupClickListeners sets the same three back to true, so any change here has to be
        // mirrored there.
        textInputEditText3.setFocusable(false);
        TextInputEditText textInputEditText4 = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText4, "account_first_name_edittext");
        textInputEditText4.setLongClickable(false);
        TextInputEditText textInputEditText5 = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText5, "account_first_name_edittext");
        textInputEditText5.setFocusableInTouchMode(false);
    }

    /**
     * Same sequence as finishFirstNameEdit, but for the last-name field and updateLastName. Keep
     * the two methods in step when changing either one.
     */
    private final void finishLastNameEdit() {
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter = this.accountPresenter;
        if (personalDetailsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "account_last_name_edittext");
        personalDetailsPresenter.updateLastName(String.valueOf(textInputEditText.getText()));
        TextView textView = (TextView) findViewCached(R.id.account_last_name_edit_button);
        Intrinsics.checkExpressionValueIsNotNull(textView, "account_last_name_edit_button");
        ViewExtensionsKt.showView(textView);
        Context requireSafeContext = requireSafeContext();
        TextInputEditText textInputEditText2 = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "account_last_name_edittext");
        ContextExtensionsKt.hideKeyboard(requireSafeContext, textInputEditText2);
        TextInputEditText textInputEditText3 = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText3, "account_last_name_edittext");
        textInputEditText3.setFocusable(false);
        TextInputEditText textInputEditText4 = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText4, "account_last_name_edittext");
        textInputEditText4.setLongClickable(false);
        TextInputEditText textInputEditText5 = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText5, "account_last_name_edittext");
        textInputEditText5.setFocusableInTouchMode(false);
    }

    /**
     * Static forwarders called by the editor-action and touch listeners in setupClickListeners;
     * each one only runs the matching private finish method on the given fragment.
     */
    public static final void onFirstNameSubmit(MyAccountFragment myAccountFragment) {
        myAccountFragment.finishFirstNameEdit();
    }

    public static final void onLastNameSubmit(MyAccountFragment myAccountFragment) {
        myAccountFragment.finishLastNameEdit();
    }

    /**
     * Errors are handed to the card-selection contract's shared error delegate, with this fragment
     * as the view, whichever presenter reported them.
     */
    @Override
    public void showError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        CardSelectionContract.View2.ErrorDelegate.handleError(this, th);
    }

    /**
     * Used by the anonymous listeners below. It throws instead of returning null if injection has
     * not run.
     */
    public final PersonalDetailsContract.PersonalDetailsPresenter getAccountPresenter() {
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter = this.accountPresenter;
        if (personalDetailsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        return personalDetailsPresenter;
    }

    public final CardSelectionContract.Presenter getPaymentCardPresenter() {
        CardSelectionContract.Presenter cardSelectionPresenter = this.paymentCardPresenter;
        if (cardSelectionPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentCardPresenter");
        }
        return cardSelectionPresenter;
    }

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        return analyticsTracker;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        if (analyticsStrings2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsString");
        }
        return analyticsStrings2;
    }

    /**
     * Injection runs before super.onCreate, so the presenter and service fields are already set
     * when base-class creation code and every later lifecycle callback run.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_account, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026ccount, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Listeners are attached here rather than in onCreateView, because findViewCached reads
        // getView(), which only returns the layout after onCreateView has returned.
        super.onViewCreated(view, bundle);
        setupClickListeners();
    }

    /**
     * Runs on every resume, including on return from the email, password, phone and verification
     * screens opened from here. The fields are therefore refilled with whatever the presenters
     * load at that point.
     */
    @Override
    public void onResume() {
        super.onResume();
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter = this.accountPresenter;
        if (personalDetailsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        personalDetailsPresenter.loadUserDetails();
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter2 = this.accountPresenter;
        if (personalDetailsPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        personalDetailsPresenter2.loadPhoneNumber();
        AppConfigService2 appConfigService2 = this.appConfigService;
        if (appConfigService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigService");
        }
        // When loyalty cards are disabled, the card presenter is never asked to load and the whole
        // card section is removed from the layout. When they are enabled, the early return leaves
        // the section visible for showCard or showNoCard to fill.
        if (appConfigService2.isLoyaltyCardEnabled()) {
            CardSelectionContract.Presenter cardSelectionPresenter = this.paymentCardPresenter;
            if (cardSelectionPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentCardPresenter");
            }
            cardSelectionPresenter.loadPaymentCard();
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.add_loyalty_card_wrapper);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "add_loyalty_card_wrapper");
        ViewExtensionsKt.goneView(relativeLayout);
    }

    /**
     * Pairs with the loads in onResume, which run again on the next resume. The card presenter is
     * disposed even when the loyalty-card check meant it was never asked to load.
     */
    @Override
    public void onStop() {
        super.onStop();
        PersonalDetailsContract.PersonalDetailsPresenter personalDetailsPresenter = this.accountPresenter;
        if (personalDetailsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountPresenter");
        }
        personalDetailsPresenter.dispose();
        CardSelectionContract.Presenter cardSelectionPresenter = this.paymentCardPresenter;
        if (cardSelectionPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentCardPresenter");
        }
        cardSelectionPresenter.dispose();
    }

    /**
     * Runs once per view creation. Each listener looks its views up again through findViewCached
     * when it fires rather than capturing them, so it always uses the cached instance for the
     * current view.
     */
    private final void setupClickListeners() {
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.manage_account_phone_edit_text);
        textInputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping the phone field starts phone verification with UnknownFlow as the flow,
                // through the same method the view contract exposes to the presenter.
                MyAccountFragment.this.showVerificationOption(UnknownFlow.INSTANCE);
            }
        });
        // Tapping the password field opens the change-password modal.
        PasswordEditText passwordEditText = (PasswordEditText) findViewCached(R.id.sign_up_rba_password);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getActivity() returns null once the fragment is detached, so a tap that arrives
                // then does nothing.
                FragmentActivity activity = MyAccountFragment.this.getActivity();
                if (activity != null) {
                    ModalActivity.Companion companion = ModalActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "this");
                    activity.startActivity(companion.createChangePasswordIntent(activity));
                    // The slide animation is set right after startActivity, which is when
                    // overridePendingTransition has to be called to affect that transition.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        // Tapping the email row opens the change-email modal with the same slide transition.
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(R.id.fragment_my_account_email_layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = MyAccountFragment.this.getActivity();
                if (activity != null) {
                    ModalActivity.Companion companion = ModalActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "this");
                    activity.startActivity(companion.createChangeEmailIntent(activity));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        TextInputEditText textInputEditText2 = (TextInputEditText) findViewCached(R.id.account_birth_edit_text);
        textInputEditText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The date is never edited in place: a tap only asks the presenter to load the
                // stored date, and the picker opens through showDateOfBirthPicker.
                MyAccountFragment.this.getAccountPresenter().loadDateOfBirth();
            }
        });
        // Puts the first name into edit mode. It hides the edit button, turns back on the three
        // flags that finishFirstNameEdit turns off, focuses the field, moves the cursor to the end
        // and shows the keyboard.
        TextView textView = (TextView) findViewCached(R.id.account_first_name_edit_button);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView editButton = (TextView) MyAccountFragment.this.findViewCached(R.id.account_first_name_edit_button);
                Intrinsics.checkExpressionValueIsNotNull(editButton, "account_first_name_edit_button");
                ViewExtensionsKt.goneView(editButton);
                TextInputEditText editText = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText, "account_first_name_edittext");
                editText.setFocusable(true);
                TextInputEditText editText2 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "account_first_name_edittext");
                editText2.setLongClickable(true);
                TextInputEditText editText3 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText3, "account_first_name_edittext");
                editText3.setFocusableInTouchMode(true);
                ((TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext)).requestFocus();
                TextInputEditText editText4 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                TextInputEditText editText5 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText5, "account_first_name_edittext");
                Editable text = editText5.getText();
                // Places the cursor after the last character, for example at 4 for "Anna". A null
                // Editable gives position 0.
                editText4.setSelection(text != null ? text.length() : 0);
                Context context = MyAccountFragment.this.requireSafeContext();
                TextInputEditText editText6 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText6, "account_first_name_edittext");
                ContextExtensionsKt.showKeyboard(context, editText6);
            }
        });
        TextInputEditText textInputEditText3 = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        textInputEditText3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the Done action commits the name. Returning false leaves the event
                // unconsumed, so the editor's default handling for the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MyAccountFragment.onFirstNameSubmit(MyAccountFragment.this);
                }
                return false;
            }
        });
        // Last-name mirror of the first-name edit button listener.
        TextView textView2 = (TextView) findViewCached(R.id.account_last_name_edit_button);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView editButton = (TextView) MyAccountFragment.this.findViewCached(R.id.account_last_name_edit_button);
                Intrinsics.checkExpressionValueIsNotNull(editButton, "account_last_name_edit_button");
                ViewExtensionsKt.goneView(editButton);
                TextInputEditText editText = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText, "account_last_name_edittext");
                editText.setFocusable(true);
                TextInputEditText editText2 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "account_last_name_edittext");
                editText2.setLongClickable(true);
                TextInputEditText editText3 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText3, "account_last_name_edittext");
                editText3.setFocusableInTouchMode(true);
                ((TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext)).requestFocus();
                TextInputEditText editText4 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                TextInputEditText editText5 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText5, "account_last_name_edittext");
                Editable text = editText5.getText();
                editText4.setSelection(text != null ? text.length() : 0);
                Context context = MyAccountFragment.this.requireSafeContext();
                TextInputEditText editText6 = (TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext);
                Intrinsics.checkExpressionValueIsNotNull(editText6, "account_last_name_edittext");
                ContextExtensionsKt.showKeyboard(context, editText6);
            }
        });
        // Last-name mirror of the first-name Done handler.
        TextInputEditText textInputEditText4 = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        textInputEditText4.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    MyAccountFragment.onLastNameSubmit(MyAccountFragment.this);
                }
                return false;
            }
        });
        // A touch that reaches the root layout, meaning one that no child view consumed, commits
        // whichever name field has focus, so tapping away works like Done. The first-name field is
        // checked first, and at most one field is committed per touch. Returning false leaves the
        // touch for any further handling.
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.my_account_layout);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (((TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_first_name_edittext)).hasFocus()) {
                    MyAccountFragment.onFirstNameSubmit(MyAccountFragment.this);
                } else if (((TextInputEditText) MyAccountFragment.this.findViewCached(R.id.account_last_name_edittext)).hasFocus()) {
                    MyAccountFragment.onLastNameSubmit(MyAccountFragment.this);
                }
                return false;
            }
        });
    }

    /**
     * Presenter callback. The Kotlin parameter check throws on a null address before any view is
     * touched, and the same holds for the other setters below.
     */
    @Override
    public void setEmail(String str) {
        Intrinsics.checkParameterIsNotNull(str, "emailAddress");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.fragment_my_account_email_text);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "fragment_my_account_email_text");
        appCompatTextView.setText(new SpannableStringBuilder(str));
    }

    /**
     * Receives the date already as display text. The field only shows it; tapping opens the picker
     * instead of editing the text.
     */
    @Override
    public void setDateOfBirth(String str) {
        Intrinsics.checkParameterIsNotNull(str, "dateOfBirth");
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.account_birth_edit_text);
        textInputEditText.setText(str);
    }

    /**
     * Overwrites the field's text, including any text typed but not yet committed in edit mode.
     */
    @Override
    public void setLastName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "lastName");
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.account_last_name_edittext);
        textInputEditText.setText(str);
    }

    /**
     * Overwrites the field's text, including any text typed but not yet committed in edit mode.
     */
    @Override
    public void setFirstName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "firstName");
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.account_first_name_edittext);
        textInputEditText.setText(str);
    }

    /**
     * Opens the date-of-birth dialog, seeded with the given date and with the session store's
     * minimum register version passed through to it. The dialog calls back with a Calendar, which
     * is converted to a Date and sent to the presenter through updateDateOfBirth.
     */
    @Override
    public void showDateOfBirthPicker(Date date) {
        Context requireSafeContext = requireSafeContext();
        // A local Function1 so the Kotlin dialog helper can call back into Java. invoke casts its
        // argument to Calendar and returns Unit, as a Kotlin function returning nothing must.
        final class DateSelectedListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onDateSelected((Calendar) o);
                return Unit.INSTANCE;
            }

            public final void onDateSelected(Calendar it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PersonalDetailsContract.PersonalDetailsPresenter presenter = MyAccountFragment.this.getAccountPresenter();
                Date time = it.getTime();
                Intrinsics.checkExpressionValueIsNotNull(time, "it.time");
                presenter.updateDateOfBirth(time);
            }

            DateSelectedListener() {
                // The 1 passed to Lambda is the function's arity, matching the single Calendar
                // argument.
                super(1);
            }
        }
        Function1<Calendar, Unit> dateSelectedListener = new DateSelectedListener();
        SessionStore sessionStore = this.securePreferenceManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securePreferenceManager");
        }
        DateOfBirthDialogKt.showDateOfBirthDialog(requireSafeContext, date, dateSelectedListener, sessionStore.getMinimumRegisterVersion());
    }

    /**
     * Shows a linked card. The button reads unlink, the field shows the card's last four digits
     * through a formatted string, the leading icon follows the card type, and a tap asks for
     * confirmation before unlinking. paymentCard is final so the dialog callback can pass that
     * same card to unlinkCard.
     */
    @Override
    public void showCard(final PaymentCard paymentCard) {
        Intrinsics.checkParameterIsNotNull(paymentCard, "paymentCard");
        TextView textView = (TextView) findViewCached(R.id.cardEdit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cardEdit");
        textView.setText(getString(R.string.manage_account_unlink_button_text));
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.add_loyalty_card_number);
        // The card's last four digits are the only format argument of the string resource.
        textInputEditText.setText(getResources().getString(R.string.obfuscated_card_number_text, new Object[]{paymentCard.getLast4()}));
        Context requireSafeContext = requireSafeContext();
        // Only VISA, MASTERCARD and AMEX have their own icon; every other CardType value takes the
        // generic icon. Each branch sets the same underline as the bottom drawable and no top or
        // right drawable.
        CardType cardType = CardType.Companion.findByName(paymentCard.getType());
        switch (cardType) {
            case VISA:
                ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireSafeContext, R.drawable.accept_visa), null, null, ContextCompat.getDrawable(requireSafeContext, R.drawable.underline_modal_passcode_button));
                break;
            case MASTERCARD:
                ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireSafeContext, R.drawable.accept_mastercard), null, null, ContextCompat.getDrawable(requireSafeContext, R.drawable.underline_modal_passcode_button));
                break;
            case AMEX:
                ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireSafeContext, R.drawable.accept_amex), null, null, ContextCompat.getDrawable(requireSafeContext, R.drawable.underline_modal_passcode_button));
                break;
            default:
                ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireSafeContext, R.drawable.generic_card), null, null, ContextCompat.getDrawable(requireSafeContext, R.drawable.underline_modal_passcode_button));
                break;
        }
        ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setOnClickListener(new View.OnClickListener() {
            // This listener replaces any listener that showNoCard set, because a view holds a
            // single click listener, so a tap on the field always matches the state shown last.
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = MyAccountFragment.this.getActivity();
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.manage_account_unlink_card_alert);
                    builder.setPositiveButton(R.string.manage_account_unlink_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // Confirming unlinks the card that was captured when showCard ran and
                            // then closes the dialog.
                            MyAccountFragment.this.getPaymentCardPresenter().unlinkCard(paymentCard);
                            dialogInterface.dismiss();
                        }
                    });
                    // Cancel only dismisses, through the shared stateless listener.
                    builder.setNegativeButton(R.string.cancel_text, DialogDismissListener.INSTANCE);
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Empty card state. The button reads link, and the field shows the no-card text with the
     * generic icon and the same underline. This replaces any linked-card listener on the field.
     */
    @Override
    public void showNoCard() {
        TextView textView = (TextView) findViewCached(R.id.cardEdit);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cardEdit");
        textView.setText(getString(R.string.link_card_button_text));
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.add_loyalty_card_number);
        textInputEditText.setText(getString(R.string.manage_account_no_card_attached));
        ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireSafeContext(), R.drawable.generic_card), null, null, ContextCompat.getDrawable(requireSafeContext(), R.drawable.underline_modal_passcode_button));
        ((TextInputEditText) findViewCached(R.id.add_loyalty_card_number)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Logs the link-card button on the manage-account screen before asking the
                // presenter to check verification status, so the event is recorded whatever the
                // check returns.
                MyAccountFragment.this.getAnalytics().trackButtonScreen(MyAccountFragment.this.getAnalyticsStrings().getLinkCard(), MyAccountFragment.this.getAnalyticsStrings().getManageAccount());
                MyAccountFragment.this.getAccountPresenter().checkVerificationStatus();
            }
        });
    }

    /**
     * Picks the phone verification screen from the app config. The NCA variant starts its own
     * activity and receives abTestFlow; otherwise a plain VerificationPhoneActivity is started and
     * the flow goes unused. In both cases the slide transition is applied when an activity is
     * still attached.
     */
    @Override
    public void showVerificationOption(AbTestFlow abTestFlow) {
        Intrinsics.checkParameterIsNotNull(abTestFlow, "abTestFlow");
        if (AppConfig.Companion.getInstance().isNCA()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                VerificationNavigationKt.startPhoneVerificationNcaActivity$default(activity, abTestFlow, null, null, 6, null);
            }
        } else {
            startActivity(new Intent(getContext(), VerificationPhoneActivity.class));
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            activity2.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the base modal screen with no extra argument, using the same slide-in transition as
     * the other screens opened from here.
     */
    @Override
    public void showVerificationPrompt() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ModalActivity.Companion companion = ModalActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "this");
            activity.startActivity(ModalActivity.Companion.createBaseIntent(activity, null));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void setPhoneNumber(String str) {
        Intrinsics.checkParameterIsNotNull(str, "phoneNumber");
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.manage_account_phone_edit_text);
        // Sets the number as editable text, as the other input fields on this screen hold it.
        textInputEditText.setText(str, TextView.BufferType.EDITABLE);
    }

    /**
     * Contract hooks that hide and show the progress bar provided outside this class.
     */
    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void showMessage(String str) {
        Intrinsics.checkParameterIsNotNull(str, "errorMessage");
    }

    /**
     * Returns the view for an id, searching the current layout only on a cache miss. When
     * getView() is null, that is before onCreateView returns or after the view is destroyed, it
     * returns null and caches nothing. A search that finds nothing caches null, and because a null
     * entry counts as a miss, the next call searches again.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Empties the cache but keeps the map. It does nothing if no view was ever looked up.
     */
    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The fragment can outlive its view, so the cache is cleared here. Without this, a view
     * created later would be served views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
