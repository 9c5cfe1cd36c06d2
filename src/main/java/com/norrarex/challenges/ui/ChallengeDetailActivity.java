/*
 * Full-screen detail screen for a single challenge, filled from intent extras. onCreate reads the
 * title, the description and an optional expiry time, then sets up the window and toolbar before
 * showChallenge and showExpiry write into the layout. Views are found through findViewCached,
 * which keeps them in a map keyed by id. The toolbar's back arrow and the action button both
 * finish the activity.
 */
package com.norrarex.challenges.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.ui.views.DaysAndTimesTextViewAlligator;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import java.util.Date;
import java.util.HashMap;

public final class ChallengeDetailActivity extends BaseActivity {
    public String description;
    /**
     * Views found by findViewCached, keyed by resource id; the map is created on first use.
     */
    private HashMap viewCache6;
    public String title;
    /**
     * Stays null when no nonzero expiry extra was given.
     */
    private Date expiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_challenges);
        // Both the title and the description extras must be present; otherwise finish is called.
        if (this.getIntent().getStringExtra("challenge_title_extra") != null && this.getIntent().getStringExtra("challenge_description_extra") != null) {
            String titleExtra = this.getIntent().getStringExtra("challenge_title_extra");
            String resolvedTitle = titleExtra;
            if (titleExtra == null) {
                resolvedTitle = "";
            }

            this.title = resolvedTitle;

            String descriptionExtra = this.getIntent().getStringExtra("challenge_description_extra");
            String resolvedDescription = descriptionExtra;
            if (descriptionExtra == null) {
                resolvedDescription = "";
            }

            this.description = resolvedDescription;

            // This key matches the one SeasonChallengesFragment writes. A value of 0, which that
            // fragment sends when there is no expiry, leaves expiry null so showExpiry hides the
            // time view. Any other value is used as epoch milliseconds for the Date.
            long expiryTime = this.getIntent().getLongExtra("challenge_expiry_exttra", 0L);
            if (expiryTime != 0L) {
                this.expiry = new Date(expiryTime);
            }
        } else {
            this.finish();
        }

        Window window = this.getWindow();
        // default-arguments variant of the window setup
        WindowUtils.setFullscreenWithDefaults(window, false, 1, null);
        this.setupToolbar();
        this.showChallenge(this.title, this.description);
        this.showExpiry(this.expiry);
    }

    /**
     * Writes both texts into their views and makes the action button finish the activity.
     */
    private final void showChallenge(String title, String description) {
        TextView titleView = (TextView) this.findViewCached(R.id.detail_screen_challenge_title);
        titleView.setText(title);
        TextView descriptionView = (TextView) this.findViewCached(R.id.detail_screen_challenge_description);
        descriptionView.setText(description);
        ((AppCompatButton) this.findViewCached(R.id.detail_screen_challenge_action_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChallengeDetailActivity.this.finish();
            }
        });
    }

    /**
     * With an expiry, shows the time remaining from now until that date; without one, the days and
     * time view is hidden instead.
     */
    private final void showExpiry(Date expiry) {
        if (expiry != null) {
            DaysAndTimesTextViewAlligator daysTimeView = (DaysAndTimesTextViewAlligator) this.findViewCached(R.id.detail_screen_challenge_item_days_time);
            daysTimeView.setText(DateUtilsKt.getRemainingTimeUntilExpiry(new Date(), this, expiry, true));
        } else {
            DaysAndTimesTextViewAlligator daysTimeView = (DaysAndTimesTextViewAlligator) this.findViewCached(R.id.detail_screen_challenge_item_days_time);
            ViewExtensionsKt.goneView(daysTimeView);
        }

    }

    /**
     * setSupportActionBar must run before getSupportActionBar, because getSupportActionBar would
     * otherwise return null and the display flags below would be skipped.
     */
    private final void setupToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.detail_screen_challenge_toolbar);
        Resources res = toolbar.getResources();
        toolbar.setTitle(res.getString(R.string.challenge_detail_title));
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ChallengeDetailActivity.this.finish();
            }
        });
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        Toolbar toolbarView = (Toolbar) this.findViewCached(R.id.detail_screen_challenge_toolbar);
        ViewExtensionsKt.clipToStatusBar(toolbarView);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        View view = (View) this.viewCache6.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache6.put(id, view);
        }

        return view;
    }
}
