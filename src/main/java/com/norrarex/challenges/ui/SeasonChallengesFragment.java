/*
 * Shows the currently active challenge groups of one Season as a sorted list, or a completed state
 * when none is left to do. The Season arrives as a parcelable argument set by
 * SeasonChallengesFactory.newInstance and is read in onViewCreated, which attaches the
 * ChallengeGroupAdapter and calls showGroups. showGroups filters the groups by the current date.
 * It then either shows the empty state or sorts the groups into the adapter and scrolls to a
 * preselected group if one was set. The fragment listens to the adapter's rows and opens
 * ChallengeDetailActivity when a challenge is clicked.
 */
package com.norrarex.challenges.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.challenges.view.ChallengeGroupListener;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SeasonChallengesFragment extends PublishLifecycleFragment implements ChallengeGroupListener {
    /**
     * Holds newInstance, which callers use to create this fragment with its Season argument.
     */
    public static final SeasonChallengesFragment.SeasonChallengesFactory FACTORY = new SeasonChallengesFragment.SeasonChallengesFactory((DefaultConstructorMarker) null);
    private final ChallengeGroupAdapter adapter;
    private Season season;
    /**
     * Group to scroll to on the next list update; it is set through setSelectedGroup and cleared
     * once used.
     */
    private ChallengeGroup selectedGroup;
    private HashMap viewCache;

    public final void setSelectedGroup(ChallengeGroup group) {
        this.selectedGroup = group;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_season_challenges, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // With no arguments, or no Season under that key, season stays null and neither the list
        // nor the empty state is set up.
        this.season = arguments != null ? (Season) arguments.getParcelable("Season") : null;
        Season season = this.season;
        if (season != null) {
            this.adapter.attachTo((RecyclerView) this.findViewCached(R.id.season_challenges_rv));
            this.showGroups(season);
        }

    }

    @Override
    public void onGroupChallengeClick(Challenge challenge, Date expiry) {
        // The extra keys match those ChallengeDetailActivity reads. A null expiry is sent as 0,
        // which that activity treats as no expiry, hiding its time view.
        this.startActivity((new Intent(this.getActivity(), ChallengeDetailActivity.class)).putExtra("challenge_description_extra", challenge.getDescription()).putExtra("challenge_title_extra", challenge.getTitle()).putExtra("challenge_expiry_exttra", expiry != null ? expiry.getTime() : 0L));
    }

    // incomplete groups first, then by expiry date, then by name
    private final List sortGroups(List groups) {
        Iterable iterable = groups;
        // The innermost comparator applies first: completion decides, expiry breaks ties, and name
        // breaks any that remain. sortedWith returns a new list and leaves groups in its given
        // order.
        return CollectionsKt.sortedWith(iterable, new NameComparator(new ExpiresAtComparator(new CompletionComparator())));
    }

    // keeps only the groups that are running right now
    private final List filterActive(List groups) {
        Iterable source = groups;
        Collection destination = new ArrayList();
        Iterator iterator = source.iterator();

        // The inner do-while skips each group whose start-to-expiry window does not contain the
        // current time. Each group that passes is added, and the method returns once the iterator
        // is exhausted.
        while (true) {
            ChallengeGroup group;
            Object element;
            do {
                if (!iterator.hasNext()) {
                    return (List) destination;
                }

                element = iterator.next();
                group = (ChallengeGroup) element;
            } while (!DateUtilsKt.isBetweenDates(new Date(), group.getStartsAt(), group.getExpiresAt()));

            destination.add(element);
        }
    }

    private final boolean isComplete(ChallengeGroup group) {
        // A group is complete when its completed count equals its number of challenges, for
        // example 4 of 4. A group with no challenges and 0 completed also counts as complete.
        return group.getChallenges().size() == group.getCompletedChallenges();
    }

    private final void showGroups(Season season) {
        List activeGroups = this.filterActive(season.getGroups());
        int completedCount = 0;
        for (Object group : activeGroups) {
            if (this.isComplete((ChallengeGroup) group)) {
                ++completedCount;
            }
        }

        boolean isComplete;
        // True when every active group is complete, and also when no group is active at all. With
        // 0 active groups, completedCount 0 equals size 0, so the empty state is shown.
        if (activeGroups.size() == completedCount) {
            isComplete = true;
        } else {
            isComplete = false;
        }

        if (isComplete) {
            this.showEmptyState();
        } else {
            this.updateAdapter(activeGroups);
            this.showList();
        }

    }

    /**
     * Fills the completed-state texts and swaps visibility so that only the completed view shows.
     */
    private final void showEmptyState() {
        TextView titleView = (TextView) this.findViewCached(R.id.layout_completed_state_title);
        titleView.setText(this.getResources().getString(R.string.challenges_empty_challenges_title));
        TextView descriptionView = (TextView) this.findViewCached(R.id.layout_completed_state_description);
        descriptionView.setText(this.getResources().getString(R.string.challenges_empty_challenges_description));
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.season_challenges_rv);
        ViewExtensionsKt.goneView(recyclerView);
        View completedView = this.findViewCached(R.id.season_challenges_completed);
        ViewExtensionsKt.showView(completedView);
    }

    private final void showList() {
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.season_challenges_rv);
        ViewExtensionsKt.showView(recyclerView);
        View completedView = this.findViewCached(R.id.season_challenges_completed);
        ViewExtensionsKt.goneView(completedView);
    }

    private final void updateAdapter(List groups) {
        // setGroups must run before indexOfGroup so the index refers to the newly sorted list.
        // selectedGroup is then cleared so later updates do not scroll again. indexOfGroup yields
        // -1 when the selected group's name is not among the active groups.
        this.adapter.setGroups(this.sortGroups(groups));
        if (this.selectedGroup != null) {
            RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.season_challenges_rv);
            ChallengeGroupAdapter groupAdapter = this.adapter;
            ChallengeGroup group = this.selectedGroup;
            recyclerView.scrollToPosition(groupAdapter.indexOfGroup(group));
            this.selectedGroup = (ChallengeGroup) null;
        }

    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }

    public SeasonChallengesFragment() {
        // The fragment itself is the listener passed to every row holder the adapter creates.
        this.adapter = new ChallengeGroupAdapter(this);
    }

    public static final class SeasonChallengesFactory {
        /**
         * Stores the Season under the same "Season" key that onViewCreated reads back.
         */
        public final SeasonChallengesFragment newInstance(Season season) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Season", season);
            SeasonChallengesFragment fragment = new SeasonChallengesFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private SeasonChallengesFactory() {
        }

        public SeasonChallengesFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
