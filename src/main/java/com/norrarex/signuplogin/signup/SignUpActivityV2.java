/*
 * Runs the account sign-up screen as the view side of ProfilePresenter. onCreate wires every
 * input, and the ProfileView methods here show errors, dialogs and hints or navigate away when the
 * presenter calls them. The four text fields flow through combineLatest, FieldsCombiner and
 * NonEmptyChecker, and each resulting boolean goes to the presenter. The register button and the
 * keyboard both submit through submitSignUp, which needs a picked dateOfBirth, while the email
 * confirmation dialog sends the same fields through submitProfile. Facebook results reach the
 * registered callback only because onActivityResult feeds callbackManager.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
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
import com.norrarex.signuplogin.signup.presenter.ProfileContract.ProfilePresenter;
import com.norrarex.signuplogin.signup.presenter.ProfileContract.ProfileView;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.mvp.EditTextKt;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService2;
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

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Sign-up screen driven by ProfilePresenter through the ProfileView callbacks.
 */
public final class SignUpActivityV2 extends BaseActivity
   implements ProfileView, HasSupportFragmentInjector {

   /**
    * Set only by the DateOfBirth callback once a date is picked. submitSignUp refuses to send
    * while it is null, even when the date field shows text.
    */
   private Date dateOfBirth;
   /**
    * Created in onCreate and fed by onActivityResult, so that Facebook login results reach the
    * callback registered on the button.
    */
   public CallbackManager callbackManager;
   /**
    * Lazily created by findViewCached. It maps view ids to views.
    */
   private HashMap viewCache;

   /**
    * Read from the launching intent in onCreate and passed unchanged to sign-up, profile and
    * Facebook requests. getStringExtra gives null when an extra is absent, so both fields may be
    * null.
    */
   private String loyaltyCardNumber;
   private String loyaltyPin;

   @Inject
   public ProfilePresenter presenter;

   @Inject
   public AppConfigService2 appConfig;

   @Inject
   public AnalyticsTracker analytics;

   @Inject
   public Navigator appNavigation;

   @Inject
   public AnalyticsStrings2 analyticsStringValue;

   @Inject
   public DispatchingAndroidInjector<Fragment> fragmentInjector;

   @Inject
   public SessionStore securePreference;


   @Override
   public void showError(Throwable error) {
      // Generic errors use the interface's default handling, with this activity as the view.
      ProfileView.ProfileViewDefaults.showError(SignUpActivityV2.this, error);
   }

   /**
    * These getters let the anonymous listeners below reach the injected fields.
    */
   public final ProfilePresenter getPresenter() {
      return presenter;
   }

   public final AnalyticsTracker getAnalytics() {
      return analytics;
   }

   public final AnalyticsStrings2 getAnalyticsStringValue() {
      return analyticsStringValue;
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      // Fragments hosted here get their dependencies from the Dagger dispatching injector.
      return (AndroidInjector<Fragment>) fragmentInjector;
   }

   @Override
   protected void onStop() {
      super.onStop();
      // The presenter's running work is released at every stop; onResume tracks the screen again.
      presenter.dispose();
   }

   @Override
   public void showInvalidEmailError() {
      // Errors set by this and the other show*Error methods are switched off again by
      // clearFieldErrors when the user touches a text field.
      TextInputLayout emailWrapper = (TextInputLayout) findViewCached(R.id.sign_up_email_wrapper);
      emailWrapper.setErrorEnabled(true);
      emailWrapper = (TextInputLayout) findViewCached(R.id.sign_up_email_wrapper);
      emailWrapper.setError(this.getString(R.string.invalid_email_text));
   }

   @Override
   public void showPasswordError(String errorMessage) {
      // Focus is cleared and then requested again, so the password field ends up focused. The
      // message shows as a long snackbar anchored on that field, not as a wrapper error.
      PasswordEditText passwordField = (PasswordEditText) findViewCached(R.id.sign_up_password);
      passwordField.clearFocus();
      passwordField = (PasswordEditText) findViewCached(R.id.sign_up_password);
      passwordField.requestFocus();
      Snackbar.make((PasswordEditText) findViewCached(R.id.sign_up_password), errorMessage,
         Snackbar.LENGTH_LONG).show();
   }

   @Override
   public void showEmptyPasswordError() {
      // Same pattern as the email error, on the password wrapper.
      TextInputLayout passwordWrapper = (TextInputLayout) findViewCached(R.id.sign_up_password_wrapper);
      passwordWrapper.setErrorEnabled(true);
      passwordWrapper = (TextInputLayout) findViewCached(R.id.sign_up_password_wrapper);
      passwordWrapper.setError(this.getString(R.string.invalid_empty_password_text));
   }

   @Override
   public void showEmptyFirstNameError() {
      // Shown on the first-name wrapper with its own string.
      TextInputLayout firstNameWrapper = (TextInputLayout) findViewCached(R.id.sign_up_first_name_wrapper);
      firstNameWrapper.setErrorEnabled(true);
      firstNameWrapper = (TextInputLayout) findViewCached(R.id.sign_up_first_name_wrapper);
      firstNameWrapper.setError(this.getString(R.string.sign_up_empty_first_name));
   }

   @Override
   public void showEmptySurnameError() {
      // Shown on the surname wrapper with its own string.
      TextInputLayout surnameWrapper = (TextInputLayout) findViewCached(R.id.sign_up_surname_wrapper);
      surnameWrapper.setErrorEnabled(true);
      surnameWrapper = (TextInputLayout) findViewCached(R.id.sign_up_surname_wrapper);
      surnameWrapper.setError(this.getString(R.string.sign_up_empty_last_name));
   }

   /**
    * Called by submitSignUp when the date field has no text or no date has been picked.
    */
   public void showDobError() {
      TextInputLayout dobWrapper = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
      dobWrapper.setErrorEnabled(true);
      dobWrapper = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
      dobWrapper.setError(this.getString(R.string.sign_up_empty_date_of_birth));
   }

   @Override
   public void showConnectivityError() {
      WindowUtils.showNoInternetNotification(this);
   }

   @Override
   public void showMessage(String errorMessage) {
      // Generic messages anchor on the root content layout, while Facebook errors anchor on the
      // Facebook button instead.
      Snackbar.make((ConstraintLayout) findViewCached(R.id.sign_up_content),
         errorMessage, Snackbar.LENGTH_LONG).show();
   }

   @Override
   public void showFacebookError(String error) {
      Snackbar.make((LoginButton) findViewCached(R.id.sign_up_btn_facebook),
         error, Snackbar.LENGTH_LONG).show();
   }

   @Override
   public void showLoading() {
      // The progress bar comes from BaseActivity. hideLoading and onDestroy hide it again.
      getProgressBar().show();
   }

   @Override
   public void hideLoading() {
      getProgressBar().hide();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection runs first, because every @Inject field, the presenter included, is null until
      // then and is used just below.
      AndroidInjection.inject(this);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_sign_up_v2);
      // setupToolbar asks the presenter to load the support email, so it must come after
      // injection.
      this.setupToolbar();
      LoginButton facebookButton = (LoginButton) this.findViewCached(R.id.sign_up_btn_facebook);
      facebookButton.setTypeface(ResourcesCompat.getFont(this, R.font.font_button));
      ((PasswordEditText) this.findViewCached(R.id.sign_up_password)).configurePasswordInput();
      ((EmailAutoCompleteEditText) this.findViewCached(R.id.signup_email_text)).switchToEmailInput();
      // These extras are kept for the lifetime of the screen and are copied into each request.
      this.loyaltyCardNumber = this.getIntent().getStringExtra("extra_loyalty_card");
      this.loyaltyPin = this.getIntent().getStringExtra("extra_loyalty_pin");
      AppCompatEditText firstNameField = (AppCompatEditText) findViewCached(R.id.sign_up_first_name);
      ObservableSource firstNameChanges = (ObservableSource) EditTextKt.textChanges((EditText) firstNameField);
      AppCompatEditText surnameField = (AppCompatEditText) this.findViewCached(R.id.sign_up_surname);
      // combineLatest emits only after all four sources have emitted once, then again on any
      // change. FieldsCombiner turns the four texts into a list, and NonEmptyChecker reduces it to
      // one boolean.
      Observable fieldsFilled = Observable.combineLatest(firstNameChanges,
            (ObservableSource) EditTextKt.textChanges((EditText) surnameField),
            (ObservableSource) ((EmailAutoCompleteEditText) this.findViewCached(R.id.signup_email_text)).observeText(),
            (ObservableSource) ((PasswordEditText) this.findViewCached(R.id.sign_up_password)).textChanges(),
            FieldsCombiner.INSTANCE)
         .map((Function) NonEmptyChecker.INSTANCE)
         .subscribeOn(AndroidSchedulers.mainThread())
         .observeOn(AndroidSchedulers.mainThread());
      // The stream is bound to observeEvents() through unsubscribeOnDestroy before subscribing. It
      // is separate from presenter.dispose in onStop.
      Observable boundFieldsFilled = ObservableExtensionsKt.unsubscribeOnDestroy(fieldsFilled, observeEvents());
      // Each boolean, repeated values included, is handed to the presenter through this function,
      // once per text change.
      Function1 allFieldsFilled = new AllFieldsFilledReference(presenter);
      boundFieldsFilled.subscribe((Consumer) new LambdaConsumer(allFieldsFilled));

      ((AppCompatButton) findViewCached(R.id.btn_register)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The tap is tracked before submitSignUp runs, so it is counted even when the date
            // check stops the submit.
            SignUpActivityV2.this.getAnalytics().trackMessage(
                    SignUpActivityV2.this.getAnalyticsStringValue().getButtonPressedCreateAccount());
            SignUpActivityV2.this.submitSignUp();
         }
      });

      // Must exist before registerCallback below and before any activity result arrives, since
      // onActivityResult forwards to it without a null check.
      CallbackManager createdCallbackManager = CallbackManager.Factory.create();
      this.callbackManager = createdCallbackManager;
      ((LoginButton) this.findViewCached(R.id.sign_up_btn_facebook)).setReadPermissions(
         CollectionsKt.listOf(FacebookButtonUtils.getPublicProfilePermission(), FacebookButtonUtils.getEmailPermission()));
      LoginButton loginButton = (LoginButton) this.findViewCached(R.id.sign_up_btn_facebook);
      loginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
         @Override
         public void onSuccess(LoginResult result) {
            // A null result is thrown out of the callback as an unchecked YoyoException and never
            // reaches the presenter.
            if (result == null) {
               throw sneakyThrow(new YoyoException(null, "Could not get facebook token", 0, 4, null));
            }
            SignUpActivityV2.this.getAnalytics().trackMessage(
                    SignUpActivityV2.this.getAnalyticsStringValue().getSignUpFacebook());
            // The Facebook access token goes to the presenter along with the loyalty card and pin
            // from the intent.
            ProfilePresenter profilePresenter = SignUpActivityV2.this.getPresenter();
            AccessToken accessToken = result.getAccessToken();
            String token = accessToken.getToken();
            profilePresenter.loginWithFacebookToken(token, SignUpActivityV2.this.loyaltyCardNumber,
                    SignUpActivityV2.this.loyaltyPin);
         }

         @Override
         public void onError(FacebookException error) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            SignUpActivityV2.this.showMessage(String.valueOf(error.getMessage()));
         }

         // A cancelled Facebook login leaves the screen as it is.
         @Override
         public void onCancel() {
         }
      });

      AppCompatTextView promoText = (AppCompatTextView) this.findViewCached(R.id.promo);
      promoText.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpActivityV2.this.getAnalytics().trackMessage(
                    SignUpActivityV2.this.getAnalyticsStringValue().getButtonPressedGotPromocode());
            TextInputLayout promoWrapper = (TextInputLayout) findViewCached(R.id.sign_up_promo_wrapper);
            // Visibility 0 is View.VISIBLE. The promo wrapper and image are shown together only
            // when both are hidden, and the promo link itself is always removed after a tap.
            if (promoWrapper.getVisibility() != 0) {
               AppCompatImageView promoImage = (AppCompatImageView) findViewCached(R.id.sign_up_promo_code_image);
               if (promoImage.getVisibility() != 0) {
                  promoImage = (AppCompatImageView) findViewCached(R.id.sign_up_promo_code_image);
                  ViewExtensionsKt.showView(promoImage);
                  TextInputLayout wrapper = (TextInputLayout) findViewCached(R.id.sign_up_promo_wrapper);
                  ViewExtensionsKt.showView(wrapper);
               }
            }

            AppCompatTextView promo = (AppCompatTextView) findViewCached(R.id.promo);
            ViewExtensionsKt.goneView(promo);
         }
      });

      // The four main text fields share this listener. Any touch makes all five inputs, promo
      // included, focusable in both modes and clears every wrapper error. Returning false lets the
      // field handle the touch as usual.
      View.OnTouchListener focusListener = new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View v, MotionEvent event) {
            AppCompatEditText nameField = (AppCompatEditText) findViewCached(R.id.sign_up_first_name);
            nameField.setFocusable(true);
            nameField = (AppCompatEditText) findViewCached(R.id.sign_up_surname);
            nameField.setFocusable(true);
            EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text);
            emailField.setFocusable(true);
            PasswordEditText passwordField = (PasswordEditText) findViewCached(R.id.sign_up_password);
            passwordField.setFocusable(true);
            YoyoEditText promoField = (YoyoEditText) findViewCached(R.id.sign_up_promo);
            promoField.setFocusable(true);
            nameField = (AppCompatEditText) findViewCached(R.id.sign_up_first_name);
            nameField.setFocusableInTouchMode(true);
            nameField = (AppCompatEditText) findViewCached(R.id.sign_up_surname);
            nameField.setFocusableInTouchMode(true);
            emailField = (EmailAutoCompleteEditText) findViewCached(R.id.signup_email_text);
            emailField.setFocusableInTouchMode(true);
            passwordField = (PasswordEditText) findViewCached(R.id.sign_up_password);
            passwordField.setFocusableInTouchMode(true);
            promoField = (YoyoEditText) findViewCached(R.id.sign_up_promo);
            promoField.setFocusableInTouchMode(true);
            SignUpActivityV2.this.clearFieldErrors();
            return false;
         }
      };
      ((AppCompatEditText) this.findViewCached(R.id.sign_up_first_name)).setOnTouchListener(focusListener);
      ((AppCompatEditText) this.findViewCached(R.id.sign_up_surname)).setOnTouchListener(focusListener);
      ((EmailAutoCompleteEditText) this.findViewCached(R.id.signup_email_text)).setOnTouchListener(focusListener);
      ((PasswordEditText) this.findViewCached(R.id.sign_up_password)).setOnTouchListener(focusListener);
      // If styling the Facebook button throws, the exception is logged rather than ending
      // onCreate.
      this.initFacebookButton();
      presenter.setupConnectButtonAndLogo();
      this.setupEditorActions();
      presenter.setupDobHint();
      ((YoyoEditText) this.findViewCached(R.id.sign_up_dob_text)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View v, MotionEvent motionEvent) {
            // Only ACTION_DOWN opens the picker, so one gesture opens one dialog. Returning false
            // keeps normal touch handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
               SignUpActivityV2.this.pickDateOfBirth(SignUpActivityV2.this.parseDateField());
            }

            return false;
         }
      });
      ((YoyoEditText) this.findViewCached(R.id.sign_up_dob_text)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
         @Override
         public final void onFocusChange(View v, boolean isFocused) {
            // Focus reaching the date field without a touch also opens the picker. pickDateOfBirth
            // clears that focus first, so the next focus gain can open it again.
            if (isFocused) {
               SignUpActivityV2.this.pickDateOfBirth(SignUpActivityV2.this.parseDateField());
            }
         }
      });
   }

   @Override
   public void showDobHintWithAge(int age) {
      // The age is filled into the hint's format string. showDobHint uses the variant without an
      // age.
      TextInputLayout dobWrapper = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
      dobWrapper.setHint(this.getString(R.string.confirm_details_dob, Integer.valueOf(age)));
   }

   @Override
   public void showDobHint() {
      TextInputLayout dobWrapper = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
      dobWrapper.setHint(this.getString(R.string.confirm_details_dob_no_age));
   }

   /**
    * The back arrow only finishes this screen. The help menu is inflated here, but its click
    * handling is installed later in setupHelpMenu.
    */
   private final void setupToolbar() {
      Toolbar toolbar = (Toolbar) this.findViewCached(R.id.sign_up_toolbar);
      toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
      toolbar = (Toolbar) this.findViewCached(R.id.sign_up_toolbar);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpActivityV2.this.finish();
         }
      });
      this.inflateToolbarMenu();
      this.presenter.loadSupportEmail();
   }

   @Override
   public void setupHelpMenu(final String email) {
      Toolbar toolbar = (Toolbar) findViewCached(R.id.sign_up_toolbar);
      Toolbar.OnMenuItemClickListener menuListener = new Toolbar.OnMenuItemClickListener() {
         @Override
         public final boolean onMenuItemClick(MenuItem it) {
            // The help item opens an email to the address given here. Other items go to the base
            // handling, and every click is reported as handled by returning true.
            if (it.getItemId() == R.id.sign_up_help_icon) {
               ContextExtensionsKt.sendEmail(SignUpActivityV2.this, null, email, R.string.help_signing_up,
                  R.string.send_email);
            } else {
               SignUpActivityV2.super.onOptionsItemSelected(it);
            }

            return true;
         }
      };
      toolbar.setOnMenuItemClickListener(menuListener);
   }

   private final void inflateToolbarMenu() {
      Context baseContext = this.getBaseContext();
      int titleColor = ContextCompat.getColor(baseContext, R.color.title_toolbar_color);
      VectorDrawableCompat helpIcon = VectorDrawableCompat.create(this.getResources(), R.drawable.ic_help, null);
      // VectorDrawableCompat.create can return null, so the tint is applied only when the drawable
      // was built.
      if (helpIcon != null) {
         helpIcon.setTint(titleColor);
      }

      Toolbar toolbar = (Toolbar) this.findViewCached(R.id.sign_up_toolbar);
      toolbar.inflateMenu(R.menu.menu_help_sign_up);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // onViewCreated runs on every resume, not just the first, pairing with presenter.dispose in
      // onStop.
      this.presenter.onViewCreated();
   }

   @Override
   protected void onDestroy() {
      // Hides the progress indicator before the base class tears the activity down.
      this.getProgressBar().hide();
      super.onDestroy();
   }

   /**
    * Turning off error on these five wrappers removes any message from the show*Error methods. The
    * promo wrapper is left as it is.
    */
   public void clearFieldErrors() {
      TextInputLayout wrapper = (TextInputLayout) findViewCached(R.id.sign_up_first_name_wrapper);
      wrapper.setErrorEnabled(false);
      wrapper = (TextInputLayout) findViewCached(R.id.sign_up_surname_wrapper);
      wrapper.setErrorEnabled(false);
      wrapper = (TextInputLayout) findViewCached(R.id.sign_up_password_wrapper);
      wrapper.setErrorEnabled(false);
      wrapper = (TextInputLayout) findViewCached(R.id.sign_up_email_wrapper);
      wrapper.setErrorEnabled(false);
      wrapper = (TextInputLayout) findViewCached(R.id.sign_up_dob_wrapper);
      wrapper.setErrorEnabled(false);
   }

   @Override
   public void showFacebookConnectDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.c2m_facebook_title);
      builder.setMessage(R.string.c2m_facebook_description);
      // A null listener means OK only dismisses the dialog.
      builder.setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null);
      builder.setCancelable(true);
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   /**
    * date is the field's current value from parseDateField, or null when the field is empty. The
    * session store supplies the dialog's last argument, and the picked Calendar goes to
    * DateOfBirth.
    */
   private final void pickDateOfBirth(Date date) {
      ((YoyoEditText) this.findViewCached(R.id.sign_up_dob_text)).clearFocus();
      Function1<Calendar, Unit> onDateSet = new DateOfBirth();
      DateOfBirthDialogKt.showDateOfBirthDialog(this, date, onDateSet, securePreference.getMinimumRegisterVersion());
   }

   /**
    * A one-argument function, hence the 1 passed to Lambda. It receives the Calendar chosen in the
    * dialog.
    */
   private final class DateOfBirth extends Lambda implements Function1 {

      @Override
      public Object invoke(Object calendar) {
         onDateSelected((Calendar) calendar);
         return Unit.INSTANCE;
      }

      /**
       * The shown text and dateOfBirth come from the same Calendar, so the field and the submitted
       * date stay in step.
       */
      public final void onDateSelected(Calendar selected) {
         SignUpActivityV2.this.displayDateOfBirth(selected.getTime());
         dateOfBirth = selected.getTime();
      }

      DateOfBirth() {
         super(1);
      }
   }

   /**
    * A null date sets null text, which empties the field. parseDateField reads this text back with
    * the dd/MM/yyyy pattern, so toDayMonthYearString must produce that layout or the next picker
    * open throws.
    */
   private final void displayDateOfBirth(Date date) {
      YoyoEditText dobField = (YoyoEditText) this.findViewCached(R.id.sign_up_dob_text);
      String dobText;
      if (date != null) {
         dobText = DateUtilsKt.toDayMonthYearString(date);
      } else {
         dobText = null;
      }
      dobField.setText(dobText);
      dobField = (YoyoEditText) this.findViewCached(R.id.sign_up_dob_text);
      dobField.clearFocus();
   }

   /**
    * Any exception from styling or the drawable is logged through the presenter's screen tracker
    * under this activity's class name, and the screen carries on.
    */
   private final void initFacebookButton() {
      try {
         LoginButton facebookButton = (LoginButton) this.findViewCached(R.id.sign_up_btn_facebook);
         Resources resources = this.getResources();
         FacebookButtonUtils.styleFacebookButton(facebookButton, resources, true);
         facebookButton = (LoginButton) this.findViewCached(R.id.sign_up_btn_facebook);
         TextViewKt.setDrawableLeftVector((TextView) facebookButton, R.drawable.ic_connectwithfacebook_button);
      } catch (Exception exception) {
         ScreenAwareTracker tracker = this.presenter.getScreenTracker();
         String localClassName = this.getLocalClassName();
         tracker.logException(exception, localClassName);
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result is forwarded, not only Facebook ones. The manager decides which results
      // belong to the login button.
      this.callbackManager.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void showFacebookSignUp() {
      // Shows the button and email label again, then repeats the presenter's setup of the connect
      // button and logo.
      LoginButton facebookButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
      ViewExtensionsKt.showView(facebookButton);
      AppCompatTextView emailTextView = (AppCompatTextView) findViewCached(R.id.sign_up_email_textview);
      ViewExtensionsKt.showView(emailTextView);
      presenter.setupConnectButtonAndLogo();
   }

   @Override
   public void hideFacebookSignUp(boolean hideEmailLabel) {
      // Unlike showFacebookSignUp, this path does not repeat the presenter's connect-button setup.
      LoginButton facebookButton = (LoginButton) findViewCached(R.id.sign_up_btn_facebook);
      ViewExtensionsKt.goneView(facebookButton);
      // The Facebook button is always hidden here. The email text is hidden only when
      // hideEmailLabel is true.
      if (hideEmailLabel) {
         AppCompatTextView emailTextView = (AppCompatTextView) findViewCached(R.id.sign_up_email_textview);
         ViewExtensionsKt.goneView(emailTextView);
      }
   }

   @Override
   public void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin) {
      // finish removes this screen, so back does not return to the sign-up form.
      appNavigation.navigateToConfirmDetails(token, loyaltyCard, loyaltyPin);
      finish();
   }

   @Override
   public void navigateToHome() {
      appNavigation.navigateToHome();
      finish();
   }

   @Override
   public void showEmailConfirmationDialog(String emailAddress) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.sign_email_email_confirmation_dialog_title);
      builder.setMessage(this.getString(R.string.sign_email_email_confirmation_dialog_message, emailAddress));
      builder.setPositiveButton(R.string.sign_email_email_confirmation_dialog_continue,
         new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The fields are read when Continue is tapped, so edits made while the dialog was
                // open are sent. The values match submitSignUp, including the trimmed password,
                // null in the fifth slot and names wrapped in a YoyoName, but they go through
                // submitProfile.
                ProfilePresenter profilePresenter = SignUpActivityV2.this.getPresenter();
                EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) SignUpActivityV2.this.findViewCached(R.id.signup_email_text);
                String emailText = emailField.getText().toString();
                YoyoEmail email = new YoyoEmail(emailText);
                PasswordEditText passwordField = (PasswordEditText) SignUpActivityV2.this.findViewCached(R.id.sign_up_password);
                Editable passwordEditable = passwordField.getText();
                String password = StringsKt.trim(passwordEditable).toString();
                Date dob = SignUpActivityV2.this.dateOfBirth;
                YoyoEditText promoField = (YoyoEditText) SignUpActivityV2.this.findViewCached(R.id.sign_up_promo);
                String promoCode = promoField.getText().toString();
                String cardNumber = SignUpActivityV2.this.loyaltyCardNumber;
                String pin = SignUpActivityV2.this.loyaltyPin;
                AppCompatEditText firstNameField = (AppCompatEditText) SignUpActivityV2.this.findViewCached(R.id.sign_up_first_name);
                String firstName = String.valueOf(firstNameField.getText());
                AppCompatEditText surnameField = (AppCompatEditText) SignUpActivityV2.this.findViewCached(R.id.sign_up_surname);
                String surname = String.valueOf(surnameField.getText());
                profilePresenter.submitProfile(email, password, dob, promoCode, null, cardNumber, pin,
                   new YoyoName(firstName, surname));
            }
         });
      // Edit email only moves focus back to the email wrapper and sends nothing.
      builder.setNegativeButton(R.string.sign_email_email_confirmation_dialog_edit_email,
         new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               ((TextInputLayout) SignUpActivityV2.this.findViewCached(R.id.sign_up_email_wrapper)).requestFocus();
            }
         });
      builder.setCancelable(true);
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   @Override
   public void navigateToTerms() {
      // The terms screen replaces this one. finish runs right after it is started.
      TermsActivityV2.Companion.start(SignUpActivityV2.this, 0);
      finish();
   }

   @Override
   public void hidePoweredByYoyo() {
      AppCompatImageView poweredBy = (AppCompatImageView) findViewCached(R.id.sign_up_powered_by_yoyo);
      ViewExtensionsKt.goneView(poweredBy);
   }

   @Override
   public void hideConnectYoyoButton() {
      AppCompatButton connectButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
      ViewExtensionsKt.goneView(connectButton);
   }

   @Override
   public void showPoweredByYoyo() {
      AppCompatImageView poweredBy = (AppCompatImageView) findViewCached(R.id.sign_up_powered_by_yoyo);
      ViewExtensionsKt.showView(poweredBy);
   }

   @Override
   public void showConnectYoyoButton() {
      AppCompatButton connectButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
      TextViewKt.setDrawableLeftVector((TextView) connectButton, R.drawable.yoyo_button_logo);
      // Each call adds the logo and replaces the previous click listener. A tap tracks the event,
      // opens LoginActivity and finishes this screen.
      connectButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
      ViewExtensionsKt.showView(connectButton);
      connectButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
      View.OnClickListener connectListener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SignUpActivityV2.this.getAnalytics().trackMessage(
                    SignUpActivityV2.this.getAnalyticsStringValue().getButtonPressedConnectYoyo());
            Intent intent = new Intent(SignUpActivityV2.this, LoginActivity.class);
            SignUpActivityV2.this.startActivity(intent);
            SignUpActivityV2.this.finish();
         }
      };
      connectButton.setOnClickListener(connectListener);
   }

   @Override
   public void setConnectYoyoButtonColour(int colourRes) {
      AppCompatButton connectButton = (AppCompatButton) findViewCached(R.id.sign_up_connect_yoyo_btn);
      // colourRes is passed straight to setColour, which applies it to the button text.
      TextViewKt.setColour((TextView) connectButton, colourRes);
   }

   private final void submitSignUp() {
      // Two checks guard the submit: hasText covers the visible field, and dateOfBirth covers a
      // date actually picked. If either is missing, only the date error shows and nothing is sent.
      // The other fields are not checked here.
      if (((YoyoEditText) this.findViewCached(R.id.sign_up_dob_text)).hasText() && this.dateOfBirth != null) {
         ProfilePresenter profilePresenter = this.presenter;
         EmailAutoCompleteEditText emailField = (EmailAutoCompleteEditText) this.findViewCached(R.id.signup_email_text);
         String emailText = emailField.getText().toString();
         YoyoEmail email = new YoyoEmail(emailText);
         PasswordEditText passwordField = (PasswordEditText) this.findViewCached(R.id.sign_up_password);
         Editable passwordEditable = passwordField.getText();
         // Only the password is trimmed. Email, promo code and names are sent as typed, so "  pw
         // " is sent as "pw".
         String password = StringsKt.trim(passwordEditable).toString();
         Date dob = this.dateOfBirth;
         YoyoEditText promoField = (YoyoEditText) this.findViewCached(R.id.sign_up_promo);
         String promoCode = promoField.getText().toString();
         String cardNumber = this.loyaltyCardNumber;
         String pin = this.loyaltyPin;
         AppCompatEditText firstNameField = (AppCompatEditText) this.findViewCached(R.id.sign_up_first_name);
         String firstName = String.valueOf(firstNameField.getText());
         AppCompatEditText surnameField = (AppCompatEditText) this.findViewCached(R.id.sign_up_surname);
         String surname = String.valueOf(surnameField.getText());
         // The presenter gets the loyalty card and pin from the intent, which may be null, and the
         // name pair as one YoyoName.
         profilePresenter.submitSignUp(email, password, dob, promoCode, null, cardNumber, pin, new YoyoName(firstName, surname));
      } else {
         this.showDobError();
      }
   }

   @Override
   public void showSignedUpDialog(String email) {
      // The tag names this dialog in the support fragment manager.
      SignedUpDialog.Companion.newInstance(email).show(this.getSupportFragmentManager(), "modal_signed_up_dialog");
   }

   /**
    * The password and promo fields both submit on editor action ids 2, 4 and 6 and report those as
    * handled. Any other id returns false, so the default action runs.
    */
   private final void setupEditorActions() {
      PasswordEditText passwordField = (PasswordEditText) this.findViewCached(R.id.sign_up_password);
      passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled = false;
            // There is no break, so the matching cases fall into default after handled is set, and
            // default then returns true.
            switch (actionId) {
               case 2:
               case 4:
               case 6:
                  SignUpActivityV2.this.submitSignUp();
                  handled = true;
               default:
                  return handled;
            }
         }
      });
      YoyoEditText promoField = (YoyoEditText) this.findViewCached(R.id.sign_up_promo);
      promoField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled = false;
            switch (actionId) {
               case 2:
               case 4:
               case 6:
                  SignUpActivityV2.this.submitSignUp();
                  // break reaches the return true below, while any other id returns false from
                  // default.
                  break;
               default:
                  return handled;
            }

            return true;
         }
      });
   }

   /**
    * Returns null for empty text. Otherwise the text is parsed as dd/MM/yyyy, for example
    * "07/03/1990" gives 7 March 1990, and a ParseException is rethrown unchecked out of the
    * calling touch or focus listener.
    */
   private final Date parseDateField() {
      try {
         YoyoEditText dobField = (YoyoEditText) this.findViewCached(R.id.sign_up_dob_text);
         CharSequence dobText = dobField.getText();
         Date parsed;
         if (dobText == null || dobText.length() == 0) {
            parsed = null;
         } else {
            // SimpleDateFormat is lenient by default, so an impossible day such as 31/02/1990
            // rolls over into March instead of failing.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            YoyoEditText field = (YoyoEditText) this.findViewCached(R.id.sign_up_dob_text);
            parsed = format.parse(field.getText().toString());
         }
         return parsed;
      } catch (ParseException exception) {
         throw sneakyThrow(exception);
      }
   }

   // Caches looked-up views by id.
   @Override
   public View findViewCached(int id) {
      // The map is created on first use, so no view lookup happens before setContentView.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null lookup is stored but read back as a miss, so it is retried on the next call.
      // Nothing in this class clears the map, so found views are reused for the activity's
      // lifetime.
      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   // Rethrows a checked exception without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the checked exception passes through unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(...), which the compiler
      // treats as ending the path.
      throw (T) thrown;
   }
}
