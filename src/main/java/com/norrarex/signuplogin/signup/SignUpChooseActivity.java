/*
 * Lets the user pick a loyalty or a regular sign-up and then starts the matching flow. The two
 * option layouts call selectLoyalty or selectRegular, which set the loyaltySelected flag and
 * restyle both options. The continue button reads that flag: loyalty opens a web page through the
 * navigator, and otherwise the experiment service picks which sign-up activity to start. The
 * toolbar back arrow closes the screen, and when the help experiment is on, a help icon is added
 * whose tap opens an e-mail chooser once the support address has loaded. The injected fields are
 * filled in onCreate, and their getters throw if they are read before that.
 */
package com.norrarex.signuplogin.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public final class SignUpChooseActivity
        extends BaseActivity
        implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public Navigator appNavigation;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public SupportService zendeskService;
    @Inject
    public ExperimentService experimentService;
    /**
     * False until the loyalty option is tapped, so pressing continue with no choice made takes the
     * regular sign-up path.
     */
    private boolean loyaltySelected;
    /**
     * Created on first use; keys are view ids and values are the views found for them.
     */
    private HashMap viewCache;

    /**
     * Fails with an uninitialized-property exception instead of returning null, so a read before
     * injection shows up at once.
     */
    public final Navigator getAppNavigation() {
        Navigator navigator = appNavigation;
        if (navigator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appNavigation");
        }
        return navigator;
    }

    public final ExperimentService getExperimentService() {
        ExperimentService experimentService = this.experimentService;
        if (experimentService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("experimentService");
        }
        return experimentService;
    }

    /**
     * Hands Dagger's fragment injector to fragments hosted by this activity, and throws the same
     * way if injection has not run yet.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = fragmentInjector;
        if (injector == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }

        return injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before setupToolbar, because setupZendesk reads experimentService
        // and zendeskService and would throw if they were still null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_choose);
        // Besides the back arrow, this also sets up the help menu when the experiment allows it.
        setupToolbar();
        String retailerNamae = getString(R.string.retailer_name);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(retailerNamae, "getString(R.string.retailer_name)");
        TextView signup_choose_description = (TextView) findViewCached(R.id.signup_choose_description);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_description, "signup_choose_description");
        // Puts the retailer name into the description's format string.
        signup_choose_description.setText(getString(R.string.sign_up_choose_description,
                new Object[]{retailerNamae}));
        // The image is shown only on xhdpi or denser screens; on others it is set gone, so it
        // takes no space in the layout.
        if (ContextExtensionsKt.isXHDPIOrHigher(this)) {
            ImageView signup_choose_iv = (ImageView) findViewCached(R.id.signup_choose_iv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_iv, "signup_choose_iv");
            ViewExtensionsKt.showView(signup_choose_iv);
        } else {
            ImageView signup_choose_iv = (ImageView) findViewCached(R.id.signup_choose_iv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_iv, "signup_choose_iv");
            ViewExtensionsKt.goneView(signup_choose_iv);
        }
        ((ConstraintLayout) findViewCached(R.id.signup_choose_loyalty_layout))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        selectLoyalty();
                    }
                });
        ((ConstraintLayout) findViewCached(R.id.signup_choose_regular_layout))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        selectRegular();
                    }
                });
        ((AppCompatButton) findViewCached(R.id.signup_choose_button))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The loyalty path returns early, so neither sign-up activity is started.
                        if (loyaltySelected) {
                            getAppNavigation().navigateToWebPage("");
                            return;
                        }
                        Context context = SignUpChooseActivity.this;
                        // The experiment flag is read at each tap rather than once in onCreate, so
                        // the choice between the two activities follows its value at that moment.
                        Intent intent = getExperimentService().isSignUpV2Enabled() ?
                                new Intent(context, SignUpActivityV2.class) :
                                new Intent(context, SignUpActivity.class);
                        // The intent is passed as a Function0 that returns it, because
                        // startActivityWithTransition takes a supplier rather than an Intent.
                        WindowUtils.startActivityWithTransition(SignUpChooseActivity.this,
                                new kotlin.jvm.functions.Function0() {
                                    @Override
                                    public Object invoke() {
                                        return intent;
                                    }
                                });
                    }
                });
    }

    /**
     * The navigation arrow only finishes this activity, which returns to whichever screen launched
     * it.
     */
    private final void setupToolbar() {
        ((Toolbar) findViewCached(R.id.sign_up_choose_toolbar))
                .setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) findViewCached(R.id.sign_up_choose_toolbar))
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        setupZendesk();
    }

    /**
     * The help icon is inflated at once, but its click listener is only set after the support
     * address arrives. Until then, or if loading fails, no listener from this class handles a tap
     * on it.
     */
    private final void setupZendesk() {
        ExperimentService experimentService = this.experimentService;
        if (experimentService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("experimentService");
        }
        if (experimentService.isSignUpHelpEnabled()) {
            inflateHelpMenu();
            SupportService zendeskService = this.zendeskService;
            if (zendeskService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("zendeskService");
            }
            // Success passes the address to setupHelpMenu; any error goes to
            // SignUpChooseActivity$e, which discards it without retrying or logging.
            ObservableExtensionsKt.safeAsyncIo(zendeskService.getSupportEmail(), observeEvents())
                    .subscribe((Consumer) new Consumer() {
                        @Override
                        public void accept(Object o) {
                            handleSupportEmail((String) o);
                        }

                        public final void handleSupportEmail(String it) {
                            SignUpChooseActivity activity = SignUpChooseActivity.this;
                            // Throws if the source emits a null address, before any listener is
                            // set.
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            activity.setupHelpMenu(it);
                        }
                    }, (Consumer) SignUpChooseActivity$e.INSTANCE);
        }
    }

    /**
     * Tapping the help item builds an e-mail to the given address with a subject, wrapped in a
     * chooser. Other items go to the superclass handler. Every tap returns true, so the click
     * counts as handled either way.
     */
    private final void setupHelpMenu(String emailAddress) {
        ((Toolbar) findViewCached(R.id.sign_up_choose_toolbar))
                .setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem it) {
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        if (it.getItemId() == R.id.sign_up_help_icon) {
                            Intent emailIntent =
                                    new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", emailAddress, null));
                            emailIntent.putExtra("android.intent.extra.SUBJECT",
                                    SignUpChooseActivity.this.getString(R.string.help_signing_up));
                            SignUpChooseActivity.this.startActivity(
                                    Intent.createChooser(emailIntent, SignUpChooseActivity.this.getString(
                                            R.string.send_email)));
                        } else {
                            SignUpChooseActivity.super.onOptionsItemSelected(it);
                        }
                        return true;
                    }
                });
    }

    /**
     * Colours the help icon with the toolbar title colour. The icon is only swapped in after
     * inflateMenu, because the menu item does not exist before then. create can return null, so if
     * it does the tint and the swap are skipped and the menu's own icon is kept.
     */
    private final void inflateHelpMenu() {
        int menuItemColor =
                androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.title_toolbar_color);
        androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable =
                androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_help, null);
        if (drawable != null) {
            drawable.setTint(menuItemColor);
        }

        ((Toolbar) findViewCached(R.id.sign_up_choose_toolbar)).inflateMenu(R.menu.menu_help_sign_up);
        if (drawable != null) {
            ((Toolbar) findViewCached(R.id.sign_up_choose_toolbar)).getMenu()
                    .findItem(R.id.sign_up_help_icon).setIcon(drawable);
        }
    }

    /**
     * Runs on every start, so the screen view is tracked again each time the user comes back here,
     * for example from a sign-up screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker analyticsService = this.analyticsService;
        if (analyticsService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }

        AnalyticsStrings2 strings = this.analyticsStrings;
        if (strings == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }

        analyticsService.trackScreenView(strings.getLoyaltyCardSignUpScreen());
    }

    /**
     * Marks the loyalty option as chosen and the regular one as not chosen. selectRegular does the
     * reverse, and each sets both sides, so after either call exactly one option is checked and
     * highlighted.
     */
    private final void selectLoyalty() {
        loyaltySelected = true;
        ConstraintLayout signup_choose_loyalty_layout =
                (ConstraintLayout) findViewCached(R.id.signup_choose_loyalty_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_loyalty_layout, "signup_choose_loyalty_layout");
        Context context = this;
        signup_choose_loyalty_layout.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_signup_selected));
        AppCompatCheckBox signup_choose_loyalty_check =
                (AppCompatCheckBox) findViewCached(R.id.signup_choose_loyalty_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_loyalty_check, "signup_choose_loyalty_check");
        signup_choose_loyalty_check.setChecked(true);
        ConstraintLayout signup_choose_regular_layout =
                (ConstraintLayout) findViewCached(R.id.signup_choose_regular_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_regular_layout, "signup_choose_regular_layout");
        signup_choose_regular_layout.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_signup_not_selected));
        AppCompatCheckBox signup_choose_regular_check =
                (AppCompatCheckBox) findViewCached(R.id.signup_choose_regular_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_regular_check, "signup_choose_regular_check");
        signup_choose_regular_check.setChecked(false);
    }

    private final void selectRegular() {
        // Setting the flag back to false is what sends the continue button to the sign-up
        // activities again after loyalty was chosen.
        loyaltySelected = false;
        ConstraintLayout signup_choose_regular_layout =
                (ConstraintLayout) findViewCached(R.id.signup_choose_regular_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_regular_layout, "signup_choose_regular_layout");
        Context context = this;
        signup_choose_regular_layout.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_signup_selected));
        AppCompatCheckBox signup_choose_regular_check =
                (AppCompatCheckBox) findViewCached(R.id.signup_choose_regular_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_regular_check, "signup_choose_regular_check");
        signup_choose_regular_check.setChecked(true);
        ConstraintLayout signup_choose_loyalty_layout =
                (ConstraintLayout) findViewCached(R.id.signup_choose_loyalty_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_loyalty_layout, "signup_choose_loyalty_layout");
        signup_choose_loyalty_layout.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_signup_not_selected));
        AppCompatCheckBox signup_choose_loyalty_check =
                (AppCompatCheckBox) findViewCached(R.id.signup_choose_loyalty_check);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(signup_choose_loyalty_check, "signup_choose_loyalty_check");
        signup_choose_loyalty_check.setChecked(false);
    }

    /**
     * Looks each id up once and reuses the view afterwards. A null result is stored too, but it
     * reads back as null, so an id with no view is searched again on every call.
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
