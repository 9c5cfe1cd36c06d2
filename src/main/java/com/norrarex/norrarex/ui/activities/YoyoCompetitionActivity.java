/*
 * Shows the outcome of a competition entry: its animation, win or no-win text, sharing, and
 * stepping through several entries. It overrides hooks of CompetitionActivity: getAnimationPath
 * picks a Lottie asset, setupForRetailer, onTypeResolved and setupForEntry fill the title and
 * subtitle, and shareCompetitionPrize captures a view into an image to share. Entries are used
 * from the end of the list: the last one is reported on dismissal, and the next button restarts
 * this activity with that entry removed. Views are read through this class's own findViewCached
 * map.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.helpers.ScreenCaptureHelper;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class YoyoCompetitionActivity extends CompetitionActivity {
    /**
     * Id-to-view map used by this class's findViewCached override in place of the one in
     * BaseActivity.
     */
    private HashMap viewCache49;

    /**
     * Static accessor the next-button listener uses to build the list of remaining entries.
     */
    public static final ArrayList dropLastOf(YoyoCompetitionActivity activity, List list) {
        return activity.dropLastEntry(list);
    }

    /**
     * Reports the closed competition to analytics; it does not change any view.
     */
    public static final void trackDismissedCompetitionOf(YoyoCompetitionActivity activity) {
        activity.trackDismissedCompetition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so dependencies are in place before any base-class
        // onCreate code runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The toolbar must already be in the content view, or the call on the next line fails.
        setSupportActionBar((Toolbar) findViewCached(R.id.activity_competition_toolbar));
        ((Toolbar) findViewCached(R.id.activity_competition_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Toolbar navigation and the system back key both report the dismissal before
                // finishing.
                YoyoCompetitionActivity.trackDismissedCompetitionOf(YoyoCompetitionActivity.this);
                YoyoCompetitionActivity.this.finish();
            }
        });
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void setupForRetailer(CompetitionType competitionType, String retailerName) {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.activity_competition_button);
        appCompatButton.setText(getString(competitionType.getOpenButtonRes()));
        String name = competitionType.getName();
        // Cracker, Spin and RetailerPromo subtitles take the retailer name as a format argument,
        // while every other type uses its subtitle string without arguments; the types are
        // compared by name, not by instance.
        if (Intrinsics.areEqual(name, CompetitionType.Cracker.instance.getName()) || Intrinsics.areEqual(name, CompetitionType.Spin.instance.getName()) || Intrinsics.areEqual(name, CompetitionType.RetailerPromo.instance.getName())) {
            TextView textView = (TextView) findViewCached(R.id.activity_competition_subtitle);
            textView.setText(getString(competitionType.getSubtitleRes(), retailerName));
            return;
        }
        TextView textView2 = (TextView) findViewCached(R.id.activity_competition_subtitle);
        textView2.setText(getString(competitionType.getSubtitleRes()));
    }

    // Reports the competition that was being shown to analytics.
    private final void trackDismissedCompetition() {
        // Uses the last entry; an empty list, or a null competition or name, records nothing.
        CompetitionEntry competitionEntry = (CompetitionEntry) kotlin.collections.CollectionsKt.lastOrNull(getCompetitionEntries());
        if (competitionEntry != null) {
            Competition competition = competitionEntry.getCompetition();
            if (competition != null) {
                String name = competition.getName();
                if (name != null) {
                    getAnalytics().trackCompetitionButton(getAnalyticsStringValue().getDismissedCompetition(), name);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        trackDismissedCompetition();
        finish();
    }

    /**
     * Cracker always gets one file. Coke, Spin and Easter pick their winning file only when the
     * entry has a prize with a non-null name, otherwise their losing file; for example a Spin
     * entry with no prize gives spin_losing.json. Any other type gets an empty path. Types are
     * compared as instances here, unlike the name comparisons elsewhere in this class.
     */
    @Override
    public String getAnimationPath(CompetitionEntry competitionEntry, CompetitionType competitionType) {
        if (Intrinsics.areEqual(competitionType, CompetitionType.Cracker.instance)) {
            return "cracker_animation_core.json";
        }
        if (Intrinsics.areEqual(competitionType, CompetitionType.Coke.instance)) {
            if (competitionEntry != null) {
                if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                    Prize prize = competitionEntry.getPrize();
                    if ((prize != null ? prize.getName() : null) != null) {
                        return "coke_winning.json";
                    }
                }
            }
            return "coke_losing.json";
        } else if (Intrinsics.areEqual(competitionType, CompetitionType.Spin.instance)) {
            if (competitionEntry != null) {
                if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                    Prize prize2 = competitionEntry.getPrize();
                    if ((prize2 != null ? prize2.getName() : null) != null) {
                        return "spin_winning.json";
                    }
                }
            }
            return "spin_losing.json";
        } else if (!Intrinsics.areEqual(competitionType, CompetitionType.Easter.instance)) {
            return "";
        } else {
            // For Easter, asking for the path also widens the animation view to match the parent
            // (-1) with center-crop scaling and requests a new layout.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewCached(R.id.activity_competition_animation);
            lottieAnimationView.getLayoutParams().width = -1;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findViewCached(R.id.activity_competition_animation);
            lottieAnimationView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((LottieAnimationView) findViewCached(R.id.activity_competition_animation)).requestLayout();
            if (competitionEntry != null) {
                if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
                    Prize prize3 = competitionEntry.getPrize();
                    if ((prize3 != null ? prize3.getName() : null) != null) {
                        return "easter_winning.json";
                    }
                }
            }
            return "easter_losing.json";
        }
    }

    /**
     * Fills the no-win state: hides the action button, sets the title and subtitle, and prepares
     * sharing with the win flag false.
     */
    @Override
    public void onTypeResolved(CompetitionType competitionType) {
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.activity_competition_button);
        ViewExtensionsKt.goneView(appCompatButton);
        if (Intrinsics.areEqual(competitionType.getName(), CompetitionType.Cracker.instance.getName())) {
            // The Cracker title is picked at random from a string array. Other types use the
            // single Coke (standard) no-win title.
            String[] stringArray = getResources().getStringArray(CompetitionType.Cracker.instance.getNoWinTitleRes());
            TextView textView = (TextView) findViewCached(R.id.activity_competition_title);
            textView.setText(stringArray[new Random().nextInt(stringArray.length)]);
            String[] stringArray2 = getResources().getStringArray(R.array.competition_christmas_jokes_question_array);
            String[] stringArray3 = getResources().getStringArray(R.array.competition_christmas_jokes_answer_array);
            // One index picks both a question and its answer, so the two arrays are paired by
            // position and the answer array needs at least as many items; index 2 shows question 2
            // above answer 2.
            int nextInt = new Random().nextInt(stringArray2.length);
            TextView textView2 = (TextView) findViewCached(R.id.activity_competition_non_win_message_1);
            textView2.setText(stringArray2[nextInt]);
            TextView textView3 = (TextView) findViewCached(R.id.activity_competition_non_win_message_2);
            textView3.setText(stringArray3[nextInt]);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewCached(R.id.activity_competition_animation);
            // Cracker replaces the animation with the joke panel, which starts its animation after
            // an offset read from the type's integer resource.
            ViewExtensionsKt.goneView(lottieAnimationView);
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.activity_competition_non_win_message);
            ViewExtensionsKt.showView(constraintLayout);
            ((ConstraintLayout) findViewCached(R.id.activity_competition_non_win_message)).startAnimation(createStartAnimation((long) getResources().getInteger(competitionType.getAnimationOffsetRes())));
        } else {
            TextView textView4 = (TextView) findViewCached(R.id.activity_competition_title);
            textView4.setText(getString(CompetitionType.Coke.instance.getNoWinTitleRes()));
        }
        TextView textView5 = (TextView) findViewCached(R.id.activity_competition_subtitle);
        textView5.setText(getString(competitionType.getNoWinSubtitleRes()));
        setupShare(false, competitionType);
    }

    /**
     * Fills the win state: hides the action button, sets the title for Cracker or Coke, and
     * formats the subtitle from the entry's prize and retailer.
     */
    @Override
    public void setupForEntry(CompetitionType competitionType, CompetitionEntry competitionEntry) {
        Retailer retailer;
        String name;
        AppCompatButton appCompatButton = (AppCompatButton) findViewCached(R.id.activity_competition_button);
        ViewExtensionsKt.goneView(appCompatButton);
        String name2 = competitionType.getName();
        // Only Cracker and Coke (standard) set a win title; other types keep the current title.
        if (Intrinsics.areEqual(name2, CompetitionType.Cracker.instance.getName())) {
            String[] stringArray = getResources().getStringArray(competitionType.getWinTitleRes());
            new Random().nextInt(stringArray.length);
            TextView textView = (TextView) findViewCached(R.id.activity_competition_title);
            textView.setText(stringArray[new Random().nextInt(stringArray.length)]);
        } else if (Intrinsics.areEqual(name2, CompetitionType.Coke.instance.getName())) {
            TextView textView2 = (TextView) findViewCached(R.id.activity_competition_title);
            textView2.setText(getString(competitionType.getWinTitleRes()));
        }
        // The subtitle gets the prize name and the retailer name as arguments; a missing
        // competition, retailer or retailer name becomes an empty string, while the prize name may
        // be null.
        TextView textView3 = (TextView) findViewCached(R.id.activity_competition_subtitle);
        int winSubtitleRes = competitionType.getWinSubtitleRes();
        Object[] objArr = new Object[2];
        Prize prize = competitionEntry.getPrize();
        objArr[0] = prize != null ? prize.getName() : null;
        Competition competition = competitionEntry.getCompetition();
        if (competition == null || (retailer = competition.getRetailer()) == null || (name = retailer.getName()) == null) {
            name = "";
        }
        objArr[1] = name;
        textView3.setText(getString(winSubtitleRes, objArr));
        setupShare(true, competitionType);
    }

    /**
     * Nothing happens when getExternalFilesDir returns null, which the platform does when external
     * storage is unavailable.
     */
    @Override
    public void shareCompetitionPrize(boolean wonPrize, CompetitionType competitionType, String appName) {
        File externalFilesDir = getExternalFilesDir(appName);
        // A win captures the prize image over the winning background and a loss captures the
        // animation over the losing background; the resulting PNG URI goes out as the stream with
        // prize or joke text.
        if (externalFilesDir != null) {
            // Bit mask 8: the last argument takes the helper's default value.
            Uri capture = ScreenCaptureHelper.captureToUri$default(new ScreenCaptureHelper(), wonPrize ? (ImageView) findViewCached(R.id.activity_competition_prize) : (LottieAnimationView) findViewCached(R.id.activity_competition_animation), BitmapFactory.decodeResource(getResources(), wonPrize ? R.drawable.ic_competition_winning_background_yoyo : R.drawable.ic_competition_losing_background_yoyo), externalFilesDir, 0.0d, 8, null);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", capture);
            intent.putExtra("android.intent.extra.TEXT", getResources().getString(wonPrize ? competitionType.getSharePrizeRes() : competitionType.getShareJokeRes()));
            intent.setType("image/png");
            // Lets the receiving app read the captured image URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser title and the analytics event name both follow the win flag.
            startActivity(Intent.createChooser(intent, getResources().getString(wonPrize ? R.string.competition_share_prize_social_generic : R.string.compeition_share_no_win_social_generic)));
            getAnalytics().trackEvent(wonPrize ? "Prize Draw Shout Out Won" : "Prize Draw Shout Out Loss");
        }
    }

    /**
     * Enables the next button and makes it open a new copy of this activity with the last entry
     * removed and the same entry source, then finish this one; entries [A, B, C] reopen with [A,
     * B], so each tap uses up one entry.
     */
    @Override
    public void showMultipleEntries() {
        enableNextButton();
        ((AppCompatButton) findViewCached(R.id.activity_competition_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                YoyoCompetitionActivity.this.startActivity(new Intent(YoyoCompetitionActivity.this, YoyoCompetitionActivity.class).putParcelableArrayListExtra("competition_entry_extra", YoyoCompetitionActivity.dropLastOf(YoyoCompetitionActivity.this, YoyoCompetitionActivity.this.getCompetitionEntries())).putExtra("competition_entry_source", YoyoCompetitionActivity.this.getCompetitionEntrySource()));
                YoyoCompetitionActivity.this.finish();
            }
        });
    }

    private final ArrayList<CompetitionEntry> dropLastEntry(List<CompetitionEntry> competitionEntry) {
        // Copies all but the last element into a new ArrayList, the type the parcelable list extra
        // needs; with three entries it keeps the first two, and the list must hold at least one
        // entry.
        return new ArrayList<>(kotlin.collections.CollectionsKt.take(competitionEntry, competitionEntry.size() - 1));
    }

    /**
     * Same cached lookup as in BaseActivity but with this class's map; a null result is stored and
     * looked up again on the next call.
     */
    @Override
    public View findViewCached(int i) {
        if (this.viewCache49 == null) {
            this.viewCache49 = new HashMap();
        }
        View view = (View) this.viewCache49.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache49.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
