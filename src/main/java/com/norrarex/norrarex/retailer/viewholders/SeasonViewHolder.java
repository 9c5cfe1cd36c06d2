/*
 * Season card in a list: it shows a season header, a progress bar and a horizontal strip of at
 * most five challenge groups, and turns taps into NavigateToChallengeEvent messages. The
 * constructor builds a ChallengeGroupAdapter that calls back into this holder and a
 * SeasonPresenter that drives the SeasonContract methods; binding goes through getBinder.
 * showSeasonTitle stores the season and retailer name that the tap handlers read, so it has to run
 * before a challenge tap can send anything.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.listing.ChallengeGroupAdapter;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.NavigateToChallengeEvent;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.presenters.SeasonPresenter;
import com.norrarex.norrarex.u.c.contracts.SeasonContract;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ChallengeGroupListener;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonViewHolder extends ListenerViewHolder implements ChallengeGroupListener,
        SeasonContract.SeasonView {

    private final ViewGroup parent;
    private final ViewEventsSource eventsInterface;
    private final DataHolderListener presenter;
    /**
     * Created once per holder; showChallengeGroups replaces its contents.
     */
    private final ChallengeGroupAdapter challengesAdapter;
    /**
     * Set by showSeasonTitle; null until then, which makes onChallengeGroupSelected do nothing.
     */
    private Season season;
    /**
     * Retailer name from the last showSeasonTitle call; tap handling falls back to an empty name
     * while it is null.
     */
    private String retailerName;
    /**
     * Read only once, to configure the adapter.
     */
    private final boolean isInteractive;

    public SeasonViewHolder(ViewGroup parent, ViewEventsSource eventsInterface, boolean isInteractive) {
        super(R.layout.view_season_alligator, parent, eventsInterface);
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");

        this.parent = parent;
        this.eventsInterface = eventsInterface;
        this.isInteractive = isInteractive;

        ChallengeGroupListener listener = this;
        boolean interactive = this.isInteractive;
        // The adapter reports taps to onChallengeGroupSelected on this holder.
        challengesAdapter = new ChallengeGroupAdapter(listener, interactive);

        // The presenter receives the base class's listener cast to ViewEventsSource; the cast
        // throws if that listener has another type.
        presenter = new SeasonPresenter(this, (ViewEventsSource) getListener());

        RecyclerView view = itemView.findViewById(R.id.retailer_challenges_rv);
        Intrinsics.checkExpressionValueIsNotNull(view, "this");
        view.setAdapter(challengesAdapter);
        Context context = itemView.getContext();
        // Horizontal, non-reversed layout; nested scrolling is switched off so the strip does not
        // pass scroll into an enclosing scrolling parent.
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        view.setNestedScrollingEnabled(false);
    }

    @Override
    public Bindable getBinder() {
        // Relies on the presenter also being a Bindable; the cast throws otherwise.
        return (Bindable) getPresenter();
    }

    public DataHolderListener getPresenter() {
        return presenter;
    }

    /**
     * Placeholder state: the header gets the fixed all-rewards text, the points-left label is
     * removed from layout and the bar is set to 100.
     */
    @Override
    public void showLoading() {
        View itemView = this.itemView;
        AppCompatTextView seasonText = itemView.findViewById(R.id.retailer_season_tv);
        Intrinsics.checkExpressionValueIsNotNull(seasonText, "retailer_season_tv");
        seasonText.setText(itemView.getContext().getString(R.string
                .season_header_all_rewards_unlocked_nca));
        AppCompatTextView leftUnlocked = itemView.findViewById(R.id.retailer_season_left_unlocked);
        Intrinsics.checkExpressionValueIsNotNull(leftUnlocked, "retailer_season_left_unlocked");
        ViewExtensionsKt.goneView(leftUnlocked);
        ProgressBar progressBar = itemView.findViewById(R.id.retailer_season_progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "retailer_season_progress");
        progressBar.setProgress(100);
    }

    @Override
    public void showSeasonIndex(int pointsLeft) {
        View itemView = this.itemView;
        AppCompatTextView seasonText = itemView.findViewById(R.id.retailer_season_tv);
        Intrinsics.checkExpressionValueIsNotNull(seasonText, "retailer_season_tv");
        // pointsLeft is the single format argument, so a value of 40 fills the string's
        // placeholder with 40.
        seasonText.setText(itemView.getContext().getString(R.string
                .season_header_points_left, new Object[]{pointsLeft}));
        AppCompatTextView leftUnlocked = itemView.findViewById(R.id.retailer_season_left_unlocked);
        Intrinsics.checkExpressionValueIsNotNull(leftUnlocked, "retailer_season_left_unlocked");
        // Shows the label again, undoing the goneView from showLoading.
        ViewExtensionsKt.showView(leftUnlocked);
    }

    @Override
    public void showChallengeCount(int progress) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ProgressBar progressBar = itemView.findViewById(R.id.retailer_season_progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.retailer_season_progress");
        ViewExtensionsKt.showView(progressBar);
        View sameItemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(sameItemView, "itemView");
        ProgressBar sameProgressBar = sameItemView.findViewById(R.id.retailer_season_progress);
        Intrinsics.checkExpressionValueIsNotNull(sameProgressBar, "itemView.retailer_season_progress");
        // The bar is made visible and given the value as-is; ProgressBar itself clamps values
        // outside its own min and max.
        sameProgressBar.setProgress(progress);
    }

    @Override
    public void showSeasonTitle(Season newSeason, final String retailerName) {
        Intrinsics.checkParameterIsNotNull(newSeason, "newSeason");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        this.season = newSeason;
        this.retailerName = retailerName;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ConstraintLayout seasonView = itemView.findViewById(R.id.retailer_season_view);
        // The listener reads the season field at click time but captures retailerName from this
        // call.
        seasonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                io.reactivex.subjects.PublishSubject<ShareVoucherEventBase> events = SeasonViewHolder.this.getEventsInterface().events();
                Season season = SeasonViewHolder.this.season;
                if (season == null) {
                    Intrinsics.throwNpe();
                }

                String name = retailerName;
                // No challenge group is passed here, unlike onChallengeGroupSelected.
                events.onNext(new NavigateToChallengeEvent(season, null,
                        name, 2, null));
            }
        });
    }

    @Override
    public void hideLoading() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        RecyclerView challengesList = itemView.findViewById(R.id.retailer_challenges_rv);
        Intrinsics.checkExpressionValueIsNotNull(challengesList, "itemView.retailer_challenges_rv");
        // Hides the challenge strip; showChallengeGroups makes it visible again.
        ViewExtensionsKt.goneView(challengesList);
    }

    @Override
    public void showChallengeGroups(Season newSeason, List<ChallengeGroup> challengeGroups) {
        Intrinsics.checkParameterIsNotNull(newSeason, "newSeason");
        Intrinsics.checkParameterIsNotNull(challengeGroups, "challengeGroups");

        ChallengeGroupAdapter adapter = challengesAdapter;
        List groups = challengeGroups;
        // Example: with eight groups, sorting by expiry then completed count and taking five
        // leaves the five earliest-expiring, with null expiries first; with three groups, take
        // keeps all three.
        Comparator expiresAtComparator = new ExpiresAtComparator();

        // sorted by expiry, then by completed challenges; only the first five are shown
        adapter.setChallengeGroups(CollectionsKt.take(CollectionsKt.sortedWith(groups,
                new CompletedChallengesComparator(expiresAtComparator)), 5));
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        RecyclerView challengesList = itemView.findViewById(R.id.retailer_challenges_rv);
        Intrinsics.checkExpressionValueIsNotNull(challengesList, "itemView.retailer_challenges_rv");
        ViewExtensionsKt.showView(challengesList);
    }

    @Override
    public void onChallengeGroupSelected(ChallengeGroup challenge) {
        Intrinsics.checkParameterIsNotNull(challenge, "challenge");

        Season season;
        // Taps before showSeasonTitle are dropped, since there is no season to send.
        if ((season = this.season) != null) {
            String retailerName = this.retailerName;
            if (retailerName == null) {
                retailerName = "";
            }

            this.eventsInterface.events()
                    .onNext(new NavigateToChallengeEvent(season, challenge, retailerName));
        }
    }

    public ViewEventsSource getEventsInterface() {
        // The same source the constructor received; click handlers read it through here.
        return this.eventsInterface;
    }
}
