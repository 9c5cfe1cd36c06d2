/*
 * Runs the email-and-password and Facebook log-in screen as the view side of LoginContract.
 * onCreate wires the toolbar, fields, buttons and Facebook callback, and each user action goes to
 * the injected presenter. The presenter then calls back into the show and hide methods to toggle
 * the button, field errors and views, or to navigate away. Edits to either field are combined and
 * sent to validateFields. Views are looked up through findViewCached. The presenter is asked to
 * log in with loginWithYoyo on every resume and is disposed on every stop.
 */
package com.norrarex.signuplogin.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.ui.views.FacebookButtonUtils;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.context.WindowUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class LoginActivity extends BaseActivity implements LoginContract.View, HasSupportFragmentInjector {
    /**
     * Created in onCreate and fed by onActivityResult, so a Facebook result that arrives before
     * onCreate has run would hit a null field.
     */
    private CallbackManager callbackManager;
    /**
     * Maps view ids to views found by findViewCached; it is created lazily on the first lookup.
     */
    private HashMap viewCache;
    @Inject
    public LoginContract.Presenter presenter;
    @Inject
    public Navigator appNavigation;
    // The app's update prompt (UpdateAppDialogFragment) is shown over this screen when a log-in asks for an update.
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Hands the injected dispatcher to fragments hosted here, so they can be injected from
        // this activity's graph.
        return this.fragmentInjector;
    }

    public final LoginContract.Presenter getPresenter() {
        return this.presenter;
    }

    public final Navigator getAppNavigation() {
        return this.appNavigation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the presenter and navigator fields are set
        // before any view callback below can reach them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        ((Toolbar) this.findViewCached(R.id.activity_login_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) this.findViewCached(R.id.activity_login_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The toolbar's back arrow finishes the activity and then also pops the fragment
                // back stack.
                LoginActivity.this.finish();
                LoginActivity.this.getSupportFragmentManager().popBackStack();
            }
        });
        TextView toolbarText = (TextView) this.findViewCached(R.id.activity_login_toolbar_text);
        toolbarText.setText(this.getResources().getString(R.string.login_session_toolbar_text));
        ((EmailAutoCompleteEditText) this.findViewCached(R.id.login_email)).switchToEmailInput();
        ((PasswordEditText) this.findViewCached(R.id.login_password)).configurePasswordInput();
        ((AppCompatButton) this.findViewCached(R.id.login_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginContract.Presenter loginPresenter = LoginActivity.this.getPresenter();
                EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) LoginActivity.this.findViewCached(R.id.login_email);
                // The email is taken exactly as typed, while the password below is trimmed, so "
                // secret " is sent as "secret".
                YoyoEmail emailValue = new YoyoEmail(emailField.getText().toString());
                PasswordEditText passwordField = (PasswordEditText) LoginActivity.this.findViewCached(R.id.login_password);
                Editable password = passwordField.getText();
                YoyoPassword passwordValue = new YoyoPassword(StringsKt.trim(password).toString());
                loginPresenter.login(emailValue, passwordValue);
            }
        });
        LoginButton facebookButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
        facebookButton.setTypeface(ResourcesCompat.getFont(this, R.font.font_button));
        // The same manager must receive onActivityResult calls for registerCallback below to see
        // the Facebook result.
        this.callbackManager = CallbackManager.Factory.create();
        LoginButton permissionsButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
        String[] permissions = new String[2];
        permissions[0] = FacebookButtonUtils.getPublicProfilePermission();
        permissions[1] = FacebookButtonUtils.getEmailPermission();
        // Asks Facebook for two read permissions, the public profile and the email, in that order.
        permissionsButton.setReadPermissions(Arrays.asList(permissions));
        LoginButton callbackButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
        callbackButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                if (result != null) {
                    LoginContract.Presenter loginPresenter = LoginActivity.this.getPresenter();
                    AccessToken accessToken = result.getAccessToken();
                    String token = accessToken.getToken();
                    // Only the access token string is passed on; the presenter does the actual
                    // log-in with it.
                    loginPresenter.loginWithToken(token);
                } else {
                    // A null result surfaces as an unchecked YoyoException thrown out of the
                    // Facebook callback instead of being reported on screen.
                    throw sneakyThrow(new YoyoException(null, "Could not get facebook token", 0, 4, null));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // Facebook errors are shown through the same snackbar as password errors, with
                // "null" when the exception has no message.
                LoginActivity.this.showPasswordError(String.valueOf(exception.getMessage()));
            }

            // Rethrows the exception without declaring it in a throws clause.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast lets a checked exception pass through a method that declares
                // none, and the RuntimeException return type lets callers write "throw
                // sneakyThrow(...)".
                throw (T) thrown;
            }
        });
        ((PasswordEditText) this.findViewCached(R.id.login_password)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int action, KeyEvent event) {
                boolean handled;
                // The go, send and done IME actions submit the form.
                switch (action) {
                    case 2:
                    case 4:
                    case 6:
                        LoginContract.Presenter loginPresenter = LoginActivity.this.getPresenter();
                        EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) LoginActivity.this.findViewCached(R.id.login_email);
                        YoyoEmail emailValue = new YoyoEmail(emailField.getText().toString());
                        PasswordEditText passwordField = (PasswordEditText) LoginActivity.this.findViewCached(R.id.login_password);
                        Editable password = passwordField.getText();
                        YoyoPassword passwordValue = new YoyoPassword(StringsKt.trim(password).toString());
                        loginPresenter.login(emailValue, passwordValue);
                        handled = true;
                        break;
                    default:
                        // Any other editor action is left unhandled so that the field's default
                        // behaviour runs.
                        handled = false;
                }

                return handled;
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) LoginActivity.this.findViewCached(R.id.login_email);
                emailField.setFocusable(true);
                PasswordEditText passwordField = (PasswordEditText) LoginActivity.this.findViewCached(R.id.login_password);
                passwordField.setFocusable(true);
                LoginActivity.this.clearInputErrors();
                // Returning false leaves the touch unconsumed, so the field still places its
                // cursor and takes focus as usual.
                return false;
            }
        };
        ((EmailAutoCompleteEditText) this.findViewCached(R.id.login_email)).setOnTouchListener(onTouchListener);
        ((PasswordEditText) this.findViewCached(R.id.login_password)).setOnTouchListener(onTouchListener);
        ((EmailAutoCompleteEditText) this.findViewCached(R.id.login_email)).requestFocus();
        // Validates the form each time the email or the password changes.
        Observable fieldChanges = Observable.combineLatest(
                (ObservableSource) ((EmailAutoCompleteEditText) this.findViewCached(R.id.login_email)).observeText(),
                (ObservableSource) ((PasswordEditText) this.findViewCached(R.id.login_password)).textChanges(),
                (BiFunction) EmailPasswordCombiner.instance)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        // combineLatest emits only after both fields have emitted once, and then on every change
        // to either field with the other's latest value. The subscription is bound to this
        // activity's lifecycle events through unsubscribeOnDestroy.
        ObservableExtensionsKt.unsubscribeOnDestroy(fieldChanges, this.observeEvents()).subscribe(new Consumer<Pair<String, String>>() {
            @Override
            public void accept(Pair<String, String> fields) {
                // The presenter answers by calling showEmailEmpty, showEmailValid and the other
                // show methods below, which enable the button or show errors.
                LoginActivity.this.getPresenter().validateFields(fields.getFirst(), fields.getSecond());
            }
        });
        // Styling happens after the callback is registered; if styling fails, the presenter
        // reports it and the button stays registered.
        this.setupFacebookButton();
        // Asked last, once all listeners and the validation stream exist, so any view calls the
        // presenter makes here find the screen wired.
        this.presenter.loadLoginForm();
        ((TextView) this.findViewCached(R.id.login_forgot_password_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The forgot-password link calls the navigator's navigateToLogin.
                LoginActivity.this.getAppNavigation().navigateToLogin();
            }
        });
        // Prefills the email passed by the caller and moves focus to the password.
        Intent intent = this.getIntent();
        Bundle extras;
        String extraEmail;
        if (intent != null && (extras = intent.getExtras()) != null) {
            extraEmail = extras.getString("login_extra_email");
        } else {
            extraEmail = null;
        }

        // A missing, empty or all-blank email such as "   " leaves the field empty and focus on
        // the email field requested above.
        if (!(extraEmail == null || StringsKt.isBlank(extraEmail))) {
            EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) this.findViewCached(R.id.login_email);
            String email = null;
            Intent currentIntent = this.getIntent();
            if (currentIntent != null) {
                Bundle currentExtras = currentIntent.getExtras();
                if (currentExtras != null) {
                    email = currentExtras.getString("login_extra_email");
                }
            }

            // The extras are read a second time here, so the email set is the same
            // "login_extra_email" value that passed the check above.
            emailField.setText(email);
            ((PasswordEditText) this.findViewCached(R.id.login_password)).requestFocus();
        }
    }

    @Override
    public void showEmailEmpty() {
        AppCompatButton loginButton = (AppCompatButton) this.findViewCached(R.id.login_button);
        // Disabling the button blocks only the click path; the keyboard actions in onCreate still
        // call login.
        loginButton.setEnabled(false);
    }

    @Override
    public void showEmailValid() {
        AppCompatButton loginButton = (AppCompatButton) this.findViewCached(R.id.login_button);
        loginButton.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen asks the presenter
        // to try loginWithYoyo again.
        this.presenter.loginWithYoyo();
    }

    @Override
    public void showPasswordEmpty() {
        // Registers this activity as the application's current activity.
        YoyoApplication.Companion.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume: the presenter is disposed each time the screen stops and asked to
        // log in again when it resumes.
        this.presenter.dispose();
    }

    @Override
    public void showLoggedIn() {
        this.appNavigation.navigateToHome();
        // Finishing after navigating takes the log-in screen off the back stack, so back from home
        // does not return here.
        this.finish();
    }

    @Override
    public void showProgress() {
        // A new login re-arms the app's sign-out handling, which marks itself busy after a sign-out.
        YoyoApplication.Companion.getInstance().getSignOutService().setLoading(false);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading drive the progress bar inherited from BaseActivity, and
        // showProgress above does not touch it.
        this.getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        this.getProgressBar().hide();
    }

    @Override
    public void showConnectivityError() {
        WindowUtils.showNoInternetNotification(this);
    }

    @Override
    public void showLoginError() {
        TextInputLayout passwordLayout = (TextInputLayout) this.findViewCached(R.id.login_password_layout);
        // The error is enabled before its text is set, and clearInputErrors later turns it off
        // again on the next touch of either field.
        passwordLayout.setErrorEnabled(true);
        passwordLayout = (TextInputLayout) this.findViewCached(R.id.login_password_layout);
        passwordLayout.setError(this.getString(R.string.invalid_password_text));
    }

    @Override
    public void navigateToConfirmDetails(String token) {
        // Only the token is supplied; the navigator's defaults fill the other arguments, and this
        // screen then closes.
        Navigator.NavigatorDefaults.navigateToConfirmDetails(this.appNavigation, token, null, null, 6, null);
        this.finish();
    }

    public void clearInputErrors() {
        TextInputLayout emailLayout = (TextInputLayout) this.findViewCached(R.id.login_email_layout);
        emailLayout.setErrorEnabled(false);
        TextInputLayout passwordLayout = (TextInputLayout) this.findViewCached(R.id.login_password_layout);
        passwordLayout.setErrorEnabled(false);
    }

    @Override
    public void showEmailInvalid() {
        TextInputLayout emailLayout = (TextInputLayout) this.findViewCached(R.id.login_email_layout);
        emailLayout.setErrorEnabled(true);
        emailLayout = (TextInputLayout) this.findViewCached(R.id.login_email_layout);
        emailLayout.setError(this.getString(R.string.invalid_email_text));
    }

    @Override
    public void showPasswordError(String errorMessage) {
        Log.d("Cause of error", String.valueOf(errorMessage));
        // The message goes both to the debug log and to a long snackbar anchored on the screen's
        // root ConstraintLayout.
        Snackbar.make((ConstraintLayout) this.findViewCached(R.id.reset_password_login_content), "An error occured: " + errorMessage, Snackbar.LENGTH_LONG).show();
    }

    private final void setupFacebookButton() {
        try {
            LoginButton button = (LoginButton) this.findViewCached(R.id.login_facebook_button);
            Resources resources = this.getResources();
            // The third argument is passed as false to the shared Facebook styling helper.
            FacebookButtonUtils.styleFacebookButton(button, resources, false);
            LoginButton drawableButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
            TextViewKt.setDrawableLeftVector((TextView) drawableButton, R.drawable.ic_connectwithfacebook_button);
        } catch (Exception e) {
            // Any styling failure is reported to the presenter instead of crashing onCreate.
            this.presenter.reportException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, and then the Facebook SDK gets the result so it can call onSuccess,
        // onCancel or onError registered in onCreate.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSignUp() {
        ImageView poweredBy = (ImageView) this.findViewCached(R.id.login_powered_by_yoyo);
        // showSignUp hides the "powered by" image and showForgotPassword shows it again.
        ViewExtensionsKt.goneView(poweredBy);
    }

    @Override
    public void showForgotPassword() {
        ImageView poweredBy = (ImageView) this.findViewCached(R.id.login_powered_by_yoyo);
        ViewExtensionsKt.showView(poweredBy);
    }

    @Override
    public void showPasswordInvalid() {
        LoginButton facebookButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
        // This method and showFormValid toggle the same pair of views, the Facebook button and the
        // email text view, in opposite directions.
        ViewExtensionsKt.showView(facebookButton);
        TextView emailText = (TextView) this.findViewCached(R.id.login_email_textview);
        ViewExtensionsKt.showView(emailText);
    }

    @Override
    public void showFormValid() {
        LoginButton facebookButton = (LoginButton) this.findViewCached(R.id.login_facebook_button);
        ViewExtensionsKt.goneView(facebookButton);
        TextView emailText = (TextView) this.findViewCached(R.id.login_email_textview);
        ViewExtensionsKt.goneView(emailText);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A view that findViewById cannot find is stored as null, so it is looked up again on
        // every call rather than served from the cache.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
