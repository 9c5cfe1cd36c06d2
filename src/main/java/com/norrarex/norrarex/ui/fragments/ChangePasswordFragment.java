/*
 * Runs a two-stage password change screen. The user first enters the current password; after the
 * presenter calls onVerified, the same field is emptied and relabelled for the new password, and a
 * confirm field appears. Both the button and the keyboard done action send the two field texts to
 * the presenter's verifyPassword. The presenter answers through the loading, error,
 * wrong-password, required and success callbacks. Views are fetched through findViewCached, whose
 * map is filled on demand and emptied in onDestroyView.
 */
package com.norrarex.norrarex.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ShareCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.password.PasswordContract;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.views.PasswordEditText;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class ChangePasswordFragment extends PublishLifecycleFragment implements PasswordContract.View2 {
    /**
     * Set by the members injector; only the forgot-password link uses it, to go to login.
     */
    @Inject
    public Navigator appNavigator;
    /**
     * Receives every submission through verifyPassword and is disposed in onStop.
     */
    @Inject
    public PasswordContract.Presenter presenter;
    /**
     * Maps view ids to views found under the current root; created on first lookup and emptied
     * when the view is destroyed, so views from a destroyed layout are not handed out again.
     */
    private HashMap viewCache;

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public final PasswordContract.Presenter getPresenter() {
        return this.presenter;
    }

    public final Navigator getAppNavigator() {
        return this.appNavigator;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before the superclass call, so the presenter and navigator are set before
        // any view is created or bound.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_change_password, viewGroup, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Below API 23 the tick icon is wrapped, tinted through DrawableCompat and set in code as
        // the end drawable of both password fields. Both fields share the one tinted instance;
        // from API 23 up this block is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Context context = requireSafeContext();
            Drawable tick = DrawableCompat.wrap(ContextExtensionsKt.getDrawableCompat(context, R.drawable.ic_small_tick));
            DrawableCompat.setTint(tick, ContextExtensionsKt.getColorCompat(context, R.color.edittext_drawable_tint));
            ((PasswordEditText) findViewCached(R.id.change_password_edit)).setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            ((PasswordEditText) findViewCached(R.id.change_password_edit_confirm)).setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
        }
        // Only when the app config reports isNCA is the root background replaced with the white
        // tile drawable.
        if (AppConfig.Companion.getInstance().isNCA()) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.changePasswordBg);
            linearLayout.setBackground(ContextExtensionsKt.getDrawableCompat(requireSafeContext(), R.drawable.ic_white_tile));
        }
        // Binding relies on findViewCached resolving ids under the root view that was just
        // created.
        bindEditorAction((EditText) findViewCached(R.id.change_password_edit));
        bindEditorAction((EditText) findViewCached(R.id.change_password_edit_confirm));
        bindPasswordTouch();
        bindButtons();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the presenter on every stop; nothing in this class sets it up again on a later
        // start.
        this.presenter.dispose();
    }

    // Submits both password fields when the keyboard's "done" action is pressed.
    private final void bindEditorAction(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the done action submits; returning false leaves the event unconsumed, so
                // TextView still runs its default handling for it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    PasswordContract.Presenter passwordPresenter = getPresenter();
                    String password = ((PasswordEditText) findViewCached(R.id.change_password_edit)).getText().toString();
                    // Sends the same pair of texts as the button, so both paths reach
                    // verifyPassword with identical arguments.
                    passwordPresenter.verifyPassword(password, ((PasswordEditText) findViewCached(R.id.change_password_edit_confirm)).getText().toString());
                }
                return false;
            }
        });
    }

    private final void bindButtons() {
        ((AppCompatButton) findViewCached(R.id.change_password_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PasswordContract.Presenter passwordPresenter = getPresenter();
                String password = ((PasswordEditText) findViewCached(R.id.change_password_edit)).getText().toString();
                passwordPresenter.verifyPassword(password, ((PasswordEditText) findViewCached(R.id.change_password_edit_confirm)).getText().toString());
            }
        });
        ((TextView) findViewCached(R.id.change_password_forgot_password)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot-password link leaves this screen for the login flow through the
                // navigator.
                getAppNavigator().navigateToLogin();
            }
        });
        ((TextView) findViewCached(R.id.change_password_contact_support)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                // With no attached activity the tap does nothing.
                if (activity != null) {
                    // Opens a chooser over apps that accept the message/rfc822 type, prefilled
                    // with the support address and the contact-support text as subject.
                    ShareCompat.IntentBuilder.from(activity)
                            .setChooserTitle(R.string.password_contact_support_text)
                            .setType("message/rfc822")
                            .setEmailTo(new String[]{activity.getString(R.string.support_email_address)})
                            .setSubject(activity.getString(R.string.password_contact_support_text))
                            .startChooser();
                }
            }
        });
    }

    // Clears the password error as soon as the user touches the field.
    private final void bindPasswordTouch() {
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The error is shown on the layout that wraps the main password field. Returning
                // false leaves the touch unconsumed, so the field still takes focus and places the
                // cursor.
                TextInputLayout passwordLayout = (TextInputLayout) findViewCached(R.id.sign_up_rba_password_layout);
                passwordLayout.setErrorEnabled(false);
                return false;
            }
        });
    }

    /**
     * CLEAR_TASK together with NEW_TASK replaces the whole task with the home activity. The host
     * activity is then finished if it is still attached.
     */
    private final void navigateToHome() {
        // FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
        startActivity(new Intent(getContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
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
    public void onVerified() {
        // Moves the screen into new-password mode once the current password is accepted. The
        // title, hint and button text change, the field is emptied, the confirm field is shown and
        // the forgot and support links are hidden. Clearing and then requesting focus puts focus
        // back on the emptied first field.
        TextView textView = (TextView) findViewCached(R.id.change_password_text);
        textView.setText(getString(R.string.change_password_new_title_text));
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).getText().clear();
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_rba_password_layout);
        textInputLayout.setHint(getString(R.string.change_password_new_password_hint));
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.change_password_button);
        appCompatButton.setText(getString(R.string.change_email_button_save_text));
        textInputLayout = (TextInputLayout) findViewCached(R.id.confirm_password_wrapper);
        ViewExtensionsKt.showView(textInputLayout);
        TextView textView2 = (TextView) findViewCached(R.id.change_password_forgot_password);
        ViewExtensionsKt.hideView(textView2);
        textView2 = (TextView) findViewCached(R.id.change_password_contact_support);
        ViewExtensionsKt.hideView(textView2);
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).requestFocus();
    }

    @Override
    public void showPasswordRequired() {
        // Error display is switched on before the text is set on the same layout.
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_rba_password_layout);
        textInputLayout.setErrorEnabled(true);
        textInputLayout = (TextInputLayout) findViewCached(R.id.sign_up_rba_password_layout);
        textInputLayout.setError(getString(R.string.invalid_empty_password_text));
    }

    /**
     * Focus is moved back to the password field first. The snackbar is anchored to that field, and
     * Snackbar walks up from it to find a parent layout to show in.
     */
    @Override
    public void showError(String errorMessage) {
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).requestFocus();
        Snackbar.make((PasswordEditText) findViewCached(R.id.change_password_edit), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showWrongPassword() {
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).clearFocus();
        ((PasswordEditText) findViewCached(R.id.change_password_edit)).requestFocus();
        // Uses a fixed no-match message instead of text from the presenter.
        Snackbar.make((PasswordEditText) findViewCached(R.id.change_password_edit), getString(R.string.change_password_no_match_text), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess() {
        // Pressing OK and cancelling both call navigateToHome. Cancelling covers the back key and,
        // through setCanceledOnTouchOutside below, a touch outside the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.change_password_update_title_text);
        builder.setPositiveButton(R.string.change_email_okay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                navigateToHome();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                navigateToHome();
            }
        });
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.show();
    }

    @Override
    public View findViewCached(int i) {
        // Checks the cache first and otherwise searches the current root. It returns null without
        // caching while there is no root. An id that is not found is stored as null and searched
        // again on the next call. For example, the first call for change_password_edit runs
        // findViewById, and later calls return the stored view until onDestroyView empties the
        // map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed makes the next layout fill it afresh.
        clearViews();
    }
}
