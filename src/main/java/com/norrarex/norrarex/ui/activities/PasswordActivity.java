/*
 * Asks for the account password before the user can set a passcode again. A submission from the
 * Continue button or the keyboard action first checks connectivity. It then sends the typed text
 * through userApi.deleteUser, wrapped by safeAsyncIo. On success it unlocks and clears the stored
 * passcode, then opens SetPassCodeActivity with action "change". On failure it shows the error
 * message in a snackbar. Meanwhile, region updates from the location repository replace the
 * address used by the contact support button, and onDestroy disposes that subscription.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.utils.ValueHolder;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Ref;

public final class PasswordActivity extends BaseActivity {
    @Inject
    public LocationRepository regionManagerService;

    @Inject
    public Navigator appNavigator;

    @Inject
    public UserApi userRequester;

    /**
     * Kept so onDestroy can stop the region subscription; it is null until onCreate subscribes.
     */
    private Disposable locationUpdatesDisposable;

    public final Navigator getAppNavigator() {
        return appNavigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        setSupportActionBar((Toolbar)findViewCached(R.id.toolbar));
        setTitle(getString(R.string.password_title_text));
        int drawable;
        // Non-NCA builds show a close icon and NCA builds a back arrow. Either is tinted to the
        // title colour with SRC_ATOP, so only its opaque pixels take the colour.
        if (!AppConfig.Companion.getCurrent().isNCA()) {
            drawable = R.drawable.close_nav_icon;
        } else {
            drawable = R.drawable.ic_ab_back_material;
        }
        Drawable icon = ContextCompat.getDrawable(this, drawable);
        if (icon
                != null) { icon.setColorFilter(ContextCompat.getColor(this, R.color.titleTextColor), PorterDuff.Mode.SRC_ATOP); }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar
                != null) { actionBar.setHomeAsUpIndicator(icon); }
        actionBar = getSupportActionBar();
        if (actionBar
                != null) { actionBar.setDisplayShowHomeEnabled(true); }
        ((Toolbar)findViewCached(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Finish first, then override the transition: there is no enter animation, and
                // this screen slides out toward the bottom.
                finish();
                PasswordActivity.this.overridePendingTransition(0, R.anim.slide_out_bottom);
            }
        });
        if (AppConfig.Companion.getCurrent().isNCA()) {
            TextView textview = (TextView)findViewCached(R.id.tvEnterPasswordText);
            textview.setTextColor(ContextCompat.getColor(this, R.color.black));
            ((LinearLayout)findViewCached(R.id.passwordBackground)).setBackgroundResource(R.drawable.ic_white_tile);
            ((TextView)findViewCached(R.id.btnForgotPassword)).setTextColor(ContextCompat.getColor(this, R.color.modal_passcode_button));
            ((TextView)findViewCached(R.id.btnContactSupport)).setTextColor(ContextCompat.getColor(this, R.color.modal_passcode_button));
        }
        ((EditText)findViewCached(R.id.tvPassword)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done = false;
                // Returning true consumes the action. Any other action gets the default
                // handling. This path submits at any length, unlike the button.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_GO)) {
                    PasswordActivity.this.submitPasswordChange();
                    done = true;
                }
                return done;
            }
        });
        ((EditText)findViewCached(R.id.tvPassword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Continue is visible only from 8 characters on; e.g. 7 typed characters hide it
                // and typing the 8th shows it.
                if (s.length() >= 8) {
                    TextView textView = (TextView)findViewCached(R.id.btnContinue);
                    ViewExtensionsKt.showView(textView);
                } else {
                    TextView textView = (TextView)findViewCached(R.id.btnContinue);
                    ViewExtensionsKt.hideView(textView);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((TextView)findViewCached(R.id.btnContinue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PasswordActivity.this.submitPasswordChange();
            }
        });
        ((TextView)findViewCached(R.id.btnForgotPassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PasswordActivity.this.getAppNavigator().navigateToLogin();
            }
        });
        // Replaced by the region's support address once it is known
        Ref.ObjectRef<String> contactEmail = new Ref.ObjectRef<>();
        // Starts as the contact support text resource, which is the value used if no region update
        // has arrived when the button is tapped.
        String s = getString(R.string.password_contact_support_text);
        contactEmail.element = s;
        // Updates are observed on the main thread, so the slot is written on the same thread the
        // click listener reads it on. ErrorIgnorer supplies the error handler, so a failing stream
        // ends quietly instead of going to RxJava's missing-handler path.
        locationUpdatesDisposable = regionManagerService.getLocationUpdates().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) { updateContactEmail((ValueHolder)o); }


                    public final void updateContactEmail(ValueHolder it) {
                        // Each update carries a string resource id, which is resolved here; a
                        // later update overwrites an earlier one.
                        contactEmail.element = getString(it.getValue());
                    }
                }, (Consumer)ErrorIgnorer.INSTANCE);
        ((TextView)findViewCached(R.id.btnContactSupport)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens a chooser limited to message/rfc822 handlers. It addresses whatever the
                // slot holds at tap time and uses the same text as both title and subject.
                ShareCompat.IntentBuilder.from(PasswordActivity.this).setChooserTitle(R.string.password_contact_support_text)
                        .setType("message/rfc822").setEmailTo(new String[] {contactEmail.element}).setSubject(getString(R.string.password_contact_support_text)).startChooser();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null if onCreate never reached the subscription. Disposing before super stops further
        // address updates once the screen is gone.
        if (locationUpdatesDisposable != null) {
            locationUpdatesDisposable.dispose();
        }
        super.onDestroy();
    }

    private void submitPasswordChange() {
        // A fresh monitor is built for each submission. When offline, nothing is sent and the
        // offline alert is shown instead.
        if (new ConnectivityMonitor(this).isConnected()) {
            getProgressBar().show();
            UserApi userApi = userRequester;
            EditText editText = (EditText)findViewCached(R.id.tvPassword);
            // The typed text goes to deleteUser unchanged, even when it is empty.
            CompletableExtensionsKt.safeAsyncIo(userApi.deleteUser(editText.getText().toString()), observeEvents())
                    .subscribe(new Action() {
                        @Override
                        public final void run() {
                            // Success runs in order: hide progress, unlock, clear the stored
                            // passcode, then open SetPassCodeActivity with "change" and finish, so
                            // Back does not return to this screen.
                            getProgressBar().hide();
                            // The passed flag is ignored; the default value is used
                            PassCodeManager.unlock$default(new PassCodeManager(PasswordActivity.this), false, 1, null);
                            (new PassCodeManager(PasswordActivity.this)).clearPassCode();
                            Activity activity = PasswordActivity.this;
                            Intent intent = (new Intent(activity, SetPassCodeActivity.class)).putExtra("action", "change").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            finish();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) { handleError((Throwable)o); }


                        public final void handleError(Throwable it) {
                            // Skips UI work if the activity was destroyed before the error
                            // arrived.
                            if (!isActivityDestroyed()) {
                                getProgressBar().hide();
                                // String.valueOf turns a null message into the text "null" rather
                                // than throwing.
                                Snackbar.make((TextView)findViewCached(R.id.btnContinue), String.valueOf(it.getMessage()), Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // The passed flag is ignored; the default value is used
            YoyoApplication.Companion.showOfflineAlert(this, true);
        }
    }

    private HashMap viewCache44;

    @Override
    public View findViewCached(int id) {
        // Lazily created id-to-view map; a null lookup is stored but retried on the next call for
        // that id.
        if (viewCache44 == null) {
            viewCache44 = new HashMap();
        }
        View view = (View) viewCache44.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache44.put(id, view);
        }
        return view;
    }
}
