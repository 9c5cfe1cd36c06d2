/*
 * Lets the user edit and submit an email address and shows the outcome the presenter reports. The
 * presenter is injected in onViewCreated, after which the IME action, the save button and a touch
 * on the input are wired to it, and saveEmail is called last. The presenter answers through
 * showEmail, showEmailSaved, showMessage and the loading methods. Both submit paths send the
 * input's current text to onEmailChanged, and errors appear on the TextInputLayout that wraps the
 * input. Views come from findViewCached, whose cache is emptied in onDestroyView, and the
 * presenter is disposed in onStop.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.email.EmailContract;
import com.norrarex.norrarex.ui.views.EmailAutoCompleteEditText;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * A subclass of {@link PublishLifecycleFragment} used to show
 * the change email screen to users.
 */
public final class ChangeEmailFragment extends PublishLifecycleFragment implements EmailContract.EmailView {
    /**
     * Set by AndroidSupportInjection in onViewCreated, so it is null before then.
     */
    @Inject
    public EmailContract.EmailPresenter presenter;

    private HashMap viewCache;

    @Override
    public void showError(Throwable error) {
        // Delegates to the default error handling of the EmailView contract, passing this fragment
        // as the view.
        EmailContract.EmailView.EmailViewDefaults.handleError(this, error);
    }

    public final EmailContract.EmailPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Inflate the ChangeEmailFragment layout into view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as the fragment manager attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_change_email, container, false);
        return inflate;
    }

    /**
     * Inject the presenter, bind the listeners and ask the presenter for the email.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here rather than in onAttach, so the presenter may only be used from this
        // point on; every use below comes after it.
        AndroidSupportInjection.inject(this);

        // Tiled white background for this app flavour
        if (AppConfig.Companion.getCurrent().isNCA()) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.fragment_change_layout);
            Context requireSafeContext = requireSafeContext();
            linearLayout.setBackground(
                    ContextExtensionsKt.getDrawableCompat2(requireSafeContext, R.drawable.ic_white_tile));
        }

        ((AppCompatButton) findViewCached(R.id.fragment_change_btn_save)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EmailContract.EmailPresenter presenter = getPresenter();
                        EmailAutoCompleteEditText emailAutoCompleteEditText =
                                (EmailAutoCompleteEditText) findViewCached(R.id.change_email_text);
                        presenter.onEmailChanged(emailAutoCompleteEditText.getText().toString());
                    }
                });

        // bindListeners sets a save-button listener with the same behaviour, replacing the one set
        // just above.
        bindListeners();
        EmailContract.EmailPresenter emailPresenter = this.presenter;
        // Called last, once all listeners are bound.
        emailPresenter.saveEmail();
    }

    /**
     * Wires the keyboard action, the touch that clears errors, and the save button to the
     * presenter.
     */
    private final void bindListeners() {
        ((EmailAutoCompleteEditText) findViewCached(R.id.change_email_text)).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // Go, send or done submits the email
                        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                            EmailContract.EmailPresenter presenter = ChangeEmailFragment.this.getPresenter();
                            EmailAutoCompleteEditText emailAutoCompleteEditText =
                                    (EmailAutoCompleteEditText) findViewCached(R.id.change_email_text);
                            presenter.onEmailChanged(emailAutoCompleteEditText.getText().toString());
                            // Returning true consumes the action; other action ids return false so
                            // the editor handles them by default.
                            return true;
                        }
                        return false;
                    }
                });
        ((EmailAutoCompleteEditText) findViewCached(R.id.change_email_text)).setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View it, MotionEvent motionEvent) {
                        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.change_email_wrapper);
                        // Touching the input clears any error shown by showMessage; returning
                        // false lets the touch still reach the input for focus and cursor
                        // placement.
                        textInputLayout.setErrorEnabled(false);
                        return false;
                    }
                });
        ((AppCompatButton) findViewCached(R.id.fragment_change_btn_save)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        EmailContract.EmailPresenter presenter = getPresenter();
                        EmailAutoCompleteEditText emailAutoCompleteEditText =
                                (EmailAutoCompleteEditText) findViewCached(R.id.change_email_text);
                        presenter.onEmailChanged(emailAutoCompleteEditText.getText().toString());
                    }
                });
    }

    /**
     * Show the given email address in the input.
     *
     * @param emailAddress String email address to display.
     */
    @Override
    public void showEmail(String emailAddress) {
        EmailAutoCompleteEditText emailAutoCompleteEditText =
                (EmailAutoCompleteEditText) findViewCached(R.id.change_email_text);
        emailAutoCompleteEditText.setText(new SpannableStringBuilder(emailAddress));
    }

    /**
     * Show the confirmation snackbar; its action closes the screen.
     */
    @Override
    public void showEmailSaved() {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.change_email_wrapper);
        // Any earlier error is removed before the confirmation appears.
        textInputLayout.setErrorEnabled(false);
        Context requireSafeContext = requireSafeContext();
        Snackbar make = Snackbar.make(
                (AppCompatButton) findViewCached(R.id.fragment_change_btn_save),
                R.string.change_email_snackbar,
                Snackbar.LENGTH_LONG);
        make.setActionTextColor(ContextExtensionsKt.getColorCompat(requireSafeContext, R.color.yoyo_blue));
        make.setAction(R.string.change_email_okay, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The activity is null if the fragment has been detached by the time the action is
                // tapped, in which case finish is skipped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        make.show();
    }

    /**
     * Show the error message on the email input.
     *
     * @param errorMessage String error message to show.
     */
    @Override
    public void showMessage(String errorMessage) {
        TextInputLayout textInputLayout = (TextInputLayout) findViewCached(R.id.change_email_wrapper);
        // Error display is switched on before the message is set.
        textInputLayout.setErrorEnabled(true);
        TextInputLayout textInputLayout2 = (TextInputLayout) findViewCached(R.id.change_email_wrapper);
        textInputLayout2.setError(errorMessage);
    }

    /**
     * Hide the loading progress bar.
     */
    @Override
    public void hideLoading() {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.fragment_change_btn_save);
        // Re-enables the save button that showLoading disabled.
        appCompatButton.setEnabled(true);
        getProgressBar().hide();
    }

    /**
     * Show the loading progress bar.
     */
    @Override
    public void showLoading() {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.fragment_change_btn_save);
        // Disabling save while loading blocks further button submits until hideLoading.
        appCompatButton.setEnabled(false);
        getProgressBar().show();
    }

    /**
     * Dispose the presenter when the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        EmailContract.EmailPresenter emailPresenter = this.presenter;
        emailPresenter.dispose();
    }

    /**
     * Find cached view from hashmap and return or search parent layout and return if not present.
     *
     * @param id int id of the view to return.
     * @return cached view from hashmap.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cached null counts as missing, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view yet, or after it is destroyed, null is returned and nothing is
                // cached.
                return null;
            }
            view = view2.findViewById(id);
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
