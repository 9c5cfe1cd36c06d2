/*
 * Base screen that shows a competition entry passed in the launch intent, plays a Lottie reveal
 * and hands entry selection to an injected presenter, which calls back through the view methods.
 * onCreate reads the first entry's competition type. A known type sets up the animation, tint,
 * terms, buttons and prize image, while an unknown one switches to an update prompt leading to the
 * Play Store. Opening an entry only proceeds once the prize image is ready; it then records the
 * entry as used in SQLite and plays the reveal, whose end shows the result. Subclasses supply the
 * animation path, the retailer and entry layouts, sharing and the multiple-entry display.
 */
package com.norrarex.norrarex.ui.activities;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ShakeDetector;
import com.norrarex.norrarex.Tickable;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.database.tables.CompetitionDatabaseHelper;
import com.norrarex.norrarex.database.tables.CompetitionTable;
import com.norrarex.norrarex.database.tables.CompetitionUsedTable;
import com.norrarex.norrarex.database.tables.DatabaseTable;
import com.norrarex.norrarex.model.CompetitionUsed;
import com.norrarex.norrarex.competition.CompetitionContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.CompetitionEntryChecks;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.CompetitionTypeParser;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CompetitionActivity extends BaseActivity implements CompetitionContract.View, Tickable {
    @Inject
    public CompetitionContract.Presenter presenter;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public ExperimentService sessionService;
    @Inject
    public AppConfigService2 appConfigService;
    @Inject
    public AnalyticsStrings2 analyticsStringValue;
    @Inject
    public Navigator appNavigation;

    /**
     * Entries from the launch intent; almost every method reads only the first element, so its
     * order decides which competition is shown and opened.
     */
    private ArrayList<CompetitionEntry> competitionEntries = new ArrayList<>();
    /**
     * Gate for opening an entry: set true once the prize image has loaded or when there is no
     * image to load; it stays false after a failed load, so the next open attempt retries the
     * load.
     */
    private boolean prizeReady;
    private File tempFile;
    /**
     * Launch source read from the intent extra, empty when absent; "Push" and "Banner" trigger the
     * used-entry check in initEntrySource, and the value is sent with the open-entry analytics
     * event.
     */
    public String competitionEntrySource;

    /**
     * Lazily created map from view id to looked-up view, filled by findViewCached.
     */
    private HashMap viewCache32;

    public final ArrayList<CompetitionEntry> getCompetitionEntries() {
        return competitionEntries;
    }

    public final String getCompetitionEntrySource() {
        return competitionEntrySource;
    }

    public final CompetitionContract.Presenter getPresenter() {
        return presenter;
    }

    public final AnalyticsTracker getAnalytics() {
        return analytics;
    }

    public final AnalyticsStrings2 getAnalyticsStringValue() {
        return analyticsStringValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition);

        // A missing extra leaves the list empty rather than null.
        ArrayList<CompetitionEntry> incomingEntries = getIntent().getParcelableArrayListExtra("competition_entry_extra");
        if (incomingEntries != null) {
            competitionEntries.addAll(incomingEntries);
        }

        List<CompetitionEntry> competitionEntriesList = incomingEntries;
        if (competitionEntriesList == null) {
            competitionEntriesList = CollectionsKt.emptyList();
        }

        // The first entry's competition type picks the whole setup; a missing entry, competition
        // or type each collapse to an empty name.
        CompetitionEntry firstEntry = CollectionsKt.firstOrNull(competitionEntriesList);
        Competition firstCompetition = firstEntry != null ? firstEntry.getCompetition() : null;
        String competitionTypeName = firstCompetition != null ? firstCompetition.getType() : null;
        if (competitionTypeName == null) {
            competitionTypeName = "";
        }

        // Known type names get the full competition screen; any other name gets the update prompt
        // in the else branch.
        if (CompetitionEntryChecks.isKnownCompetitionName(competitionTypeName)) {
            CompetitionType competitionType = CompetitionTypeParser
                    .parseCompetitionType(competitionTypeName);

            // finish() called inside initEntrySource only schedules closing, so the remaining
            // setup below still runs.
            initEntrySource();
            Retailer retailer = firstCompetition != null ? firstCompetition.getRetailer() : null;
            String retailerName = retailer != null ? retailer.getName() : null;
            setupForRetailer(competitionType, retailerName == null ? "" : retailerName);

            // DevClever shows a static drawable instead of the animation file chosen by the
            // subclass.
            if (!CompetitionType.DevClever.instance.equals(competitionType)) {
                ((LottieAnimationView) findViewCached(R.id.activity_competition_animation))
                        .setAnimation(getAnimationPath(firstEntry, competitionType));
            } else {
                ((LottieAnimationView) findViewCached(R.id.activity_competition_animation))
                        .setImageResource(R.drawable.ic_competition_devclever);
            }

            // Tinting applies only when config allows it and the type defines a colour resource;
            // KeyPath "**" matches every layer, and ColorCallback returns the same colour for
            // every frame, so the whole animation takes that one colour.
            if (!appConfigService.isTintDisabled()) {
                Integer colorRes = competitionType.getTintColorRes();

                if (colorRes != null) {
                    int color = ContextCompat.getColor(this, colorRes.intValue());

                    ((LottieAnimationView) findViewCached(R.id.activity_competition_animation))
                            .addValueCallback(new KeyPath("**"),
                                    LottieProperty.COLOR,
                                    new ColorCallback<>(color));
                }
            }

            setupTerms();
            setupButtons();

            // Cracker competitions show the losing background and underlined share text up front.
            if (CompetitionType.Cracker.instance.equals(competitionType)) {
                showLosingState();
            }

            // Starts the prize image load that sets prizeReady; until it finishes, opening an
            // entry only retries the load.
            loadPrizeImage(firstEntry, competitionType);
        } else {
            ((AppCompatButton) findViewCached(R.id.activity_competition_play_store_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = getIntent();
                    if ("Push".equals(intent != null ? intent.getStringExtra("competition_entry_source") : null)) {
                        analytics.trackSourceOpened(analyticsStringValue.getUpdateCompetitionPushScreen());
                    } else {
                        analytics.trackSourceOpened(analyticsStringValue.getUpdateCompetitionRegularScreen());
                    }

                    analytics.trackUrl(analyticsStringValue.getPlayStoreUrl());

                    ContextExtensionsKt.goToPlayStore(CompetitionActivity.this);
                }
            });

            showUpdateState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the Tickable callback only while it is in the foreground;
        // onPause unregisters it before the superclass pause.
        ShakeDetector.INSTANCE.register(this, this);
    }

    @Override
    protected void onPause() {
        ShakeDetector.INSTANCE.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the temporary file, if one is set; the presenter is disposed after the
        // superclass teardown.
        if (tempFile != null) {
            File file = tempFile;
            if (file != null) {
                file.delete();
            }
        }
        super.onDestroy();
        presenter.dispose();
    }

    private void showLosingState() {
        // Losing state swaps the non-win message background and underlines the whole share text.
        ConstraintLayout nonWinMessage = (ConstraintLayout) findViewCached(R.id.activity_competition_non_win_message);
        nonWinMessage.setBackground(ContextCompat.getDrawable(this,
                R.drawable.ic_losing_cracker));

        TextView activity_competition_share = (TextView) findViewCached(R.id.activity_competition_share);
        TextViewKt.underlineFullText(activity_competition_share);
    }

    private void setupButtons() {
        ((AppCompatButton) findViewCached(R.id.activity_competition_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompetitionEntry entry = CollectionsKt.firstOrNull(getCompetitionEntries());
                if (entry != null) {
                    Competition competition = entry.getCompetition();
                    if (competition != null) {
                        String competitionName = competition.getName();
                        if (competitionName != null) {
                            analytics.trackCompetitionButton(analyticsStringValue.getStartCompetition(), competitionName);
                        }
                    }
                }

                CompetitionEntry selectedEntry = CollectionsKt.firstOrNull(getCompetitionEntries());
                if (selectedEntry != null) {
                    presenter.selectEntry(selectedEntry);
                }

            }
        });
        ((LottieAnimationView) findViewCached(R.id.activity_competition_animation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompetitionEntry entry = CollectionsKt.firstOrNull(getCompetitionEntries());
                if (entry != null) {
                    presenter.selectEntry(entry);
                }

            }
        });
    }

    private void initEntrySource() {
        // An absent extra becomes an empty string, so the comparisons below never see null.
        String stringExtra = getIntent().getStringExtra("competition_entry_source");
        if (stringExtra == null) {
            stringExtra = "";
        }
        competitionEntrySource = stringExtra;
        // Push and Banner launches call finish() when isEntryStored returns false for the first
        // entry; a true "competition_transition" flag in the extras then calls setResumed(true).
        if ("Push".equals(competitionEntrySource) || "Banner".equals(competitionEntrySource)) {
            if (!isEntryStored(competitionEntries.get(0))) {
                finish();
            }
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                Intent intent2 = getIntent();
                Bundle bundle = intent2.getExtras();
                if (bundle != null && bundle.getBoolean("competition_transition")) {
                    setResumed(true);
                }
            }
        }
    }

    private void setupTerms() {
        // The terms link appears only for a non-blank URL; its click handler reads the URL again
        // from the first entry and opens it with an ACTION_VIEW intent.
        Competition competition = competitionEntries.get(0).getCompetition();
        CharSequence charSequence = competition != null ? competition.getTermsAndConditionsUrl() : null;
        if (!(charSequence == null || StringsKt.isBlank(charSequence))) {
            ((TextView) findViewCached(R.id.activity_competition_terms)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CompetitionActivity competitionActivity = CompetitionActivity.this;
                    Competition termsCompetition = competitionActivity.getCompetitionEntries().get(0).getCompetition();
                    competitionActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(termsCompetition != null ? termsCompetition.getTermsAndConditionsUrl() : null)));
                }
            });
            TextView activity_competition_terms = (TextView) findViewCached(R.id.activity_competition_terms);
            ViewExtensionsKt.showView(activity_competition_terms);
        } else {
            TextView activity_competition_terms2 = (TextView) findViewCached(R.id.activity_competition_terms);
            ViewExtensionsKt.hideView(activity_competition_terms2);
        }
    }

    private void showUpdateState() {
        // The update prompt hides the competition button and animation, shows the Play Store
        // button, replaces the title and subtitle, and shows a fixed update image in the prize
        // slot.
        AppCompatButton activity_competition_button = (AppCompatButton) findViewCached(R.id.activity_competition_button);
        ViewExtensionsKt.hideView(activity_competition_button);
        AppCompatButton activity_competition_play_store_button = (AppCompatButton) findViewCached(R.id.activity_competition_play_store_button);
        ViewExtensionsKt.showView(activity_competition_play_store_button);
        LottieAnimationView activity_competition_animation = (LottieAnimationView) findViewCached(R.id.activity_competition_animation);
        ViewExtensionsKt.hideView(activity_competition_animation);

        TextView activity_competition_title = (TextView) findViewCached(R.id.activity_competition_title);
        activity_competition_title.setText(getString(R.string.competition_update_title));

        TextView activity_competition_subtitle = (TextView) findViewCached(R.id.activity_competition_subtitle);
        activity_competition_subtitle.setText(getString(R.string.competition_update_subtitle));

        ImageView activity_competition_prize = (ImageView) findViewCached(R.id.activity_competition_prize);
        ViewExtensionsKt.showView(activity_competition_prize);
        activity_competition_prize.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_update_app_competition));
    }

    /**
     * With no prize, or a null or blank image URL, there is nothing to wait for, so prizeReady is
     * set at once. On failure the progress bar hides, the error is shown and prizeReady keeps its
     * value, so a later openCompetitionEntry calls this again.
     */
    private void loadPrizeImage(final CompetitionEntry competitionEntry, final CompetitionType competitionType) {
        if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
            Prize prize = competitionEntry.getPrize();
            CharSequence prizeImage = prize != null ? prize.getImage() : null;

            // Only load the prize image when there is a non-blank URL; otherwise the prize counts as ready
            if (prizeImage != null && !StringsKt.isBlank(prizeImage)) {
                this.getProgressBar().show();

                Prize loadedPrize = competitionEntry.getPrize();

                // Easter uses its own width and height dimensions, other types use the shared
                // ones; centerInside fits the image inside that box keeping its aspect ratio, and
                // noFade skips Picasso's fade-in.
                ImageUtils.createPicassoRequest(loadedPrize.getImage()).noFade().resize(this.getResources().getDimensionPixelSize(
                        CompetitionType.Easter.instance.equals(competitionType) ?
                                R.dimen.competition_win_width_easter : R.dimen.competition_win_width),
                        this.getResources().getDimensionPixelSize(CompetitionType.Easter.instance.equals(competitionType) ?
                                R.dimen.competition_win_height_easter : R.dimen.competition_win_height)).centerInside()
                        .into((ImageView) this.findViewCached(R.id.activity_competition_prize), new Callback() {
                    @Override
                    public void onError(Exception exception) {
                        CompetitionActivity.this.getProgressBar().hide();
                        CompetitionActivity.this.showError(exception);
                    }

                    @Override
                    public void onSuccess() {
                        // Only this success path and the no-image path make opening possible.
                        CompetitionActivity.this.prizeReady = true;
                        CompetitionActivity.this.getProgressBar().hide();
                    }
                });
                // Returning skips the immediate prizeReady below, so readiness waits for the
                // Picasso callback.
                return;
            }
        }

        this.prizeReady = true;
    }

    @Override
    public void showEntry(OpenEntry openEntry) {
        // Starts a game session only when the OpenEntry carries a URL; otherwise nothing happens.
        if (openEntry != null) {
            String gameSessionUrl = openEntry.getGameSessionUrl();
            if (gameSessionUrl != null) {
                startGameSession(gameSessionUrl);
            }
        }
    }

    @Override
    public void openCompetitionEntry(CompetitionEntry competitionEntry) {
        // The type is parsed from the first stored entry, not from the argument, and supplies the
        // reveal animation's prize offset.
        CompetitionEntry firstEntry = CollectionsKt.firstOrNull(competitionEntries);
        Competition competition = firstEntry != null ? firstEntry.getCompetition() : null;
        String type = competition != null ? competition.getType() : null;
        CompetitionType competitionType = CompetitionTypeParser
                .parseCompetitionType(type == null ? "" : type);

        // When ready, it plays the reveal and disables the button until enableNextButton
        // re-enables it. It then hides the terms, tells the presenter to open the entry, marks the
        // entry used in the database and logs the Mixpanel event with the launch source. When not
        // ready it only reloads the prize image, and the user must trigger opening again.
        if (prizeReady) {
            playRevealAnimation(competitionType);
            AppCompatButton activity_competition_button = (AppCompatButton) findViewCached(R.id.activity_competition_button);
            activity_competition_button.setEnabled(false);
            TextView activity_competition_terms = (TextView) findViewCached(R.id.activity_competition_terms);
            ViewExtensionsKt.hideView(activity_competition_terms);
            presenter.openEntry(competitionEntry.getId());

            saveCompetitionToDb(competitionEntry);
            MixpanelUtils.MixpanelEvents mixPanelEvents = MixpanelUtils.events;
            String source = competitionEntrySource;
            mixPanelEvents.trackCompetitionEntryOpened(competitionEntry, source);
        } else {
            loadPrizeImage(competitionEntry, competitionType);
        }
    }

    /**
     * Request code 600 ties the launched screen's result back to onActivityResult.
     */
    public void startGameSession(String gameSessionUrl) {
        startActivityForResult(this.appNavigation.intentForUrl(gameSessionUrl), 600);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 600, RESULT_OK (-1) switches to the retry state and RESULT_CANCELED (0)
        // closes this screen; other codes and requests change nothing here before the superclass
        // handles the result.
        if (requestCode == 600) {
            switch (resultCode) {
                case -1:
                    showRetryState();
                    break;
                case 0:
                    finish();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showRetryState() {
        // Swaps the title, subtitle and button label to the error texts and replaces the animation
        // with a static error image; the button keeps its click handler, so tapping it selects the
        // first entry again.
        TextView activity_competition_title = (TextView) findViewCached(R.id.activity_competition_title);
        activity_competition_title.setText(getResources().getString(R.string.competition_errorstate_title));

        TextView activity_competition_subtitle = (TextView) findViewCached(R.id.activity_competition_subtitle);
        activity_competition_subtitle.setText(getResources().getString(R.string.competition_errorstate_subtitle));

        AppCompatButton activity_competition_button = (AppCompatButton) findViewCached(R.id.activity_competition_button);
        activity_competition_button.setText(getResources().getString(R.string.competition_retry));
        ((LottieAnimationView) findViewCached(R.id.activity_competition_animation)).setImageResource(R.drawable.ic_bottomsheet_error);
    }

    public abstract String getAnimationPath(CompetitionEntry competitionEntry, CompetitionType competitionType);

    @Override
    public void showError(Throwable error) {
        // Delegates to the contract's default error display, with this activity as the view.
        CompetitionContract.View.DefaultImpls.displayErrorMessage(this, error);
    }

    @Override
    public void tick() {
        // Tickable callback: for a known competition type it selects the first entry just as the
        // animation tap does; unknown types, which show the update prompt, are ignored.
        CompetitionEntry firstEntry = CollectionsKt.firstOrNull(competitionEntries);
        Competition competition = firstEntry != null ? firstEntry.getCompetition() : null;
        String type = competition != null ? competition.getType() : null;

        if (CompetitionEntryChecks.isKnownCompetitionName(type == null ? "" : type)) {
            CompetitionEntry fallbackEntry = CollectionsKt.firstOrNull(competitionEntries);
            if (fallbackEntry != null) {
                CompetitionContract.Presenter presenter = this.presenter;
                presenter.selectEntry(fallbackEntry);
            }

        }
    }

    /**
     * Inserts the entry id and competition name into the used table, then deletes the entry's row
     * from the competition table; isEntryStored later queries that used table for Push and Banner
     * launches.
     */
    private final void saveCompetitionToDb(CompetitionEntry entry) {
        CompetitionUsedTable usedTable = CompetitionUsedTable.instance;
        SQLiteDatabase usedDatabase = CompetitionDatabaseHelper.companion.getInstance().getWritableDatabase();
        Competition competition = entry.getCompetition();
        usedTable.insert(usedDatabase, (Long) null, new CompetitionUsed(entry.getId(), competition != null ? competition.getName() : null));
        CompetitionTable competitionTable = CompetitionTable.instance;
        SQLiteDatabase competitionDatabase = CompetitionDatabaseHelper.companion.getInstance().getWritableDatabase();
        competitionTable.delete(competitionDatabase, "competitionId is ?", new String[]{String.valueOf(entry.getId())});
    }

    private final boolean isEntryStored(CompetitionEntry entry) {
        CompetitionUsedTable usedTable = CompetitionUsedTable.instance;
        SQLiteDatabase database = CompetitionDatabaseHelper.companion.getInstance().getWritableDatabase();
        // Queries the used table for rows with this entry id into a throwaway list and returns the
        // negation of loadInto's result.
        return !usedTable.loadInto(database, "competitionId = ?", new String[]{String.valueOf(entry.getId())}, (String) null, (Integer) null, new ArrayList<>());
    }

    public final void enableNextButton() {
        // Re-enables the button disabled in openCompetitionEntry, makes sure it is visible and
        // relabels it as the next action.
        AppCompatButton button = (AppCompatButton) this.findViewCached(R.id.activity_competition_button);
        button.setEnabled(true);
        AppCompatButton shownButton = (AppCompatButton) this.findViewCached(R.id.activity_competition_button);
        ViewExtensionsKt.showView(shownButton);
        AppCompatButton labelledButton = (AppCompatButton) this.findViewCached(R.id.activity_competition_button);
        labelledButton.setText(this.getResources().getString(R.string.activity_competition_next));
    }

    public abstract void onTypeResolved(CompetitionType competitionType);

    @Override
    public void showMessage(String errorMessage) {
        // Indefinite snackbar (-2 is LENGTH_INDEFINITE) with a fixed error title; errorMessage
        // goes only to analytics and is not displayed.
        Snackbar snackbar = Snackbar
                .make((ConstraintLayout) this.findViewCached(R.id.activity_competition_constraintlayout),
                        R.string.competition_errorstate_title, -2);
        // Retry reruns openCompetitionEntry for the first entry, which reloads the prize image
        // first if it never loaded.
        snackbar.setAction(R.string.competition_retry, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CompetitionEntry entry = CollectionsKt.firstOrNull(getCompetitionEntries());
                if (entry != null) {
                    openCompetitionEntry(entry);
                }

            }
        });
        snackbar.show();
        analytics.trackActivityError(this, errorMessage);
    }

    public final void setupShare(final boolean wonPrize, final CompetitionType competitionType) {
        // The share text depends on whether a prize was won; when sharing is disabled the view is
        // set to gone, so it takes no layout space.
        if (this.appConfigService.isShareEnabled()) {
            String shareText;
            if (wonPrize) {
                shareText = this.getResources().getString(R.string.competition_share_prize_generic);
            } else {
                shareText = this.getResources().getString(R.string.competition_share_no_win_generic);
            }

            TextView shareView = (TextView) this.findViewCached(R.id.activity_competition_share);
            SpannableString tr_text = new SpannableString(shareText);
            // The underline spans the whole string; for example, a 20-character text gets a span
            // from 0 to 20.
            tr_text.setSpan(new UnderlineSpan(), 0, shareText.length(), 0);
            shareView.setText(tr_text);
            TextView shownShareView = (TextView) this.findViewCached(R.id.activity_competition_share);
            ViewExtensionsKt.showView(shownShareView);
            ((TextView) this.findViewCached(R.id.activity_competition_share)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The click passes the won flag, the type and the app flavour from AppConfig
                    // to the subclass's share implementation.
                    CompetitionActivity.this.shareCompetitionPrize(wonPrize, competitionType, AppConfig.Companion.getInstance().getFlavour());
                }
            });
        } else {
            TextView goneShareView = (TextView) this.findViewCached(R.id.activity_competition_share);
            ViewExtensionsKt.goneView(goneShareView);
        }

        // Runs whether or not sharing is enabled; with two or more entries the subclass shows the
        // multiple-entry display.
        if (competitionEntries.size() > 1) {
            showMultipleEntries();
        }

    }

    public abstract void setupForRetailer(CompetitionType competitionType, String retailerName);

    public abstract void showMultipleEntries();

    private void playRevealAnimation(final CompetitionType competitionType) {
        ((LottieAnimationView) findViewCached(R.id.activity_competition_animation)).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                CompetitionActivity activity = CompetitionActivity.this;
                CompetitionEntry entry = activity.getCompetitionEntries().get(0);
                activity.showEntryResult(entry);
                LottieAnimationView animationView = (LottieAnimationView) CompetitionActivity.this.findViewCached(R.id.activity_competition_animation);
                animationView.setEnabled(false);
                animationView.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The offset is an integer resource used as milliseconds; for example, 800 delays
                // the 600 ms scale-in so it ends 1400 ms after the animation starts.
                long startOffset = (long) CompetitionActivity.this.getResources().getInteger(competitionType.getAnimationOffsetRes());
                ImageView prizeView = (ImageView) CompetitionActivity.this.findViewCached(R.id.activity_competition_prize);
                ViewExtensionsKt.showView(prizeView);
                ((ImageView) CompetitionActivity.this.findViewCached(R.id.activity_competition_prize)).startAnimation(CompetitionActivity.this.createStartAnimation(startOffset));
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
        ((LottieAnimationView) findViewCached(R.id.activity_competition_animation)).playAnimation();
    }

    /**
     * Without a prize the subclass only gets onTypeResolved. Otherwise setupForEntry lays out the
     * prize and the presenter loads vouchers for "voucher" or stamp cards for "stamp"; other and
     * null prize types load nothing extra.
     */
    public final void showEntryResult(CompetitionEntry competitionEntry) {
        Competition competition = competitionEntry.getCompetition();
        String competitionTypeName = competition != null ? competition.getType() : null;
        CompetitionType competitionType = CompetitionTypeParser.parseCompetitionType(competitionTypeName == null ? "" : competitionTypeName);
        if (CompetitionEntryChecks.isPrizeMissing(competitionEntry)) {
            onTypeResolved(competitionType);
        } else {
            setupForEntry(competitionType, competitionEntry);
            Prize prize = competitionEntry.getPrize();
            String type = prize != null ? prize.getType() : null;
            if (type != null) {
                // String switch: the hash picks a branch and equals confirms the exact string,
                // since different strings can share a hash.
                int hashCode = type.hashCode();
                CompetitionContract.Presenter presenter;
                if (hashCode != -969937473) {
                    if (hashCode != 109757379) {
                        if (hashCode == 640192174 && type.equals("voucher")) {
                            presenter = this.presenter;
                            presenter.loadVouchers();
                        }
                    } else if (type.equals("stamp")) {
                        presenter = this.presenter;
                        presenter.loadStampCards();
                    }
                } else {
                    type.equals("thirdParty");
                }
            }

        }
    }

    public abstract void setupForEntry(CompetitionType competitionType, CompetitionEntry competitionEntry);

    public abstract void shareCompetitionPrize(boolean wonPrize, CompetitionType competitionType, String appFlavour);

    public final ScaleAnimation createStartAnimation(long startOffset) {
        // Scales both axes from zero to full size around a pivot at 40% of the view's own width
        // and height (type 1 is RELATIVE_TO_SELF); fillAfter keeps the full size after the 600 ms
        // run instead of snapping back.
        ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.4F, 1, 0.4F);
        animation.setFillAfter(true);
        animation.setDuration(600L);
        animation.setStartOffset(startOffset);
        return animation;
    }

    @Override
    public void showLoading() {
        this.getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        this.getProgressBar().hide();
    }

    @Override
    public View findViewCached(int id) {
        // The map is created on first use; a null result from findViewById is stored as null, so
        // that id is looked up again on the next call.
        if (this.viewCache32 == null) {
            this.viewCache32 = new HashMap();
        }

        View cachedView = (View) this.viewCache32.get(id);
        View view;
        if (cachedView == null) {
            view = this.findViewById(id);
            this.viewCache32.put(id, view);
        } else {
            view = cachedView;
        }

        return view;
    }
}
