/*
 * Shows the sign-up confirmation and decides where the user goes next. onCreate sets the title and
 * text from intent extras. A shop-online URL, if present, replaces the title, text and button so
 * that the button opens that URL through the navigator; otherwise the button asks the presenter to
 * load the experiment. showNewFlow and showLegacyFlow are the experiment view callbacks. The new
 * flow opens passcode setup only when two intent flags are both true, and in every other case it
 * falls back to the legacy flow, which opens the home screen. The presenter is disposed in onStop.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.experiment.ExperimentContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.utils.IntentExtensionsKt;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class SignUpCompleteActivity
        extends BaseActivity
        implements ExperimentContract.ExperimentView {

    @Inject
    public ExperimentContract.ExperimentPresenter presenter;
    @Inject
    public Navigator appNavigator;
    private HashMap viewCache;

    public final ExperimentContract.ExperimentPresenter getPresenter() {
        ExperimentContract.ExperimentPresenter experimentPresenter = presenter;
        if (experimentPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return experimentPresenter;
    }

    public final Navigator getAppNavigator() {
        Navigator navigator = appNavigator;
        if (navigator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        return navigator;
    }

    @Override
    protected void onCreate(Bundle savedInstantState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstantState);
        setContentView(R.layout.activity_sign_up_complete);
        ((AppCompatButton) findViewCached(R.id.sign_up_complete_btn))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // This is the button's default action; showShopOnlineMessage replaces this
                        // listener.
                        getPresenter().loadExperiment();
                    }
                });
        Intent intent = getIntent();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle bundle;
        // Extras are checked for null before "card_linked" is read, and a missing key counts as
        // false, so the default title stays.
        if (intent.getExtras() != null) {
            intent = getIntent();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            bundle = intent.getExtras();
            if (bundle != null && bundle.getBoolean("card_linked", false)) {
                AppCompatTextView title = (AppCompatTextView) findViewCached(R.id.sign_up_complete_title);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "sign_up_complete_title");
                title.setText(getResources()
                        .getString(R.string.sign_up_complete_title_card_linked));
            }
        }

        AppCompatTextView subText = (AppCompatTextView) findViewCached(R.id.sign_up_complete_text);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subText, "sign_up_complete_text");
        // The short app name is put into the sub-text format string, whatever the card-linked
        // state.
        subText.setText(getResources()
                .getString(R.string.sign_up_complete_sub_text, getResources().getString(R.string.app_name_short)));
        intent = getIntent();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        String shopOnlineUrl = IntentExtensionsKt.getShopOnlineUrl(intent);
        // This runs after the card-linked check, so when both are present the shop-online title
        // wins.
        if (shopOnlineUrl != null) {
            showShopOnlineMessage(shopOnlineUrl);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        ExperimentContract.ExperimentPresenter experimentPresenter = this.presenter;
        if (experimentPresenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Disposed on every stop, so work the presenter started for a tap does not outlive the
        // screen being visible.
        experimentPresenter.dispose();
    }

    @Override
    public void showLegacyFlow() {
        // CLEAR_TASK with NEW_TASK makes Home the only activity, so back cannot return to sign-up.
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("signup_tutorial", true));
        finish();
    }

    /**
     * The click listener set here replaces the one from onCreate, so in this mode the button never
     * calls loadExperiment.
     */
    private final void showShopOnlineMessage(final String url) {
        AppCompatTextView textView = (AppCompatTextView) findViewCached(R.id.sign_up_complete_title);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "sign_up_complete_title");
        textView.setText(getResources()
                .getString(R.string.phone_verification_shop_online_title));
        textView = (AppCompatTextView) findViewCached(R.id.sign_up_complete_text);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "sign_up_complete_text");
        textView.setText(getResources()
                .getString(R.string.phone_verification_shop_online_description));
        AppCompatButton button = (AppCompatButton) findViewCached(R.id.sign_up_complete_btn);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "sign_up_complete_btn");
        button.setText(getResources()
                .getString(R.string.phone_verification_shop_online_button));
        ((AppCompatButton) findViewCached(R.id.sign_up_complete_btn))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        SignUpCompleteActivity.this.getAppNavigator().navigateToSupport(url);
                    }
                });
    }

    @Override
    public void showNewFlow() {
        Intent intent = getIntent();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Passcode setup needs both extras true: TOGGLE_CHECKED true with HAS_PASSCODE true opens
        // it, TOGGLE_CHECKED true with HAS_PASSCODE false goes to the legacy flow, and no extras
        // at all also goes to the legacy flow.
        if (intent.getExtras() != null && getIntent().getBooleanExtra("TOGGLE_CHECKED", false)) {
            if (getIntent().getBooleanExtra("HAS_PASSCODE", false)) {
                openSetPassCode();
                return;
            }
        }

        showLegacyFlow();
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the task here as well, so back cannot return to sign-up.
     * The slide transition is applied before finish closes this screen.
     */
    private final void openSetPassCode() {
        startActivity(new Intent(this, SetPassCodeActivity.class)
                .putExtra("action", "set")
                .putExtra("fragment", 11)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    /**
     * Same memo lookup as the other sign-up screens: a null result is stored but looked up again
     * on the next call.
     */
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
