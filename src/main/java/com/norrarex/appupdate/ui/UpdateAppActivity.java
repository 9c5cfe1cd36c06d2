/*
 * Shows a full-screen prompt that asks the user to update the app and gives no way to carry on
 * without doing so. onCreate injects the fields, sets up the toolbar, fills the title and
 * description from optional intent extras, and wires the single button. That button logs an
 * analytics event under the hard-prompt screen name, opens the Play Store and closes the whole
 * task. Back also closes the task, so this screen cannot be left to reach the rest of the app. It
 * also serves as the injector source for fragments hosted inside it.
 */
package com.norrarex.appupdate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.appupdate.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class UpdateAppActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Intent extra keys read in onCreate; a caller that leaves either out keeps the layout's own
     * text for that view.
     */
    public static final String UPDATE_APP_DESC = "update_app_desc";
    public static final String UPDATE_APP_TITLE = "update_app_title";
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStringValue;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Maps view id to found view; created lazily on first lookup and kept for the life of the
     * activity.
     */
    private HashMap viewCache;

    // Looks a view up by id once and caches it
    @Override // com.norrarex.norrarex.ui.activities.BaseActivity
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    public final AnalyticsStrings2 getAnalyticsStringValue() {
        return this.analyticsStringValue;
    }

    @Override // dagger.android.support.HasSupportFragmentInjector
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Fragments hosted here that call AndroidSupportInjection.inject get their fields through
        // this dispatcher.
        return this.fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Fields are filled before super.onCreate, which can restore fragments whose own onCreate
        // asks this activity for fragmentInjector, so it must already be set by then.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_update_app);
        setSupportActionBar((Toolbar) findViewCached(R.id.update_app_toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar is null if no toolbar was set; otherwise the home icon and app title
        // are hidden so the toolbar stays bare.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras is null when the intent carries no extras at all, and then both texts keep
        // their layout defaults.
        if (extras != null) {
            if (extras.containsKey(UPDATE_APP_TITLE)) {
                TextView textView = (TextView) findViewCached(R.id.update_app_title);
                textView.setText(extras.getString(UPDATE_APP_TITLE));
            }
            if (extras.containsKey(UPDATE_APP_DESC)) {
                TextView textView2 = (TextView) findViewCached(R.id.update_app_description);
                textView2.setText(extras.getString(UPDATE_APP_DESC));
            }
        }
        ((AppCompatButton) findViewCached(R.id.update_app_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UpdateAppActivity updateAppActivity = UpdateAppActivity.this;
                // The update-pressed event, with the prompt screen as its source.
                updateAppActivity.getAnalyticsService().trackSourceOpened(updateAppActivity.getAnalyticsStringValue().getUpdateHardPromptScreen());
                ContextExtensionsKt.goToPlayStore(updateAppActivity);
                // As with back, the whole task is closed, so coming back from the store cannot
                // reveal the screens behind this one.
                updateAppActivity.finishAffinity();
            }
        });
    }

    // Closes every activity of the task instead of going back
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
