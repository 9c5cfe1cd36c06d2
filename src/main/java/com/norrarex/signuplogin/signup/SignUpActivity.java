/*
 * Runs the account sign-up screen and acts as the view for an injected SignUpPresenter: the
 * presenter calls the show, hide and navigate methods, and the activity forwards field changes,
 * taps and form data back to it. onCreate injects the dependencies, builds the views and joins the
 * four required fields into one Boolean stream for the presenter. It also registers the Facebook
 * login, terms, promo and date-of-birth handlers. The picked date is kept in dateOfBirth, and
 * submitForm and the email confirmation dialog read it together with the field text. The presenter
 * is disposed in onStop and restarted through onViewCreated in onResume.
 */
package com.norrarex.signuplogin.signup;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.mvp.EditTextKt;
import com.norrarex.norrarex.services.AppConfigProvider;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.FacebookButtonUtils;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.DateOfBirthDialogKt;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SignUpActivity extends BaseActivity
        implements SignUpContract.SignUpView,
        HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public AnalyticsStrings2 analyticsStringValue;
    /**
     * Read from the launching intent in onCreate, so it is null when the extra is absent. It is
     * passed unchanged to every sign-up and Facebook call, as is loyaltyPin.
     */
    private String loyaltyCard;
    private String loyaltyPin;
    /**
     * Created in onCreate. onActivityResult forwards results to it, and this is how the Facebook
     * login callback gets its result.
     */
    public CallbackManager callbackManager;
    @Inject
    public SignUpContract.SignUpPresenter presenter;
    @Inject
    public Navigator appNavigation;
    @Inject
    public AppConfigProvider appConfigService;
    @Inject
    public SessionStore securePreference;
    /**
     * Set only by the date picker callback. submitForm refuses to submit while it is null, even if
     * the field shows text.
     */
    private Date dateOfBirth;
    /**
     * Lazily created map from view id to View, filled by findViewCached.
     */
    private HashMap viewCache;

    public final SignUpContract.SignUpPresenter getPresenter() {
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        return signUpPresenter;
    }

    public final AnalyticsTracker getAnalytics() {
        AnalyticsTracker analyticsTracker = this.analytics;
        return analyticsTracker;
    }

    public final AnalyticsStrings2 getAnalyticsStringValue() {
        AnalyticsStrings2 analyticsStrings = this.analyticsStringValue;
        return analyticsStrings;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return dispatchingAndroidInjector;
    }

    /**
     * Releases the presenter's work each time the screen stops. onResume calls onViewCreated to
     * start it again, so the two calls stay paired.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        signUpPresenter.dispose();
    }

    @Override
    public void showConnectivityError() {
        WindowUtils.showNoInternetNotification(this);
    }

    @Override
    public void showInvalidEmailError() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_email_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(R.string.invalid_email_text));
    }

    @Override
    public void showError(Throwable th) {
        SignUpContract.SignUpView.SignUpViewDefaults.showError(this, th);
    }

    @Override
    public void showMessage(String str) {
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.sign_up_content);
        Snackbar.make(constraintLayout, str, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Clearing and then requesting focus leaves the password field focused even if it already held
     * focus. The snackbar below is anchored to that field.
     */
    @Override
    public void showPasswordError(String str) {
        ((PasswordEditText) findViewCached(R.id.sign_up_password)).clearFocus();
        ((PasswordEditText) findViewCached(R.id.sign_up_password)).requestFocus();
        // The message comes from the presenter and is shown as given.
        Snackbar.make((PasswordEditText) findViewCached(R.id.sign_up_password), str, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showFacebookError(String str) {
        LoginButton loginButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
        Snackbar.make(loginButton, str, Snackbar.LENGTH_LONG).show();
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
    public void showInvalidPasswordError() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_password_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(R.string.invalid_password_text));
    }

    @Override
    public void showTerms() {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findViewCached(R.id.sign_up_terms_and_conditions_checkbox);
        ViewExtensionsKt.showView(appCompatCheckBox);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.sign_up_terms_text);
        ViewExtensionsKt.showView(appCompatTextView);
    }

    @Override
    public void showEmptyFirstNameError() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_first_name_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(R.string.sign_up_empty_first_name));
    }

    @Override
    public void showEmptySurnameError() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_surname_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(R.string.sign_up_empty_last_name));
    }

    public void showDobError() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(R.string.sign_up_empty_date_of_birth));
    }

    @Override
    public void hideTerms() {
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findViewCached(R.id.sign_up_terms_and_conditions_checkbox);
        ViewExtensionsKt.goneView(appCompatCheckBox);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.sign_up_terms_text);
        ViewExtensionsKt.goneView(appCompatTextView);
    }

    /**
     * Both the password field and the promo field get the same keyboard handling.
     */
    private final void setupEditorActions() {
        // Go, send and done on the keyboard all submit the form
        ((PasswordEditText) findViewCached(R.id.sign_up_password)).setOnEditorActionListener((view, actionId, event) -> {
            boolean handled;
            // Any other IME action returns false, so the system handles it as usual, for example
            // moving to the next field.
            if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) {
                handled = false;
            } else {
                submitForm();
                handled = true;
            }
            return handled;
        });
        ((YoyoEditText) findViewCached(R.id.sign_up_promo)).setOnEditorActionListener((view, actionId, event) -> {
            boolean handled;
            if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) {
                handled = false;
            } else {
                submitForm();
                handled = true;
            }
            return handled;
        });
    }

    /**
     * The string from the presenter is handed to sendEmail with the help-signing-up and send-email
     * string resources when the help icon is tapped.
     */
    @Override
    public void setupHelpMenu(String str) {
        ((Toolbar) findViewCached(R.id.sign_up_toolbar)).setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.sign_up_help_icon) {
                ContextExtensionsKt.sendEmail(SignUpActivity.this, null, str,
                        R.string.help_signing_up, R.string.send_email);
            } else {
                super.onOptionsItemSelected(item);
            }
            // Returns true for every item, so the click counts as handled even when it was passed
            // on to onOptionsItemSelected.
            return true;
        });
    }

    @Override
    public void showDobHintWithAge(int age) {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
        textInputLayout.setHint(getString(R.string.confirm_details_dob, Integer.valueOf(age)));
    }

    @Override
    public void showDobHint() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
        textInputLayout.setHint(getString(R.string.confirm_details_dob_no_age));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        SignUpActivity signUpActivity = this;
        // Injection runs before super.onCreate, so the presenter and the services are set before
        // setupToolbar and the code below use them.
        AndroidInjection.inject(signUpActivity);
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_up);
        // setupToolbar already calls presenter.loadSupportEmail, which is why injection has to
        // come first.
        setupToolbar();
        LoginButton loginButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
        loginButton.setTypeface(ResourcesCompat.getFont(signUpActivity, R.font.font_button));
        AppConfigProvider appConfigService = this.appConfigService;
        // When the flag is on, the Facebook and connect buttons both take the edge-to-edge height.
        // Each LayoutParams object is assigned back to its button so the new height is applied.
        if (appConfigService.isEdgeToEdgeButtonsEnabled()) {
            LoginButton loginButton2 = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
            ViewGroup.LayoutParams layoutParams = loginButton2.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.button_height_edge2edge);
            LoginButton loginButton3 = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
            loginButton3.setLayoutParams(layoutParams);
            AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
            ViewGroup.LayoutParams layoutParams2 = appCompatButton.getLayoutParams();
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.button_height_edge2edge);
            AppCompatButton appCompatButton2 = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
            appCompatButton2.setLayoutParams(layoutParams2);
        }
        ((PasswordEditText) findViewCached(R.id.sign_up_password)).configurePasswordInput();
        ((EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text)).switchToEmailInput();
        // The full terms sentence and the two link texts are read here. The link texts must appear
        // inside the sentence for linkTerms to place its spans.
        String string = getString(R.string.register_terms_and_conditions);
        String string2 = getString(R.string.register_terms_of_use);
        String string3 = getString(R.string.register_transparency_statement);
        linkTerms(string, string2, string3);
        // Both extras may be missing, which leaves null values that are passed on as they are.
        this.loyaltyCard = getIntent().getStringExtra("extra_loyalty_card");
        this.loyaltyPin = getIntent().getStringExtra("extra_loyalty_pin");
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewCached(R.id.sign_up_first_name);
        ObservableSource textChanges = (ObservableSource) EditTextKt.textChanges(appCompatEditText);
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) findViewCached(R.id.sign_up_surname);
        final ObservableSource textChanges2 = (ObservableSource) EditTextKt.textChanges(appCompatEditText2);
        final ObservableSource observeText = (ObservableSource) ((EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text)).observeText();
        final ObservableSource textChanges3 = (ObservableSource) ((PasswordEditText) findViewCached(R.id.sign_up_password)).textChanges();
        Observable observable = Observable.combineLatest(textChanges, textChanges2, observeText, textChanges3, SignUpFieldsCombiner.INSTANCE).map(NonEmptyFieldsPredicate.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        // The subscription is tied to observeEvents, so it ends when the screen is destroyed. Each
        // Boolean goes to LambdaConsumer wrapping AllFieldsFilledReference, which calls
        // presenter.onAllFieldsFilledChanged.
        ObservableExtensionsKt.unsubscribeOnDestroy(observable, observeEvents()).subscribe(new LambdaConsumer(new AllFieldsFilledReference(getPresenter())));
        ((AppCompatCheckBox) findViewCached(R.id.sign_up_terms_and_conditions_checkbox)).setOnCheckedChangeListener(
                (button, isChecked) -> getPresenter().onTermsChanged(isChecked));
        ((AppCompatButton) findViewCached(R.id.btn_register)).setOnClickListener(view -> {
            // The analytics event is logged before submitForm runs, so it is recorded even when
            // the date check stops the submission.
            getAnalytics().trackEvent(getAnalyticsStringValue().getButtonPressedRegistration());
            submitForm();
        });
        // Must exist before registerCallback below and before any onActivityResult call, because
        // that method forwards to it.
        CallbackManager manager = CallbackManager.Factory.create();
        this.callbackManager = manager;
        ((LoginButton) findViewCached(R.id.sign_up_btn_facebook)).setReadPermissions(Arrays.asList(new String[]{FacebookButtonUtils.getPublicProfilePermission(), FacebookButtonUtils.getEmailPermission()}));
        LoginButton loginButton4 = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
        CallbackManager callbackManager = this.callbackManager;
        // This callback fires only after onActivityResult passes the login result to
        // callbackManager.
        loginButton4.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // A null result is thrown as an unchecked YoyoException by way of sneakyThrow. The
                // outer throw is there only so the compiler sees this branch end.
                if (result == null) {
                    throw sneakyThrow(new YoyoException(null, "Could not get facebook token", -1));
                }
                getAnalytics().trackEvent(getAnalyticsStringValue().getSignUpFacebook());
                SignUpContract.SignUpPresenter signUpPresenter = getPresenter();
                AccessToken accessToken = result.getAccessToken();
                String token = accessToken.getToken();
                // The Facebook token goes to the presenter together with the loyalty card and PIN
                // taken from the intent.
                signUpPresenter.loginWithFacebookToken(token, loyaltyCard, loyaltyPin);
            }

            @Override
            public void onError(FacebookException error) {
                // String.valueOf gives the text "null" when the exception has no message.
                showMessage(String.valueOf(error.getMessage()));
            }

            // A cancelled Facebook login leaves the screen as it was.
            @Override
            public void onCancel() {
            }
        });
        ((AppCompatTextView) findViewCached(R.id.promo)).setOnClickListener(view -> {
            getAnalytics().trackEvent(getAnalyticsStringValue().getButtonPressedGotPromocode());
            TextInputLayout promoWrapper = (TextInputLayout) findViewCached(R.id.sign_up_promo_wrapper);
            // The promo image and field are shown only when neither is visible yet. If only one of
            // them is visible, both are left as they are.
            if (promoWrapper.getVisibility() != View.VISIBLE) {
                AppCompatImageView promoImage = (AppCompatImageView) findViewCached(R.id.sign_up_promo_code_image);
                if (promoImage.getVisibility() != View.VISIBLE) {
                    ViewExtensionsKt.showView((AppCompatImageView) findViewCached(R.id.sign_up_promo_code_image));
                    ViewExtensionsKt.showView((TextInputLayout) findViewCached(R.id.sign_up_promo_wrapper));
                }
            }
            // The promo link is hidden on every tap, so the user can use it only once.
            ViewExtensionsKt.goneView((AppCompatTextView) findViewCached(R.id.promo));
        });
        // Makes all five text fields focusable again and clears the errors whenever one of the
        // first four fields is touched.
        View.OnTouchListener fieldTouchListener = (view, event) -> {
            ((AppCompatEditText) findViewCached(R.id.sign_up_first_name)).setFocusable(true);
            ((AppCompatEditText) findViewCached(R.id.sign_up_surname)).setFocusable(true);
            ((EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text)).setFocusable(true);
            ((PasswordEditText) findViewCached(R.id.sign_up_password)).setFocusable(true);
            ((YoyoEditText) findViewCached(R.id.sign_up_promo)).setFocusable(true);
            ((AppCompatEditText) findViewCached(R.id.sign_up_first_name)).setFocusableInTouchMode(true);
            ((AppCompatEditText) findViewCached(R.id.sign_up_surname)).setFocusableInTouchMode(true);
            ((EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text)).setFocusableInTouchMode(true);
            ((PasswordEditText) findViewCached(R.id.sign_up_password)).setFocusableInTouchMode(true);
            ((YoyoEditText) findViewCached(R.id.sign_up_promo)).setFocusableInTouchMode(true);
            clearErrors();
            // Returning false lets the touch go on to the field, so the cursor and keyboard still
            // work.
            return false;
        };
        ((AppCompatEditText) findViewCached(R.id.sign_up_first_name)).setOnTouchListener(fieldTouchListener);
        ((AppCompatEditText) findViewCached(R.id.sign_up_surname)).setOnTouchListener(fieldTouchListener);
        ((EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text)).setOnTouchListener(fieldTouchListener);
        ((PasswordEditText) findViewCached(R.id.sign_up_password)).setOnTouchListener(fieldTouchListener);
        // Failures while styling are caught inside setupFacebookButton and sent to the tracker,
        // and onCreate carries on.
        setupFacebookButton();
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        // The presenter decides whether the connect button and the logo are shown by calling back
        // into the view methods.
        signUpPresenter.setupConnectButtonAndLogo();
        setupEditorActions();
        ((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).setOnTouchListener((view, event) -> {
            // Opens the picker on ACTION_DOWN, preset to the date parsed from the field, or with
            // no date when parsing returns null.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                openDobPicker(parseDateOfBirth());
            }
            // Returning false lets the touch continue to the field.
            return false;
        });
        ((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).setOnFocusChangeListener((view, hasFocus) -> {
            // Focus from something other than a touch also opens the picker. openDobPicker clears
            // focus first, so a later focus gain opens the picker again.
            if (hasFocus) {
                openDobPicker(parseDateOfBirth());
            }
        });
        SignUpContract.SignUpPresenter signUpPresenter2 = this.presenter;
        signUpPresenter2.setupDobHint();
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    @Override
    public void showAgreeTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_up_agree_terms_title);
        builder.setMessage(R.string.sign_up_agree_terms);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void showSignUpComplete() {
        // finish removes this screen, so going back does not return to the filled-in form.
        startActivity(new Intent(this, SignUpCompleteActivity.class));
        finish();
    }

    @Override
    public void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin) {
        Navigator navigator = this.appNavigation;
        navigator.navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
        finish();
    }

    @Override
    public void showEmailConfirmationDialog(String str) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
        dialogBuilder.setMessage(getString(R.string.sign_email_email_confirmation_dialog_message, new Object[]{str}));
        // Reads every field again when Continue is tapped and submits through
        // submitSignUpWithMarketing. The date check in submitForm is not repeated, and dateOfBirth
        // is passed even if it is null.
        dialogBuilder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue, (dialog, which) -> {
            SignUpContract.SignUpPresenter signUpPresenter = getPresenter();
            EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text);
            YoyoEmail yoyoEmail = new YoyoEmail(emailText.getText().toString());
            PasswordEditText passwordText = (PasswordEditText) findViewCached(R.id.sign_up_password);
            Editable password = passwordText.getText();
            // Only the password is trimmed, for example "  pw " becomes "pw". The promo and name
            // text are sent as typed.
            String trimmedPassword = StringsKt.trim(password).toString();
            Date date = dateOfBirth;
            YoyoEditText promoText = (YoyoEditText) findViewCached(R.id.sign_up_promo);
            String promo = promoText.getText().toString();
            String card = loyaltyCard;
            String pin = loyaltyPin;
            AppCompatEditText firstNameText = (AppCompatEditText) findViewCached(R.id.sign_up_first_name);
            String firstName = String.valueOf(firstNameText.getText());
            AppCompatEditText surnameText = (AppCompatEditText) findViewCached(R.id.sign_up_surname);
            String surname = String.valueOf(surnameText.getText());
            // Uses the same argument order as submitForm, including the null fifth argument and
            // the loyalty values from the intent.
            signUpPresenter.submitSignUpWithMarketing(yoyoEmail, trimmedPassword, date, promo, null, card, pin, new YoyoName(firstName, surname));
        });
        dialogBuilder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email,
                (dialog, which) -> ((TextInputLayout) findViewCached(R.id.sign_up_email_wrapper)).requestFocus());
        dialogBuilder.setCancelable(true);
        dialogBuilder.create().show();
    }

    /**
     * Each span covers the first case-sensitive match of its link text within the full sentence,
     * from its start up to start plus length. For example, with "Read Terms and Statement" and
     * "Terms", the span covers 5 to 10. If a link text is missing, indexOf returns -1 and setSpan
     * rejects the negative start.
     */
    private final void linkTerms(String str, String str2, String str3) {
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getAnalytics().trackUrl(getAnalyticsStringValue().getRegisterTermsOfUseLink());
                String link = getString(R.string.register_terms_of_use_link);
                // openUrl gives an arrow Try. When it holds a failure, getOrElse passes the error
                // to TermsErrorMessageFunction, which calls showError.
                arrow.core.TryKt.getOrElse((arrow.Kind) ContextExtensionsKt.openUrl(SignUpActivity.this, link),
                        new TermsErrorMessageFunction(SignUpActivity.this));
            }
        };
        ClickableSpan transparencySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getAnalytics().trackUrl(getAnalyticsStringValue().getRegisterTransparencyStatementLink());
                String link = getString(R.string.register_transparency_statement_link);
                arrow.core.TryKt.getOrElse((arrow.Kind) ContextExtensionsKt.openUrl(SignUpActivity.this, link),
                        new TransparencyErrorMessageFunction(SignUpActivity.this));
            }
        };
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.sign_up_terms_text);
        CharSequence charSequence = str;
        SpannableStringBuilder editable = new SpannableStringBuilder(charSequence);
        editable.setSpan(termsSpan, StringsKt.indexOf(charSequence, str2, 0, false), StringsKt.indexOf(charSequence, str2, 0, false) + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.setSpan(transparencySpan, StringsKt.indexOf(charSequence, str3, 0, false), StringsKt.indexOf(charSequence, str3, 0, false) + str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appCompatTextView.setText(editable);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(R.id.sign_up_terms_text);
        // LinkMovementMethod is needed for taps on the spans to reach ClickableSpan.onClick.
        appCompatTextView2.setMovementMethod(LinkMovementMethod.getInstance());
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewCached(R.id.sign_up_terms_text);
        // The terms text starts out gone, and showTerms shows it together with the checkbox.
        ViewExtensionsKt.goneView(appCompatTextView3);
    }

    /**
     * The Facebook button is always hidden, and the email label only when the flag is true.
     * showFacebookSignUp shows both again.
     */
    @Override
    public void hideFacebookSignUp(boolean hideEmailLabel) {
        LoginButton loginButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
        ViewExtensionsKt.goneView(loginButton);
        if (hideEmailLabel) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.sign_up_email_textview);
            ViewExtensionsKt.goneView(appCompatTextView);
        }
    }

    @Override
    public void hidePoweredByYoyo() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.sign_up_powered_by_yoyo);
        ViewExtensionsKt.goneView(appCompatImageView);
    }

    @Override
    public void showFacebookSignUp() {
        LoginButton loginButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
        ViewExtensionsKt.showView(loginButton);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.sign_up_email_textview);
        ViewExtensionsKt.showView(appCompatTextView);
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        // The connect button and logo are set up again each time the Facebook section is shown.
        signUpPresenter.setupConnectButtonAndLogo();
    }

    @Override
    public void hideConnectYoyoButton() {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
        ViewExtensionsKt.goneView(appCompatButton);
    }

    @Override
    public void showPoweredByYoyo() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.sign_up_powered_by_yoyo);
        ViewExtensionsKt.showView(appCompatImageView);
    }

    @Override
    public void showConnectYoyoButton() {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
        TextViewKt.setDrawableLeftVector(appCompatButton, R.drawable.yoyo_button_logo);
        AppCompatButton appCompatButton2 = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
        ViewExtensionsKt.showView(appCompatButton2);
        ((AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn)).setOnClickListener(view -> {
            // The click listener is set again on every call. It opens LoginActivity and finishes
            // this screen.
            getAnalytics().trackEvent(getAnalyticsStringValue().getButtonPressedConnectYoyo());
            Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void showFacebookConnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.c2m_facebook_title);
        builder.setMessage(R.string.c2m_facebook_description);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public void navigateToHome() {
        Navigator navigator = this.appNavigation;
        navigator.navigateToHome();
        finish();
    }

    @Override
    public void showPhoneVerification() {
        Intent intent = new Intent(this, VerificationPhoneActivity.class);
        // The extra uses the same literal as both its key and its value.
        intent.putExtra("SIGN_UP_VERIFICATION", "SIGN_UP_VERIFICATION");
        startActivity(intent);
        finish();
    }

    @Override
    public void setConnectYoyoButtonColour(int i) {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
        TextViewKt.setColour(appCompatButton, i);
    }

    @Override
    public void showSignedUpDialog(String str) {
        // The tag names the dialog fragment inside the support fragment manager.
        SignedUpDialog.Companion.newInstance(str).show(getSupportFragmentManager(), "modal_signed_up_dialog");
    }

    private final void setupToolbar() {
        ((Toolbar) findViewCached(R.id.sign_up_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) findViewCached(R.id.sign_up_toolbar)).setNavigationOnClickListener(view -> finish());
        // The help menu is inflated before the presenter is asked to load the support email.
        inflateHelpMenu();
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        signUpPresenter.loadSupportEmail();
    }

    private final void inflateHelpMenu() {
        int color = ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        VectorDrawableCompat helpIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_help, null);
        // If the vector cannot be created, the tint is skipped and the inflated menu keeps its own
        // icon.
        if (helpIcon != null) {
            helpIcon.setTint(color);
        }
        ((Toolbar) findViewCached(R.id.sign_up_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
        if (helpIcon != null) {
            ((Toolbar) findViewCached(R.id.sign_up_toolbar)).getMenu().findItem(R.id.sign_up_help_icon).setIcon(helpIcon);
        }
    }

    private final void setupFacebookButton() {
        // Any exception while styling is only reported through the presenter's screen tracker
        // under this class name. The button then stays as the layout defines it.
        try {
            LoginButton loginButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
            Resources resources = getResources();
            FacebookButtonUtils.styleFacebookButton(loginButton, resources, true);
            LoginButton loginButton2 = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
            TextViewKt.setDrawableLeftVector(loginButton2, R.drawable.ic_connectwithfacebook_button);
        } catch (Exception e) {
            // Only runs when styling throws, so a styling failure never stops the screen from
            // opening.
            SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
            ScreenAwareTracker tracker = signUpPresenter.getScreenTracker();
            String localClassName = getLocalClassName();
            tracker.trackError(e, localClassName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        // Runs on every resume, including the first, after onCreate. This pairs with dispose in
        // onStop.
        signUpPresenter.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        // Hides the progress indicator before the activity is torn down.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        CallbackManager manager = this.callbackManager;
        // Without this forwarding, the Facebook callback registered in onCreate would never
        // receive its result.
        manager.onActivityResult(i, i2, intent);
    }

    /**
     * Turns the error state off on the five required wrappers. The promo wrapper is not touched.
     */
    public void clearErrors() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_first_name_wrapper);
        textInputLayout.setErrorEnabled(false);
        TextInputLayout textInputLayout2 = (TextInputLayout) findViewCached(R.id.sign_up_surname_wrapper);
        textInputLayout2.setErrorEnabled(false);
        TextInputLayout textInputLayout3 = (TextInputLayout) findViewCached(R.id.sign_up_password_wrapper);
        textInputLayout3.setErrorEnabled(false);
        TextInputLayout textInputLayout4 = (TextInputLayout) findViewCached(R.id.sign_up_email_wrapper);
        textInputLayout4.setErrorEnabled(false);
        TextInputLayout textInputLayout5 = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
        textInputLayout5.setErrorEnabled(false);
    }

    /**
     * Returns null for empty text, which lets the picker open with no preset date. Text must match
     * dd/MM/yyyy in the default locale and time zone. For example, "05/03/1990" parses to 5 March
     * 1990. Any other text also returns null.
     */
    private final Date parseDateOfBirth() {
        YoyoEditText yoyoEditText = (YoyoEditText) findViewCached(R.id.sign_up_dob_text);
        CharSequence charSequence = yoyoEditText.getText();
        if (charSequence == null || charSequence.length() == 0) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default and parses only a leading match. For example,
            // "31/02/1990" rolls over to 3 March 1990 instead of returning null.
            return new SimpleDateFormat("dd/MM/yyyy").parse(((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).getText().toString());
        } catch (ParseException e) {
            return null;
        }
    }

    private final void openDobPicker(Date date) {
        ((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).clearFocus();
        // Updates the field text and dateOfBirth together, so what is shown matches what
        // submitForm sends.
        Function1<Calendar, Unit> dateCallback = calendar -> {
            displayDob(calendar.getTime());
            dateOfBirth = calendar.getTime();
            return Unit.INSTANCE;
        };
        SignUpActivity signUpActivity = this;
        SessionStore sessionStore = this.securePreference;
        // The minimum register version from the session store is passed to the dialog helper as it
        // is.
        DateOfBirthDialogKt.showDateOfBirthDialog(signUpActivity, date, dateCallback, sessionStore.getMinimumRegisterVersion());
    }

    /**
     * A null date sets null text, which empties the field.
     */
    private final void displayDob(Date date) {
        ((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).setText(date != null ? DateUtilsKt.toDayMonthYearString(date) : null);
        ((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).clearFocus();
    }

    private final void submitForm() {
        // Needs both visible text and a picked date. For example, text with a null dateOfBirth
        // still shows the date error. Every other check is left to the presenter.
        if (!((YoyoEditText) findViewCached(R.id.sign_up_dob_text)).hasText() || this.dateOfBirth == null) {
            showDobError();
            return;
        }
        SignUpContract.SignUpPresenter signUpPresenter = this.presenter;
        EmailAutoCompleteEditText emailAutoCompleteEditText = (EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text);
        YoyoEmail yoyoEmail = new YoyoEmail(emailAutoCompleteEditText.getText().toString());
        PasswordEditText passwordEditText = (PasswordEditText) findViewCached(R.id.sign_up_password);
        // The password is trimmed here the same way as in the confirmation dialog.
        String obj = StringsKt.trim(passwordEditText.getText()).toString();
        Date date = this.dateOfBirth;
        YoyoEditText yoyoEditText = (YoyoEditText) findViewCached(R.id.sign_up_promo);
        // The promo text is sent untrimmed, and the fifth argument is always null.
        signUpPresenter.submitSignUp(yoyoEmail, obj, date, yoyoEditText.getText().toString(), null, this.loyaltyCard, this.loyaltyPin, new YoyoName(String.valueOf(((AppCompatEditText) findViewCached(R.id.sign_up_first_name)).getText()), String.valueOf(((AppCompatEditText) findViewCached(R.id.sign_up_surname)).getText())));
    }

    @Override
    public View findViewCached(int i) {
        // The map is created on first use and never cleared, so it assumes the views do not change
        // after setContentView.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored as null and counts as a miss on the next call, so findViewById
        // runs again for that id.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Rethrows a checked exception without declaring or wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked YoyoException leaves unchanged. The method never returns normally.
        throw (T) thrown;
    }
}
