/*
 * Runs a preference-based settings screen. The XML tree is inflated once, then the presenter is
 * told to configure it, and the SettingsView methods below show, hide and wire single preferences,
 * looked up by their string-resource keys. Five collaborators are injected into fields before the
 * base onCreate runs. Every read of them goes through a null check that throws
 * UninitializedPropertyAccessException rather than returning null. Click listeners start an
 * activity, hand off to the navigator or presenter, or open a dialog, and each returns true so the
 * preference counts the click as handled. Several enable and bind methods also hide sibling items,
 * so which items end up visible depends on which methods are called and in what order.
 */
package com.norrarex.norrarex.settings2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.app.navigation.Destination;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.navigation.Signin;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.settings.presenter.SettingsContract;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.fragments.BaseLifecyclePreferenceFragment;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

public final class SettingsFragment2 extends BaseLifecyclePreferenceFragment implements SettingsContract.SettingsView {
    /**
     * Assigned from outside by field injection. Nothing in this class writes this field or the
     * four below, so each stays null until injection has run.
     */
    @Inject
    public SettingsContract.Presenter presenter;
    @Inject
    public SettingsContract.SettingsAnalytics analytics;
    @Inject
    public Navigator appNavigator;
    @Inject
    public ExperimentService experimentService;
    @Inject
    public AppConfigService2 appConfigService;
    @Override
    public  void onCreate(Bundle bundle)
    {
        // Injection must come before super.onCreate, because PreferenceFragmentCompat builds its
        // preferences during onCreate and later callbacks read these fields; without it they would
        // still be null and throw.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // Inflates the tree from menu_preferences under the given root key. Every findPreference
        // lookup below depends on the keys defined there.
        setPreferencesFromResource(R.xml.menu_preferences, s);
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws at once if the inflater is null. The view itself comes unchanged from the base
        // class.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SettingsContract.Presenter settingsPresenter = presenter;
        if (settingsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Runs only after the base view is set up. The SettingsView methods this may lead to all
        // look preferences up by key in the tree already inflated.
        settingsPresenter.configureSettings();
    }

    @Override
    public void onStart() {
        super.onStart();

        SettingsContract.SettingsAnalytics settingsAnalytics = analytics;
        if (settingsAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        // Tracking sits in onStart, so it fires each time the fragment becomes started again, not
        // only on first creation.
        settingsAnalytics.trackScreenViewed();
    }


    @Override
    public void showAppVersion() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_app_version));
        // If no preference has this key, this check throws IllegalStateException here rather than
        // a NullPointerException later at setSummary; the same pattern recurs below.
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ings_action_app_version))");
        // The summary is the version, a space, then the build number in parentheses, e.g. 7.45.0
        // (732017424). Both values are literals in the code.
        StringBuilder sb = new StringBuilder();
        sb.append("7.45.0");
        sb.append(" (");
        sb.append(732017424);
        sb.append(')');
        findPreference.setSummary(sb.toString());
        AppConfigService2 appConfigService2 = appConfigService;
        if (appConfigService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigServiceInterface");
        }
        // The badge icon is set only when the app is white-label and the powered-by mark is not
        // hidden. Any other combination leaves the icon as the XML defines it.
        if (appConfigService2.isWhiteLabel()) {
            AppConfigService2 appConfigService3 = appConfigService;
            if (appConfigService3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appConfigServiceInterface");
            }
            if (!appConfigService3.hidePoweredByYoyo()) {
                // Looks up the same key again, so this is the same item whose summary was set
                // above.
                findPreference(getResources().getString(R.string.settings_action_app_version)).setIcon(R.drawable.powered_by_yoyo);
            }
        }
    }

    @Override
    public void bindPromoCode() {
        // Only wires the click. Visibility is left as the XML sets it, as in the other bind
        // methods.
        findPreference(getResources().getString(R.string.settings_action_action_promocode)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        SettingsFragment2 settingsFragment = SettingsFragment2.this;
                        ModalActivity.Companion companion = ModalActivity.Companion;
                        Context requireSafeContext = settingsFragment.requireSafeContext();

                        // Opens the promo-code modal for a result under request code 21411, the
                        // same code the account screen uses below.
                        startActivityForResult(companion.createPromoCodeIntent(requireSafeContext, "null", null),
                                21411);
                        return true;
                    }
                });
    }

    @Override
    public void enableStudentVerification() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_student_verification));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026on_student_verification))");
        // Visibility and listener are set together. A later disableStudentVerification hides the
        // item but leaves its listener attached.
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_student_verification)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {

                        startActivity(ModalActivity.Companion.createStudentVerificationIntent(requireSafeContext()));

                        return true;
                    }
                });
    }

    @Override
    public void disableStudentVerification() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_student_verification));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026on_student_verification))");
        findPreference.setVisible(false);
    }

    @Override
    public void enableAddLoyalty() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_add_loyalty));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026tion_action_add_loyalty))");
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_add_loyalty)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // Records the tap before navigating. The fixed extra SETTINGS_MENU goes
                        // through navigateWithExtra to the navigator's web-page route.
                        getAnalytics().trackAddLoyaltyCardClicked();
                        navigateWithExtra("SETTINGS_MENU");
                        return true;
                    }
                });
    }

    @Override
    public void disableAddLoyalty() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_add_loyalty));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026tion_action_add_loyalty))");
        findPreference.setVisible(false);
    }


    @Override
    public void bindAccount() {
        findPreference(getResources().getString(R.string.settings_action_action_account)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        ModalActivity.Companion companion= ModalActivity.Companion;
                        // The account screen also opens for a result under request code 21411,
                        // shared with the promo-code screen.
                        startActivityForResult( companion.createManageAccountIntent(requireSafeContext()), 21411);
                        return true;
                    }
                });
    }

    @Override
    public void bindPasscode() {
        findPreference(getResources().getString(R.string.settings_action_action_passcode)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a passcode activity already in the task
                        // and clears the activities above it, instead of stacking a second copy.
                        startActivity(new Intent(requireSafeContext(), ManagePasscodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        );
                        return true;
                    }
                });
    }

    @Override
    public void enablePayment() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_payment));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026s_action_action_payment))");
        // Shown and wired here. disablePayment only hides the item, so a listener set earlier
        // stays on it.
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_payment)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        startActivity(new Intent(requireSafeContext(), CardsContainerActivity.class));
                        return true;
                    }
                });
    }

    @Override
    public void disablePayment() {
        // Unlike most disable methods this skips the not-null check, so a missing key surfaces as
        // a NullPointerException.
        findPreference(getResources().getString(R.string.settings_action_action_payment)).setVisible(false);
    }

    @Override
    public void bindTerms() {
        findPreference(getResources().getString(R.string.settings_action_action_terms)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        startActivity(new Intent(requireSafeContext(), TermsActivity.class));
                        return true;
                    }
                });
    }

    @Override
    public void bindHelpCentre() {
        findPreference(getResources().getString(R.string.settings_action_action_help_centre)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // A tap on the help-centre item asks the navigator for the wallet
                        // destination.
                        getAppNavigator().navigateToWallet();
                        return true;
                    }
                });
        // Help centre replaces the help and contact items. Both are hidden here, and no method in
        // this class shows them again, so bindHelp or bindContact called later still leaves them
        // hidden.
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_help));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ings_action_action_help))");
        findPreference.setVisible(false);
        Preference findPreference2 = findPreference(getResources().getString(R.string.settings_action_action_contact));
        Intrinsics.checkExpressionValueIsNotNull(findPreference2, "findPreference(resources\u2026s_action_action_contact))");
        findPreference2.setVisible(false);
    }

    @Override
    public void bindHelp() {
        findPreference(getResources().getString(R.string.settings_action_action_help)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // Opens the help-center screen with its contact-us button hidden,
                        // categories collapsed and no label filter. requireContext throws if the
                        // fragment is detached.
                        HelpCenterActivity.builder().withContactUsButtonVisible(false).withCategoriesCollapsed(true).withLabelNames((String) null).show(SettingsFragment2.this.requireContext());
                        return true;
                    }
                });
        // Mirrors bindHelpCentre. If both binds run, help, contact and help centre all end up
        // hidden.
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_help_centre));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026tion_action_help_centre))");
        findPreference.setVisible(false);
    }

    @Override
    public void enableFriendsYoyo() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_friends_yoyo));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ion_action_friends_yoyo))");
        // The item is made visible before the listener is attached. disableFriendsYoyo hides it
        // again without removing the listener.
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_friends_yoyo)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public final boolean onPreferenceClick(Preference preference) {
                startActivity(ModalActivity.Companion.createFriendsSettingsIntent(requireSafeContext()));
                return true;
            }
        });
    }

    @Override
    public void disableFriendsYoyo() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_friends_yoyo));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ion_action_friends_yoyo))");
        findPreference.setVisible(false);
    }


    @Override
    public void bindContact() {
        findPreference(getResources().getString(R.string.settings_action_action_contact)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // Opens the support request list. Like bindHelp, it needs an attached
                        // context.
                        RequestListActivity.builder().show(requireContext());
                        return true;
                    }
                });
        // After either bindContact or bindHelpCentre has run, contact and help centre are never
        // both visible, since each hides the other.
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_help_centre));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026tion_action_help_centre))");
        findPreference.setVisible(false);
    }

    @Override
    public void enableNotification() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_notification));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ion_action_notification))");
        findPreference.setVisible(true);
        findPreference(getString(R.string.settings_action_action_notification)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                // A tap on notifications is handed straight to the presenter's navigateBack;
                // nothing else happens here.
                getPresenter().navigateBack();
                return true;
            }
        });
    }

    @Override
    public void enableTutorial() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_tutorial));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026_action_action_tutorial))");
        findPreference.setVisible(true);
        findPreference(getString(R.string.settings_action_action_tutorial)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                // Tracks the tutorial tap first, then hands control to the presenter's
                // onMenuClicked.
                getAnalytics().trackAppTutorialClicked();
                getPresenter().onMenuClicked();
                return true;
            }
        });
    }

    @Override
    public void bindLogout() {
        findPreference(getResources().getString(R.string.settings_action_action_logout)).setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    @Override
                    public final boolean onPreferenceClick(Preference preference) {
                        // The dialog is built fresh on each tap, with a sign-out button and a
                        // cancel button that only closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireSafeContext());
                        builder.setTitle(R.string.home_logout_title_text);
                        builder.setPositiveButton(R.string.home_logout_button_text,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        // Order matters: the dialog is dismissed and the analytics
                                        // flag cleared before the session ends. The sign-in screen
                                        // is then started and the hosting activity finished, so
                                        // Back does not return to settings.
                                        dialog.dismiss();
                                        getAnalytics().clearFlag();
                                        YoyoApplication.Companion.endSession(requireSafeContext(), true);
                                        // Builds the sign-in destination with false as its first
                                        // argument and asks the navigator for the matching intent.
                                        Intent intent = getAppNavigator().intentFor((Destination) new Signin(Boolean.valueOf(false), null, 2, null));
                                        requireContext().startActivity(intent);
                                        FragmentActivity activity = getActivity();
                                        // getActivity can be null once the fragment is detached.
                                        // In that case only the finish step is skipped, and
                                        // sign-in has already started.
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                });
                        // Cancel uses the single shared DismissClickListener, which only closes
                        // the dialog.
                        builder.setNegativeButton(R.string.cancel_text, DismissClickListener.instance);
                        AlertDialog dialog = builder.create();
                        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(safe\u2026 }\n            }.create()");
                        dialog.show();
                        // The typeface is applied after show because AlertDialog creates its
                        // buttons only then; before show, getButton would return null. -1 and -2
                        // are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                        Typeface typeface = ResourcesCompat.getFont(requireSafeContext(), R.font.font_button);
                        Button positiveButton = dialog.getButton(-1);
                        Button negativeButton = dialog.getButton(-2);
                        positiveButton.setTypeface(typeface);
                        negativeButton.setTypeface(typeface);
                        return true;
                    }
                });
    }

    @Override
    public void enableYoyoLabs() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_yoyo_labs));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026action_action_yoyo_labs))");
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_yoyo_labs)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                // Uses getActivity as the intent's context, unlike the other listeners, which use
                // requireSafeContext.
                startActivity(new Intent(getActivity(), YoyoLabsActivity.class));
                return true;
            }
        });
    }

    @Override
    public void disableYoyoLabs() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_yoyo_labs));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026action_action_yoyo_labs))");
        findPreference.setVisible(false);
    }


    @Override
    public void enableGooglePay() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_google_pay));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ction_action_google_pay))");
        // The item starts hidden. This method only asks for a token, and enableAndroidPay is what
        // makes the item visible and clickable.
        findPreference.setVisible(false);
        // The && short-circuits: the installed-app check runs only when the config flag allows the
        // feature. A token is requested only when both pass; otherwise the item just stays hidden.
        if (!AppConfig.Companion.isGooglePayDisabled() && ContextExtensionsKt.isAppInstalled(requireSafeContext(), "com.google.android.apps.walletnfcrel")) {
            SettingsContract.Presenter settingsPresenter = presenter;
            if (settingsPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            settingsPresenter.onTokenRequested();
        }

    }

    @Override
    public void disableGooglePay() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_google_pay));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ction_action_google_pay))");
        // Hides the item but does not clear a listener that enableAndroidPay may have set.
        findPreference.setVisible(false);

    }

    @Override
    public final void disableRateUs() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_rate_us));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026s_action_action_rate_us))");
        // Hidden only. A listener set by an earlier enableRateUs stays attached.
        findPreference.setVisible(false);
    }

    @Override
    public final void enableRateUs() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_rate_us));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026s_action_action_rate_us))");
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_rate_us)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                // The tap is tracked even when the fragment has no context. The store page opens
                // only while attached, and the click is reported as handled either way.
                getAnalytics().trackRateUsClicked();
                Context context = getContext();
                if (context != null) {
                    ContextExtensionsKt.goToPlayStore(context);
                }
                return true;
            }
        });
    }

    @Override
    public final void enableAndroidPay(final String str) {
        // The jwt must be non-null. The listener captures it and reads it only when the item is
        // tapped.
        Intrinsics.checkParameterIsNotNull(str, "jwt");
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_google_pay));
        Intrinsics.checkExpressionValueIsNotNull(findPreference, "findPreference(resources\u2026ction_action_google_pay))");
        findPreference.setVisible(true);
        findPreference(getResources().getString(R.string.settings_action_action_google_pay)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public final boolean onPreferenceClick(Preference preference) {
                // The link is built by plain concatenation: a fixed prefix, the jwt as given,
                // fixed app parameters, then the android_pay_class string. It is opened with
                // ACTION_VIEW, so whichever app handles that link receives it.
                StringBuilder sb = new StringBuilder();
                sb.append("https://pay.app.goo.gl/?link=https://www.android.com/payapp/savetoandroidpay/");
                sb.append(str);
                sb.append("&apn=com.google.android.apps.walletnfcrel&amv=930006084&pcampaignid=s2ap_");
                sb.append(getString(R.string.android_pay_class));
                String sb2 = sb.toString();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2)));
                return true;
            }
        });

    }

    /**
     * Forwards the extra unchanged to the navigator's web-page route. Throws if the extra is null
     * or the navigator was never injected.
     */
    public final void navigateWithExtra(String str) {
        Intrinsics.checkParameterIsNotNull(str, "extra");
        Navigator navigator = appNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        navigator.navigateToWebPage(str);
    }

      @Override
    public final void enablePrivacy() {
        Preference findPreference = findPreference(getResources().getString(R.string.settings_action_action_privacy));
        ExperimentService experimentService2 = experimentService;
        if (experimentService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("experimentService");
        }
        // Visibility follows the experiment flag, but the listener is set in both cases, so a
        // hidden item keeps a live listener. The lookup has no not-null check, so a missing key
        // fails at setVisible.
        findPreference.setVisible(experimentService2.isPrivacySettingsEnabled());
        findPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public final boolean onPreferenceClick(Preference preference) {
                startActivity(ModalActivity.Companion.createPrivacyIntent(requireSafeContext()));
                return true;
            }
        });
    }

    /**
     * Accessor used by the click listeners. Like the two below, it throws
     * UninitializedPropertyAccessException instead of returning null when injection has not run.
     */
    public final SettingsContract.Presenter getPresenter() {
        SettingsContract.Presenter settingsPresenter = presenter;
        if (settingsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return settingsPresenter;
    }

    /**
     * Used by the rate-us, tutorial, loyalty and logout listeners.
     */
    public final SettingsContract.SettingsAnalytics getAnalytics() {
        SettingsContract.SettingsAnalytics settingsAnalytics = analytics;
        if (settingsAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        return settingsAnalytics;
    }

    /**
     * Used by the help-centre and logout listeners; navigateWithExtra reads the field directly
     * with the same check.
     */
    public final Navigator getAppNavigator() {
        Navigator navigator = appNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        return navigator;
    }
}
