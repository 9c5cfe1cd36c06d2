/*
 * Runs the screen where the user types the code sent to a phone number, which arrives as a
 * YoyoPhoneNumber in the launching intent. Injection fills the presenter, navigator and other
 * fields first. onCreate then shows a reminder with the number, wires the verify and resend
 * controls to the presenter, and calls onContinue. The presenter answers through the
 * PhoneVerificationView callbacks here, which show snackbars, dialogs or help pages, or start
 * another screen and finish this one. Every view lookup goes through findViewCached, which keeps
 * findViewById results in viewCache keyed by id, and the presenter is disposed in onStop.
 */
package com.norrarex.norrarex.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.views.VerificationCodeView;
import com.norrarex.norrarex.utils.IntentExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import zendesk.support.guide.HelpCenterActivity;

public final class VerificationCodeActivity extends BaseActivity implements PhoneVerificationContract.PhoneVerificationView,
        HasSupportFragmentInjector {

    /**
     * Has no members of its own, and the one instance is created when the class loads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Created lazily by findViewCached and maps a boxed view id to the View found for it. It stays
     * null until the first lookup.
     */
    private HashMap viewCache;

    /**
     * Assigned by VerificationCodeMembersInjector during AndroidInjection.inject in onCreate. Read
     * it through getPresenter.
     */
    @Inject
    public PhoneVerificationContract.PhoneVerificationPresenter presenter;

    @Override
    public void showError(Throwable error) {
        // Throws at once if error is null, before the shared ErrorHandler of the view contract
        // sees it.
        Intrinsics.checkParameterIsNotNull(error, "error");
        PhoneVerificationContract.PhoneVerificationView.ErrorHandler.handleError(this, error);
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null if injection has not
     * yet run.
     */
    public final PhoneVerificationContract.PhoneVerificationPresenter getPresenter() {
        PhoneVerificationContract.PhoneVerificationPresenter ret = this.presenter;
        if (ret == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return ret;
    }

    @Inject public Navigator appNavigator;
    @Inject public ExperimentService tracker;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> fragmentInjector = this.fragmentInjector;
        if (fragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return fragmentInjector;
    }

    private YoyoPhoneNumber phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because fragments restored during super.onCreate ask
        // supportFragmentInjector for an injector, and that field has to be set by then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        setupToolbar();

        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // A null extras bundle and a missing "PhoneNumber" key both give null here, and throwNpe
        // then throws NullPointerException, so the screen cannot open without a number.
        Parcelable extra = extras != null ? extras.getParcelable("PhoneNumber") : null;
        if (extra == null) {
            Intrinsics.throwNpe();
        }

        // Assumes the parcelable is a YoyoPhoneNumber. Any other type throws ClassCastException.
        this.phoneNumber = (YoyoPhoneNumber) extra;

        // The full number is what goes into the reminder text, even though the variable is called
        // regionCode.
        String regionCode = this.phoneNumber.getFullNumber();
        showPhoneReminder(regionCode);


        ((AppCompatButton) this.findViewCached(R.id.verification_code_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the pass code from the code view when the button is clicked, not when it
                // was created, so the presenter gets whatever is typed at that moment.
                VerificationCodeActivity.this.getPresenter().verifyCode(((VerificationCodeView) VerificationCodeActivity.this.
                        findViewCached(R.id.verification_passCodeView)).getPassCode());
            }
        });

        ((TextView) this.findViewCached(R.id.verification_code_resend_sms_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Resends to the same full number that the reminder shows.
                VerificationCodeActivity.this.getPresenter().resendCode(VerificationCodeActivity.this.phoneNumber.getFullNumber());
            }
        });

        // Runs last, after phoneNumber, the reminder and every listener are in place.
        this.getPresenter().onContinue();
    }

    @Override
    protected void onResume() {
        // Reports the screen name on every resume, including a return from another screen, before
        // the superclass resume runs.
        this.getPresenter().getMixPanelService().trackScreen("Verification Code");
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tied to onStop rather than onDestroy, so it also runs when the screen is only hidden.
        // onCreate, which calls onContinue, does not run again when the user comes back.
        this.getPresenter().dispose();
    }

    /**
     * Builds "<text1> <number>. \n<text2>" and colours and underlines only the number inside it.
     */
    private void showPhoneReminder(String regionCode) {
        int color = ContextCompat.getColor(this, R.color.alligator_accent_2);
        String reminderText = this.getString(R.string.verification_code_phone_reminder_text1);
        Intrinsics.checkExpressionValueIsNotNull(reminderText, "getString(R.string.verif\u2026ode_phone_reminder_text1)");
        String str2 = this.getString(R.string.verification_code_phone_reminder_text2);
        Intrinsics.checkExpressionValueIsNotNull(str2, "getString(R.string.verif\u2026ode_phone_reminder_text2)");
        // The +1 skips the space after text1. For example, text1 "Code sent to" has 12 characters,
        // so start is 13, and number "+441234" (7 characters) covers indexes 13 to 20, with 20
        // excluded.
        int start = reminderText.length() + 1;
        String stringToEdit = reminderText + " " + regionCode + ". \n" + str2;
        TextView reminderView = (TextView) this.findViewCached(R.id.verification_code_text);
        Intrinsics.checkExpressionValueIsNotNull(reminderView, "verification_code_text");
        SpannableString wordToSpan = new SpannableString(stringToEdit);
        // SPAN_EXCLUSIVE_EXCLUSIVE: the span does not grow when text is inserted at its edges.
        wordToSpan.setSpan(new ForegroundColorSpan(color), start, start + regionCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The underline covers the same range as the colour, so both marks stay on the number
        // only.
        wordToSpan.setSpan(new UnderlineSpan(), start, start + regionCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reminderView.setText(wordToSpan);
    }

    @Override
    public void showLoading() {
        // The progress bar comes from BaseActivity, and showLoading and hideLoading only toggle
        // it.
        this.getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        this.getProgressBar().hide();
    }

    /**
     * Shows the incorrect-code string resource as a long snackbar, ignoring any detail from the
     * presenter.
     */
    @Override
    public void showCodeSentScreen() {
        // The snackbar is anchored to the content layout.
        Snackbar.make((ConstraintLayout) findViewCached(R.id.verification_code_content), this.getString(R.string.verification_code_inncorrect_code_message), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Uses the same anchor and duration as showCodeSentScreen but shows text supplied by the
        // caller.
        Snackbar.make((ConstraintLayout) findViewCached(R.id.verification_code_content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // Builds a modal error dialog. Its OK button has a null listener, so it only dismisses,
        // and back or an outside tap can also dismiss it because it is cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.phone_verification_error_title));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (android.content.DialogInterface.OnClickListener)null);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void hideProgress() {
        ((VerificationCodeView) this.findViewCached(R.id.verification_passCodeView)).clearAll();
        // Clears the typed digits, then puts the keyboard on the first code cell so the user can
        // type again. An empty item list would make get(0) throw IndexOutOfBoundsException.
        View passcodeView = (View)((VerificationCodeView) this.findViewCached(R.id.verification_passCodeView)).getPassCodeItemList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(passcodeView, "verification_passCodeView.passCodeItemList.get(0)");
        ContextExtensionsKt.showKeyboard(this, passcodeView);
    }

    @Override
    public void showConnectivityError() {
        WindowUtils.showNoInternetNotification(this);
    }

    @Override
    public void showTooManyAttempts() {
        // WindowUtils takes a Function0 that builds the intent, not a finished Intent. invoke just
        // returns createIntent.
        final class PhoneIntentFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return this.createIntent();
            }

            public final Intent createIntent() {
                Intent phoneIntent = new Intent(VerificationCodeActivity.this, VerificationPhoneActivity.class);
                Intent currentIntent = VerificationCodeActivity.this.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(currentIntent, "intent");
                // Passes the shop-online URL from this screen's intent on to the phone-entry
                // screen under its own extra key.
                phoneIntent.putExtra("phone_verification_shop_online_url", IntentExtensionsKt.getShopOnlineUrl(currentIntent));
                return phoneIntent;
            }

            PhoneIntentFactory() {
                super(0);
            }
        }

        // Opens the phone-entry screen with a transition, then finishes this one so the code
        // screen does not stay on the back stack.
        WindowUtils.startActivityWithTransition(this, new PhoneIntentFactory());
        this.finish();
    }

    @Override
    public void showVerificationSuccess() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The explicit branch runs only when extras exist and both TOGGLE_CHECKED and HAS_PASSCODE
        // are true. A missing flag defaults to false, which sends the call to the default branch.
        if (intent.getExtras() != null && this.getIntent().getBooleanExtra("TOGGLE_CHECKED", false) &&
                this.getIntent().getBooleanExtra("HAS_PASSCODE", false)) {
            Navigator navigator = this.appNavigator;
            if (navigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
            }

            // The same boxed false is passed for all three flag arguments.
            Boolean bool = false;
            navigator.navigateToSignUpComplete(bool, bool, bool,
                            IntentExtensionsKt.getShopOnlineUrl(this.getIntent()));
        } else {
            Navigator navigator = this.appNavigator;
            if (navigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
            }

            // Calls the helper that fills in default arguments. The mask 7 (binary 111) marks the
            // first three arguments as omitted, so their default values are used and the nulls
            // passed here are ignored.
            Navigator.NavigatorDefaults.navigateToSignUpComplete(navigator, (Boolean)null, (Boolean)null,
                    (Boolean)null, IntentExtensionsKt.getShopOnlineUrl(this.getIntent()),
                    7, (Object)null);
        }

        // Runs after either branch, so this screen always closes once the user is verified.
        this.finish();
    }

    @Override
    public void showNoConnectionMessage() {
        final class FailIntentFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return this.createIntent();
            }

            public final Intent createIntent() {
                // Builds an intent with no extras. The failure screen needs nothing from this one.
                return new Intent(VerificationCodeActivity.this, VerificationFailActivity.class);
            }

            FailIntentFactory() {
                super(0);
            }
        }

        // Like showTooManyAttempts, this starts the next screen with a transition and then
        // finishes this one.
        WindowUtils.startActivityWithTransition(this, new FailIntentFactory());
        this.finish();
    }

    @Override
    public void showCodeEntryScreen() {
        // Opens the link-card modal with a null string and a false flag, then finishes this
        // screen.
        this.startActivity(ModalActivity.Companion.createLinkCardIntent(this, (String)null, false));
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        // Inflates the same menu that setupToolbar puts on the toolbar.
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_phone_verification, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the toolbar's navigation icon: it reopens phone entry
        // and finishes this screen.
        this.showTooManyAttempts();
    }

    @Override
    public void showAccountScreen() {
        // Makes the powered-by image visible, and showSuccessScreen removes it from the layout.
        // These two methods are the only ones that touch it.
        ImageView poweredByImage = (ImageView) this.findViewCached(R.id.verification_code_powered_by_yoyo);
        Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "verification_code_powered_by_yoyo");
        ViewExtensionsKt.showView(poweredByImage);
    }

    @Override
    public void showSuccessScreen() {
        ImageView poweredByImage = (ImageView) this.findViewCached(R.id.verification_code_powered_by_yoyo);
        Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "verification_code_powered_by_yoyo");
        ViewExtensionsKt.goneView(poweredByImage);
    }

    /**
     * Must run after setContentView, because findViewCached returns null until the layout is
     * inflated.
     */
    private void setupToolbar() {
        ((Toolbar) this.findViewCached(R.id.verification_code_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) this.findViewCached(R.id.verification_code_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VerificationCodeActivity.this.showTooManyAttempts();
            }
        });
        ((Toolbar) this.findViewCached(R.id.verification_code_toolbar)).inflateMenu(R.menu.menu_phone_verification);
        ((Toolbar) this.findViewCached(R.id.verification_code_toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The support item hands control to presenter.onReady, and every other item goes
                // to the superclass handler. Both paths return true, which marks the click as
                // handled.
                if (it.getItemId() == R.id.phone_verification_support_action) {
                    VerificationCodeActivity.this.getPresenter().onReady();
                } else {
                    VerificationCodeActivity.super.onOptionsItemSelected(it);
                }

                return true;
            }
        });
    }

    @Override
    public void showVerifiedScreen() {
        // Opens the help centre limited to the article section whose numeric id comes from a
        // string resource, with the contact-us button hidden. A non-numeric resource makes
        // parseLong throw NumberFormatException.
        HelpCenterActivity.builder()
                .withArticlesForSectionIds(Long.parseLong(this.getString(R.string.verification_code_phone_support_section)))
                .withContactUsButtonVisible(false)
                .show(this);
    }

    @Override
    public void showUnverifiedScreen() {
        // Same as showVerifiedScreen, but the section id comes from the _rba resource.
        HelpCenterActivity.builder()
                .withArticlesForSectionIds(Long.parseLong(this.getString(R.string.verification_code_phone_support_section_rba)))
                .withContactUsButtonVisible(false)
                .show(this);
    }

    @Override
    public void showPolandNotice() {
        // Same again, with the section id from the _pl resource.
        HelpCenterActivity.builder()
                .withArticlesForSectionIds(Long.parseLong(this.getString(R.string.verification_code_phone_support_section_pl)))
                .withContactUsButtonVisible(false)
                .show(this);
    }

    @Override
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed into an Integer, so lookups match by value.
        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        // A null result also covers an id that is missing from the layout. That null is stored,
        // but the next call treats it as a miss again and repeats findViewById.
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
