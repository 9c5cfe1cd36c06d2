/*
 * Lets a user ask for a password reset by email: the screen collects an address and passes it to
 * the injected presenter, which answers through the ResetPasswordView callbacks below. Dagger
 * fills the presenter field at the very start of onCreate, before any view is wired. The reset
 * button and the keyboard's GO, SEND and DONE actions both submit the same field text wrapped in
 * YoyoEmail. The presenter is asked to track the screen on every resume and is disposed on every
 * stop. Views are looked up through a per-activity id cache.
 */
package com.norrarex.signuplogin.resetpassword;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract.ResetPasswordPresenter;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract.ResetPasswordView;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.utils.MixpanelUtils;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    /**
     * Set by ResetPasswordActivity_MembersInjector during AndroidInjection.inject, which is why it
     * is public; it holds a value only after the first line of onCreate has run.
     */
    @Inject
    public ResetPasswordPresenter presenter;
    /**
     * Lazily created map from view id to the view found for it; see _$_findCachedViewById.
     */
    private HashMap<Integer, View> _$_findViewCache;

    public final ResetPasswordPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate and before any listener is attached, so every
        // callback below that calls getPresenter sees the injected presenter.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_password);
        ((Toolbar) _$_findCachedViewById(R.id.reset_password_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.reset_password_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ResetPasswordActivity.this.finish();
            }
        });
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.reset_password_email_text)).requestFocus();
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.reset_password_email_text)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Touching the field clears any previous validation error
                TextInputLayout textInputLayout = (TextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(R.id.reset_password_email_wrapper);
                textInputLayout.setErrorEnabled(false);
                // Returning false leaves the touch unconsumed, so the field still takes focus,
                // places the cursor and handles the touch as usual.
                return false;
            }
        });
        // Records a screen-view event under a fixed name once per creation, apart from the
        // presenter's own tracking in onResume.
        MixpanelUtils.events.trackScreenViewed("Login Reset Password");
        ((AppCompatButton) _$_findCachedViewById(R.id.reset_password_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ResetPasswordPresenter resetPasswordPresenter = ResetPasswordActivity.this.getPresenter();
                EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText) ResetPasswordActivity.this._$_findCachedViewById(R.id.reset_password_email_text);
                // The text is sent as typed with no check here, so an empty field is still wrapped
                // and sent.
                String email = emailText.getText().toString();
                resetPasswordPresenter.resetPassword(new YoyoEmail(email));
            }
        });
        ((EmailAutoCompleteEditText) _$_findCachedViewById(R.id.reset_password_email_text)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled;
                // Only the GO, SEND and DONE IME actions submit the email
                if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) {
                    // Any other action id returns false, so the default editor handling still
                    // runs.
                    handled = false;
                } else {
                    ResetPasswordPresenter resetPasswordPresenter = ResetPasswordActivity.this.getPresenter();
                    EmailAutoCompleteEditText emailText = (EmailAutoCompleteEditText) ResetPasswordActivity.this._$_findCachedViewById(R.id.reset_password_email_text);
                    String email = emailText.getText().toString();
                    resetPasswordPresenter.resetPassword(new YoyoEmail(email));
                    // Returning true marks the action as consumed, so the keyboard does not also
                    // apply its default behaviour.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        // Runs on every resume, so coming back to this screen from elsewhere is tracked again.
        resetPasswordPresenter.trackScreenView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        // Disposal happens on every stop, while the presenter instance is set only in onCreate and
        // is not replaced when the activity restarts.
        resetPasswordPresenter.dispose();
    }

    @Override
    public void showResetSent() {
        AlertDialog create = new AlertDialog.Builder(this).create();
        create.setTitle(getString(R.string.reset_password_alert_title));
        create.setMessage(getString(R.string.reset_password_alert_description));
        // -1 is DialogInterface.BUTTON_POSITIVE; tapping it closes this activity.
        create.setButton(-1, getString(R.string.reset_password_okay), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ResetPasswordActivity.this.finish();
            }
        });
        // A cancel, from the back button or from a touch outside the dialog as enabled below, also
        // finishes the activity, so both the button and a cancel end the screen.
        create.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                ResetPasswordActivity.this.finish();
            }
        });
        create.setCanceledOnTouchOutside(true);
        create.show();
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.reset_password_btn);
        appCompatButton.setEnabled(true);
    }

    @Override
    public void showInvalidEmail() {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.reset_password_email_wrapper);
        // Enabling first reserves the error area in the wrapper; the touch listener in onCreate
        // turns it off again, which removes the message.
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.reset_password_email_wrapper);
        textInputLayout2.setError(getResources().getString(R.string.invalid_email_text));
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
    public void showTimerContent() {
        Snackbar.make((AppCompatButton) _$_findCachedViewById(R.id.reset_password_btn), getResources().getString(R.string.reset_password_unsuccessful), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineAlert(this, true);
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss: the first call for
     * reset_password_btn looks it up and stores it, and later calls return the stored view. A null
     * result is stored too, but it reads back as a miss, so that lookup repeats on each call.
     * Entries are never removed, so they are only good while the content view set in onCreate
     * stays in place.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
