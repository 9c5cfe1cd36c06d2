/*
 * Hosts the loyalty card flow in one frame layout, which holds whichever fragment showFragment
 * picks by name. The LoyaltySummaryView callbacks switch fragments, navigate, launch the camera or
 * report analytics. The SETTINGS_MENU intent extra chooses the first fragment and is forwarded in
 * the arguments of later ones. showLoyaltySummary and showLoyaltyEmpty store the card number, PIN
 * and stats before switching; openLinkedCardDetails and the summary fragment's arguments read them
 * back. The activity also supplies the fragment injector used by the fragments it hosts.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.addLoyalty.R;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.activities.CameraActivity;
import com.norrarex.norrarex.ui.views.CardCVVEditText;
import com.norrarex.norrarex.ui.views.LoyaltyCardEditText;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltySummaryActivity extends BaseActivity implements LoyaltySummaryView,
        HasSupportFragmentInjector {
    /**
     * View cache keyed by id and filled through the activity's findViewById, which also reaches
     * views inside the hosted fragments.
     */
    private HashMap _$_findViewCache;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public Navigator appNavigator;
    /**
     * Card number and PIN stay null until showLoyaltySummary or showLoyaltyEmpty stores them.
     */
    private String loyaltyCardNumber;
    private String loyaltyPinNumber;
    /**
     * Only read when building the LoyaltySummaryFragment arguments.
     */
    private ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats;
    /**
     * Read from the intent in onCreate: null or empty means the add-card path, anything else the
     * transfer path.
     */
    private String settingsMenu;

    /**
     * Returns the injected dispatcher that attached fragments use for their own injection; throws
     * if it was never injected.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return (AndroidInjector) injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so the fields are set before any restored
        // fragments are created and ask for the fragment injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_summary);
        ((Toolbar) _$_findCachedViewById(
                R.id.loyalty_summary_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.loyalty_summary_toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        LoyaltySummaryActivity.this.finish();
                    }
                });
        this.settingsMenu = getIntent().getStringExtra("SETTINGS_MENU");
        CharSequence menu = this.settingsMenu;
        // Example: no extra or an empty string shows AddLoyaltyCardFragment; any non-empty value
        // shows TransferLoyaltyCardFragment.
        if (menu == null || menu.length() == 0) {
            showFragment("AddLoyaltyCardFragment");
        } else {
            showFragment("TransferLoyaltyCardFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the camera request that openCamera starts with the same code 8931, and only
        // when it finished with RESULT_OK (-1) and returned data.
        if (requestCode == 8931 && resultCode == -1 && data != null) {
            String scanResult = data.getStringExtra("qr_code_result");
            // A missing qr_code_result leaves the fields untouched; otherwise the scanned text
            // fills the card number and focus moves to the PIN field.
            if (scanResult != null) {
                ((LoyaltyCardEditText) _$_findCachedViewById(R.id.add_loyalty_card_number)).setText(scanResult);
                ((CardCVVEditText) _$_findCachedViewById(R.id.add_loyalty_card_pin)).requestFocus();
            }
        }
        // Called for every result, handled or not, so the superclass still sees it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fragment for one of four names and replaces the container's content with it, tagged
     * and back-stacked under that name. TransferLoyaltyCardFragment gets no arguments; the others
     * get SETTINGS_MENU, and LoyaltySummaryFragment also gets the stats list. A case picks a
     * fragment only when equals also matches the name, so any other string leaves fragment null.
     */
    public final void showFragment(String fragmentName) {
        Intrinsics.checkParameterIsNotNull(fragmentName, "fragmentName");
        Fragment fragment = (Fragment) null;
        Bundle fragmentBundle;
        switch (fragmentName.hashCode()) {
            case -1362496805:
                if (fragmentName.equals("TransferLoyaltyCardFragment")) {
                    fragment = new TransferLoyaltyCardFragment();
                    break;
                }
                break;
            case 27833104:
                if (fragmentName.equals("LoyaltySummaryFragment")) {
                    fragmentBundle = new Bundle();
                    fragmentBundle.putParcelableArrayList("LOYALTY_CARD_LOYALTY_STATS", this.retailerLoyaltyStats);
                    fragmentBundle.putString("SETTINGS_MENU", this.settingsMenu);
                    fragment = new LoyaltySummaryFragment2();
                    fragment.setArguments(fragmentBundle);
                    break;
                }
                break;
            case 673607735:
                if (fragmentName.equals("LoyaltyEmptyFragment")) {
                    fragmentBundle = new Bundle();
                    fragmentBundle.putString("SETTINGS_MENU", this.settingsMenu);
                    fragment = new LoyaltyEmptyFragment();
                    fragment.setArguments(fragmentBundle);
                    break;
                }
                break;
            case 828530341:
                if (fragmentName.equals("AddLoyaltyCardFragment")) {
                    fragmentBundle = new Bundle();
                    fragmentBundle.putString("SETTINGS_MENU", this.settingsMenu);
                    fragment = new AddLoyaltyCardFragment();
                    fragment.setArguments(fragmentBundle);
                    break;
                }
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            // An unrecognised name ends here with a NullPointerException, before anything is added
            // to the transaction.
            Intrinsics.throwNpe();
        }
        transaction.replace(R.id.loyalty_summary_framelayout, fragment, fragmentName).addToBackStack(fragmentName).commit();
        // Runs the commit synchronously, so the new fragment is in place when showFragment
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void showAddCardFragment() {
        showFragment("AddLoyaltyCardFragment");
    }

    @Override
    public void showLoyaltySummary(String loyaltyCardNumber, String loyaltyPinNumber, ArrayList<RetailerLoyaltyStats> retailerLoyaltyStats) {
        Intrinsics.checkParameterIsNotNull(loyaltyCardNumber, "loyaltyCardNumber");
        Intrinsics.checkParameterIsNotNull(loyaltyPinNumber, "loyaltyPinNumber");
        Intrinsics.checkParameterIsNotNull(retailerLoyaltyStats, "retailerLoyaltyStats");
        // The values are stored before showFragment is called, because it reads
        // retailerLoyaltyStats while building the summary fragment's arguments.
        this.loyaltyCardNumber = loyaltyCardNumber;
        this.loyaltyPinNumber = loyaltyPinNumber;
        this.retailerLoyaltyStats = retailerLoyaltyStats;
        showFragment("LoyaltySummaryFragment");
    }

    @Override
    public void showLoyaltyEmpty(String loyaltyCardNumber, String loyaltyPinNumber) {
        Intrinsics.checkParameterIsNotNull(loyaltyCardNumber, "loyaltyCardNumber");
        Intrinsics.checkParameterIsNotNull(loyaltyPinNumber, "loyaltyPinNumber");
        // Stats from an earlier showLoyaltySummary are kept; only the card number and PIN change.
        this.loyaltyCardNumber = loyaltyCardNumber;
        this.loyaltyPinNumber = loyaltyPinNumber;
        showFragment("LoyaltyEmptyFragment");
    }

    @Override
    public void openHome() {
        Navigator navigator = this.appNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        // openHome goes to the navigator's sign-in destination.
        navigator.navigateToSignIn();
    }

    @Override
    public void openLinkedCardDetails() {
        Navigator navigator = this.appNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        // Uses the card number and PIN last stored by showLoyaltySummary or showLoyaltyEmpty.
        navigator.navigateToLink(String.valueOf(this.loyaltyCardNumber), String.valueOf(this.loyaltyPinNumber));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super may only pop the fragment back stack, but finish then closes the activity anyway,
        // so back always leaves this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public void openCamera() {
        startActivityForResult(new Intent(this, CameraActivity.class), 8931);
    }

    @Override
    public void trackScreen(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        // Screens go to trackScreenY, while button clicks below go to trackMessage.
        analyticsTracker.trackScreenY(message);
    }

    @Override
    public void trackButtonClick(String button) {
        Intrinsics.checkParameterIsNotNull(button, "button");
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
        }
        analyticsTracker.trackMessage(button);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Only checks the arrays for null and defers to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Looks an id up once and caches it; a null result is stored but read back as a miss, so it is
     * looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
