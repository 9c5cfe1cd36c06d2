/*
 * Collects first name, surname, email, date of birth and an optional promo code, and passes them
 * to an injected presenter along with three values read from the launching Intent's extras: the
 * token under facebook_extra_token and the loyalty card and PIN. Views are found through a lazily
 * built id-to-view cache. The date picker writes the chosen date both to the text field and to
 * dateOfBirth, and validation checks both. validateForm either submits through presenter.signUp or
 * marks each empty field, and touching any field clears every error. The presenter replies through
 * the SignUpContract.View methods, which show loading, errors, a confirmation dialog that
 * resubmits through registerUser, or the next screen.
 */
package com.norrarex.signuplogin.confirmdetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.signup2.SignUpContract;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ConfirmDetailsActivity extends BaseActivity implements SignUpContract.View, HasSupportFragmentInjector {
    /**
     * Maps view ids to the views returned by findViewById. It stays null until the first
     * _$_findCachedViewById call creates it, and it is keyed by boxed Integer ids.
     */
    private HashMap viewCache;
    @Inject
    public SignUpContract.Presenter presenter;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public SessionStore securePreferenceManager;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    private String facebookToken;
    private String loyaltyCard;
    private String loyaltyPin;
    /**
     * Set only by the date picker's callback. Validation requires it to be non-null as well as the
     * text field being filled, so the text alone never counts as a date of birth.
     */
    private Date dateOfBirth;

    public final SignUpContract.Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter and the other @Inject fields are
        // set before setupToolbar calls presenter.loadSignUpForm below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_details);
        setupToolbar();
        Intent intent = getIntent();
        String str = null;
        Bundle it;
        // When the token extra is missing, finish() only schedules the close, and the rest of
        // onCreate still runs and wires up the listeners.
        if (intent != null && (it = intent.getExtras()) != null && it.containsKey("facebook_extra_token")) {
            Intent intent2 = getIntent();
            Bundle it2;
            String token;
            if (intent2 != null && (it2 = intent2.getExtras()) != null) {
                // getString returns null if the key is present but mapped to null, so
                // facebookToken can still be null on this path.
                token = it2.getString("facebook_extra_token");
            } else {
                token = null;
            }
            this.facebookToken = token;
        } else {
            finish();
        }
        Intent intent3 = getIntent();
        Bundle extras = intent3.getExtras();
        // Loyalty card and PIN are optional. Each becomes null when there are no extras or no such
        // key, and each is passed to the presenter unchanged.
        this.loyaltyCard = extras != null ? extras.getString("extra_loyalty_card") : null;

        Intent intent4 = getIntent();
        Bundle extras2 = intent4.getExtras();
        this.loyaltyPin = extras2 != null ? extras2.getString("extra_loyalty_pin") : str;

        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).setOnTouchListener((view, event) -> {
            // Only ACTION_DOWN opens the picker, so a tap opens it once rather than again on move
            // or up events. Returning false leaves the event to the field's own handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clearFieldErrors();
                showDatePicker(parseDobText());
            }
            return false;
        });
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).setOnFocusChangeListener((view, hasFocus) -> {
            // Focus reached without touch, for example by keyboard navigation, also opens the
            // picker. showDatePicker clears focus first, so a later focus change can fire this
            // listener again.
            if (hasFocus) {
                showDatePicker(parseDobText());
            }
        });
        ((AppCompatButton) _$_findCachedViewById(R.id.btn_confirm_details)).setOnClickListener(view -> validateForm());
        ((AppCompatTextView) _$_findCachedViewById(R.id.confirm_details_promo_show)).setOnClickListener(view -> {
            // Reveals the promo image and the input, then hides the link itself so it cannot be
            // tapped a second time.
            ImageView promoImage = (ImageView) _$_findCachedViewById(R.id.confirm_details_promo_code_image);
            ViewExtensionsKt.showView(promoImage);
            TextInputLayout promoWrapper = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_promo_wrapper);
            ViewExtensionsKt.showView(promoWrapper);
            AppCompatTextView promoShow = (AppCompatTextView) _$_findCachedViewById(R.id.confirm_details_promo_show);
            ViewExtensionsKt.goneView(promoShow);
        });
        // One shared listener clears the errors of all four wrappers on any touch. It returns
        // false so normal editing still happens.
        View.OnTouchListener listener = (view, event) -> {
            clearFieldErrors();
            return false;
        };
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).setOnTouchListener(listener);
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).setOnTouchListener(listener);
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).setOnTouchListener(listener);
    }

    /**
     * Sets the back arrow to close the screen, adds the help menu and then asks the presenter to
     * load the form. The help item only responds once showSupportUrl has attached its click
     * listener.
     */
    private final void setupToolbar() {
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setNavigationOnClickListener(view -> finish());
        inflateHelpMenu();
        SignUpContract.Presenter presenter2 = this.presenter;
        presenter2.loadSignUpForm();
    }

    @Override
    public void showSupportUrl(String email) {
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.sign_up_help_icon) {
                // Opens an email chooser addressed to the given address with the help subject.
                // Other menu items go to the default handling, and the listener returns true in
                // both cases.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", email, null));
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.help_signing_up));
                startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
            } else {
                super.onOptionsItemSelected(item);
            }
            return true;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        SignUpContract.Presenter presenter2 = this.presenter;
        // The presenter is disposed on every onStop, including when another activity such as the
        // email chooser covers this one.
        presenter2.dispose();
    }

    private final void inflateHelpMenu() {
        // Tints the help icon drawable with the toolbar title colour before the menu is inflated.
        int it = ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        Drawable run = AppCompatResources.getDrawable(getBaseContext(), R.drawable.ic_help);
        if (run != null) {
            DrawableCompat.setTint(run, it);
        }
        ((Toolbar) _$_findCachedViewById(R.id.confirm_details_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings2 = this.analyticsStrings;
        // Runs on every resume, so returning from the picker's host, a chooser or a dialog
        // activity records the screen again.
        analyticsTracker.trackScreen(analyticsStrings2.getConfirmDetailsScreen());
    }

    private final void validateForm() {
        // All five conditions must hold to submit. Otherwise each failing field gets its own error
        // in one pass. For example, first name "Ann", empty surname, email filled and a date
        // picked shows only the surname error.
        if (((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).hasText()
                && ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).hasText()
                && ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).hasText()
                && ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).hasText()
                && this.dateOfBirth != null) {
            submitDetails();
        } else {
            if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name)).hasText()) {
                showFirstNameError();
            }
            if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname)).hasText()) {
                showSurnameError();
            }
            if (!((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text)).hasText()) {
                showInvalidEmailError();
            }
            // The date error also appears when the field has text but dateOfBirth is still null.
            if (!((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).hasText() || this.dateOfBirth == null) {
                showDobError();
            }
        }
    }

    /**
     * Only reached when the email field is empty. No format check happens here despite the
     * message. Errors are enabled before the text is set.
     */
    private final void showInvalidEmailError() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        textInputLayout2.setError(getString(R.string.invalid_email_text));
    }

    private final void showFirstNameError() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        textInputLayout2.setError(getString(R.string.sign_up_empty_first_name));
    }

    private final void showDobError() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        textInputLayout2.setError(getString(R.string.sign_up_empty_date_of_birth));
    }

    /**
     * Disables errors on all four wrappers, which also removes the messages set by the
     * show...Error methods.
     */
    private final void clearFieldErrors() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        textInputLayout.setErrorEnabled(false);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_email_wrapper);
        textInputLayout2.setErrorEnabled(false);
        TextInputLayout textInputLayout3 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_first_name_wrapper);
        textInputLayout3.setErrorEnabled(false);
        TextInputLayout textInputLayout4 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_dob_wrapper);
        textInputLayout4.setErrorEnabled(false);
    }

    private final void showSurnameError() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.confirm_details_surname_wrapper);
        textInputLayout2.setError(getString(R.string.sign_up_empty_last_name));
    }

    /**
     * Names are sent untrimmed, while the email is trimmed. The promo code is trimmed, or null
     * when blank, so "  " becomes null and " SAVE10 " becomes "SAVE10". validateForm only calls
     * this once dateOfBirth is non-null, so the null check does not fire on that path.
     */
    private final void submitDetails() {
        SignUpContract.Presenter presenter2 = this.presenter;
        YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name);
        String obj = yoyoEditText.getText().toString();
        YoyoEditText yoyoEditText2 = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname);
        String obj2 = yoyoEditText2.getText().toString();
        Date date = this.dateOfBirth;
        if (date == null) {
            throw new NullPointerException();
        }
        EmailAutoCompleteEditText emailAutoCompleteEditText = (EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text);
        Editable text = emailAutoCompleteEditText.getText();
        String obj3 = StringsKt.trim(text).toString();
        EditText editText = (EditText) _$_findCachedViewById(R.id.confirm_details_promo);
        Editable text2 = editText.getText();
        String valueOf;
        if (!StringsKt.isBlank(text2)) {
            EditText promoText = (EditText) _$_findCachedViewById(R.id.confirm_details_promo);
            valueOf = StringsKt.trim(promoText.getText()).toString();
        } else {
            valueOf = null;
        }
        presenter2.signUp(obj, obj2, date, obj3, valueOf, this.loyaltyCard, this.loyaltyPin, this.facebookToken);
    }

    @Override
    public void showEmailError(String emailAddress) {
        // Shows the entered address for confirmation. Cancelling by back press or by tapping
        // outside just closes the dialog and sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
        builder.setMessage(getString(R.string.sign_email_email_confirmation_dialog_message, emailAddress));
        // Resends the same field values through registerUser instead of signUp. They are read
        // again at click time, so edits made while the dialog is open are included.
        builder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue, (dialog, which) -> {
            // Mirrors submitDetails field by field, with the same trimming and blank promo rule,
            // so both presenter calls receive identically prepared values.
            SignUpContract.Presenter presenter2 = getPresenter();
            YoyoEditText yoyoEditText = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_first_name);
            String obj = yoyoEditText.getText().toString();
            YoyoEditText yoyoEditText2 = (YoyoEditText) _$_findCachedViewById(R.id.confirm_details_surname);
            String obj2 = yoyoEditText2.getText().toString();
            Date date = this.dateOfBirth;
            if (date == null) {
                throw new NullPointerException();
            }
            EmailAutoCompleteEditText emailAutoCompleteEditText = (EmailAutoCompleteEditText) _$_findCachedViewById(R.id.confirm_details_email_text);
            Editable text = emailAutoCompleteEditText.getText();
            String obj3 = StringsKt.trim(text).toString();
            EditText editText = (EditText) _$_findCachedViewById(R.id.confirm_details_promo);
            Editable text2 = editText.getText();
            String valueOf;
            if (!StringsKt.isBlank(text2)) {
                EditText promoText = (EditText) _$_findCachedViewById(R.id.confirm_details_promo);
                valueOf = StringsKt.trim(promoText.getText()).toString();
            } else {
                valueOf = null;
            }
            presenter2.registerUser(obj, obj2, date, obj3, valueOf, this.loyaltyCard, this.loyaltyPin, this.facebookToken);
        });
        // The edit choice only moves focus and leaves the form as it is.
        builder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email, (dialog, which) ->
                ((TextInputLayout) _$_findCachedViewById(R.id.sign_up_email_wrapper)).requestFocus());
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * A null date clears the text, and any other date is formatted with toDayMonthYearString.
     * Focus is cleared so the focus listener can open the picker again on the next focus.
     */
    private final void setDobText(Date dob) {
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).setText(dob != null ? DateUtilsKt.toDayMonthYearString(dob) : null);
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).clearFocus();
    }

    @Override
    public void showVerification() {
        // Starts VerificationPhoneActivity and keeps this activity on the back stack.
        // showPhoneVerification, by contrast, finishes it.
        startActivity(new Intent(this, VerificationPhoneActivity.class));
    }

    private final void showDatePicker(Date dob) {
        ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).clearFocus();
        Date date = this.dateOfBirth;
        // The text field and dateOfBirth are both set from the same Calendar, so validation and
        // submission see the date that is displayed. It returns Unit because the callback is a
        // Kotlin Function1.
        Function1<Calendar, Unit> onSelectDate = it -> {
            setDobText(it.getTime());
            this.dateOfBirth = it.getTime();
            return Unit.INSTANCE;
        };
        SessionStore sessionStore = this.securePreferenceManager;
        // The picker starts from dateOfBirth, which is null until a date has been picked. It also
        // receives the session store's getMinimumRegisterVersion value.
        DateOfBirthDialogKt.showDateOfBirthDialog(this, date, onSelectDate, sessionStore.getMinimumRegisterVersion());
    }

    @Override
    public void showPhoneVerification() {
        startActivity(new Intent(this, SignUpCompleteActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showError(Throwable error) {
        // Delegates to the default implementation provided by SignUpContract.View.ViewDefaults.
        SignUpContract.View.ViewDefaults.showError(this, error);
    }

    @Override
    public void showMessage(String errorMessage) {
        // The snackbar is anchored to the confirm button's view hierarchy.
        Snackbar.make((AppCompatButton) _$_findCachedViewById(R.id.btn_confirm_details), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Turns the date-of-birth text back into a Date, returning null when the field is empty. The
     * text must be in dd/MM/yyyy form. Any other text also returns null.
     */
    private final Date parseDobText() {
        // SimpleDateFormat is lenient by default, so "31/02/2000" parses as 2 March 2000 rather
        // than returning null. parse(String) also stops at the end of a matching prefix, so
        // trailing text after the year is ignored.
        try {
            CharSequence charSequence = (CharSequence) ((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).getText();
            if (charSequence == null || charSequence.length() == 0) {
                return null;
            }
            return new SimpleDateFormat("dd/MM/yyyy").parse(((YoyoEditText) _$_findCachedViewById(R.id.confirm_details_dob_text)).getText().toString());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void showConnectivityError() {
        // Second argument is left to its default value
        YoyoApplication.Companion.showOfflineAlert(this, true);
    }

    /**
     * Looks up the view once and reuses it. A null result from findViewById is stored too, but a
     * stored null fails the null check, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as it is while
        // the compiler sees an unchecked throw. The RuntimeException return type lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
