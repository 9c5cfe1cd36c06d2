/*
 * Lets the user set or change a passcode, acting as the passive view for
 * PasscodeRegistrationPresenter. onCreate reads an "action" string and a "fragment" int from the
 * intent and passes them to presenter.onAction. The presenter then drives the screen through the
 * show* callbacks, which swap the prompt text, toggle the not-now and error labels and clear the
 * PassCodeView between entries. Digits typed into PassCodeView come back through the listener
 * methods and go to presenter.onPasscodeEntered. Back presses and the toolbar arrow both go to
 * presenter.onStart, showLocked and showSuccess close the screen, and onStop disposes the
 * presenter.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationView;
import com.norrarex.norrarex.ui.views.PassCodeView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class SetPassCodeActivity extends BaseActivity implements PasscodeRegistrationView, PassCodeView.PassCodeListener, HasSupportFragmentInjector {
   /**
    * Lazily created map from view id to view, filled by findViewCached.
    */
   private HashMap viewCache;
   @Inject
   public PasscodeRegistrationPresenter presenter;
   @Inject
   public DispatchingAndroidInjector<Fragment> fragmentInjector;

   @Override
   public void showError(Throwable error) {
      // Errors from the presenter go to the shared ErrorView default handler rather than to a
      // handler on this screen.
      com.norrarex.norrarex.mvp.ErrorView.ErrorDefaults.handleError(this, error);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      // Injected before super.onCreate so the presenter and fragment injector exist before any
      // fragment restoration or presenter call.
      AndroidInjection.inject(this);
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_set_pass_code);
      this.configureToolbar();
      PasscodeRegistrationPresenter registrationPresenter = this.presenter;
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();
      String action;
      // With no extras the action is "set"; with extras but no "action" key, getString returns the
      // empty-string default.
      if (extras == null || (action = extras.getString("action", "")) == null) {
         action = "set";
      }

      Intent fragmentIntent = this.getIntent();
      Bundle fragmentExtras = fragmentIntent.getExtras();
      // A missing "fragment" extra becomes 0; the presenter receives both values before any
      // callback updates the screen.
      registrationPresenter.onAction(action, fragmentExtras != null ? fragmentExtras.getInt("fragment", 0) : 0);
      ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PasscodeRegistrationPresenter clickPresenter = SetPassCodeActivity.this.getPresenter();
            Intent clickIntent = SetPassCodeActivity.this.getIntent();
            Bundle clickExtras = clickIntent.getExtras();
            // getInt without a default also yields 0 for a missing key, matching the fallback used
            // when there are no extras.
            clickPresenter.onKeyPressed(clickExtras != null ? clickExtras.getInt("fragment") : 0);
         }
      });
      String title = this.getString(R.string.set_passcode_title_text);
      this.showPasscodeMessage(title);
   }

   public final PasscodeRegistrationPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return this.fragmentInjector;
   }

   /**
    * Also registers this activity as the PassCodeView listener, so entered codes reach the
    * presenter.
    */
   private final void configureToolbar() {
      this.setSupportActionBar((Toolbar)this.findViewCached(R.id.set_pass_code_toolbar));
      Toolbar toolbar = (Toolbar)this.findViewCached(R.id.set_pass_code_toolbar);
      this.setupToolbar(toolbar);
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).setUpListener(this);
      // The keyboard opens with the screen.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PasscodeRegistrationPresenter clickPresenter = SetPassCodeActivity.this.getPresenter();
            Intent clickIntent = SetPassCodeActivity.this.getIntent();
            Bundle clickExtras = clickIntent.getExtras();
            clickPresenter.onKeyPressed(clickExtras != null ? clickExtras.getInt("fragment") : 0);
         }
      });
      ((Toolbar)this.findViewCached(R.id.set_pass_code_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The toolbar arrow does not finish the activity; like the back press, it asks the
            // presenter to decide through onStart.
            SetPassCodeActivity.this.getPresenter().onStart();
         }
      });
      // In this app configuration the passcode panel gets a white tile background, black prompt
      // text and a modal-style not-now colour.
      if (AppConfig.Companion.getCurrent().isNCA()) {
         ((LinearLayout)this.findViewCached(R.id.llPassCodeView)).setBackgroundResource(R.drawable.ic_white_tile);
         TextView enterText = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
         Context context = this;
         enterText.setTextColor(ContextCompat.getColor(context, R.color.black));
         ((TextView)this.findViewCached(R.id.tvNotNowPassCode)).setTextColor(ContextCompat.getColor(context, R.color.modal_passcode_button));
      }

   }

   @Override
   protected void onStop() {
      super.onStop();
      // The presenter is disposed on every stop, so its work ends whenever the screen leaves the
      // foreground.
      this.presenter.dispose();
   }

   @Override
   public void onBackPressed() {
      // super.onBackPressed is not called, so back never closes the screen by itself; the
      // presenter's onStart handles it.
      this.presenter.onStart();
   }

   @Override
   public void onPassCodeVerified(String passCode) {
      // Verified and freshly entered codes both go to the same presenter method, which decides
      // what they mean.
      this.presenter.onPasscodeEntered(passCode);
   }

   @Override
   public void onPassCodeRejected() {
      // A rejected code only reveals the error label; the digits are left for the presenter's next
      // callback to clear.
      TextView errorText = (TextView)this.findViewCached(R.id.tvErrorPassCode);
      ViewExtensionsKt.showView(errorText);
   }

   @Override
   public void onPassCodeEntered(String passCode) {
      this.presenter.onPasscodeEntered(passCode);
   }

   @Override
   public void showPasscodeMessage(String title) {
      this.setTitle(this.getString(R.string.set_passcode_title_text));
   }

   @Override
   public void showChangePasscode(String title) {
      this.setTitle(this.getString(R.string.set_passcode_reset_pass_code_title_text));
      TextView enterText = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
      enterText.setText(this.getString(R.string.set_passcode_reset_text));
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).setChangePassCode(true);
   }

   @Override
   public void showSetPasscode() {
      // Second-entry step: the prompt asks for confirmation, the not-now and error labels are
      // removed and the code is cleared for re-typing.
      TextView textView = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
      textView.setText(this.getText(R.string.set_passcode_confirm_text));
      textView = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
      ViewExtensionsKt.goneView(textView);
      textView = (TextView)this.findViewCached(R.id.tvErrorPassCode);
      ViewExtensionsKt.goneView(textView);
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearPassCode();
   }

   @Override
   public void showReenterPasscode() {
      // Like showSetPasscode, but the not-now label keeps whatever visibility it had.
      TextView textView = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
      textView.setText(this.getText(R.string.set_passcode_reset_confirm_text));
      textView = (TextView)this.findViewCached(R.id.tvErrorPassCode);
      ViewExtensionsKt.goneView(textView);
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearPassCode();
   }

   @Override
   public void showMismatch() {
      // The two entries differed: the user starts over from the first prompt, with the error label
      // and the not-now option visible again.
      TextView textView = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
      textView.setText(this.getText(R.string.enter_passcode_set_text));
      textView = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
      ViewExtensionsKt.showView(textView);
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearPassCode();
      textView = (TextView)this.findViewCached(R.id.tvErrorPassCode);
      ViewExtensionsKt.showView(textView);
   }

   @Override
   public void showRetry() {
      // Same reset as showMismatch except that the error label is hidden.
      TextView textView = (TextView)this.findViewCached(R.id.tvEnterPassCodeText);
      textView.setText(this.getText(R.string.enter_passcode_set_text));
      textView = (TextView)this.findViewCached(R.id.tvNotNowPassCode);
      ViewExtensionsKt.showView(textView);
      ((PassCodeView)this.findViewCached(R.id.passCodeView)).clearPassCode();
      textView = (TextView)this.findViewCached(R.id.tvErrorPassCode);
      ViewExtensionsKt.goneView(textView);
   }

   @Override
   public void showLocked() {
      // Finishing after starting ModalActivity removes this screen from the back stack, so back
      // cannot return to it.
      this.startActivity(ModalActivity.Companion.createIntent(this));
      this.finish();
   }

   @Override
   public void showSuccess() {
      this.finish();
      // Called after finish so it applies to this exit: 0 gives no enter animation and the screen
      // slides out downward.
      this.overridePendingTransition(0, R.anim.slide_out_bottom);
   }

   @Override
   public void showLoading() {
      // The progress bar comes from BaseActivity.
      this.getProgressBar().show();
   }

   @Override
   public void hideLoading() {
      this.getProgressBar().hide();
   }

   /**
    * Caches each view the first time its id is looked up; a null lookup is stored but repeated on
    * the next call.
    */
   @Override
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void showMessage(String errorMessage) {
      // Messages are not shown on this screen
   }
}
