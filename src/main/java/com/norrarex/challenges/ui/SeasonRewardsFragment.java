/*
 * Shows a season's rewards as a list and acts as the view for a SeasonDetailPresenter.
 * onViewCreated reads the Season argument, attaches the adapter to the RecyclerView and starts the
 * presenter with onSeasonLoaded. The presenter then drives the screen through callbacks such as
 * showRewards, showAllRewardsClaimed and the loading spinner. As RewardListener, the fragment
 * turns row taps into presenter calls or activity launches, and the adapter calls onPointsClick
 * after each list update to scroll to a position. The presenter is disposed in onStop.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.challenges.seasons.SeasonDetailContract.SeasonDetailPresenter;
import com.norrarex.challenges.seasons.SeasonDetailContract.SeasonDetailView;
import com.norrarex.challenges.view.RewardListener;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonRewardsFragment extends PublishLifecycleFragment implements RewardListener, SeasonDetailView {

    public static final SeasonRewardsFragmentCompanion Companion = new SeasonRewardsFragmentCompanion(null);
    /**
     * Built in the constructor with this fragment as listener, so it exists before any view does
     * and is kept across view recreation.
     */
    private final SeasonRewardsAdapter rewardsAdapter;


    @Inject public SeasonDetailPresenter presenter;
    /**
     * Set from the arguments in onViewCreated. Callbacks that need it do nothing while it is null.
     */
    private Season season;


    public SeasonRewardsFragment() {
        this.rewardsAdapter = new SeasonRewardsAdapter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is injected before super.onCreate, so it is set by the time onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_season_rewards, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ewards, container, false)");
        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing "Season" entry leave the list unattached and the
        // presenter not started.
        this.season = arguments != null ? arguments.getParcelable("Season") : null;
        Season season = this.season;
        if (season != null) {
            SeasonRewardsAdapter seasonRewardsAdapter = this.rewardsAdapter;
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.season_rewards_rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "season_rewards_rv");
            seasonRewardsAdapter.setupRecyclerView(recyclerView);
            SeasonDetailPresenter seasonDetailPresenter = this.presenter;
            if (seasonDetailPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            seasonDetailPresenter.onSeasonLoaded(season);
        }
    }


    /**
     * Disposal is tied to onStop rather than onDestroyView, so it runs every time the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        SeasonDetailPresenter seasonDetailPresenter = this.presenter;
        if (seasonDetailPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        seasonDetailPresenter.dispose();
    }


    /**
     * Claims the reward by id under the current season's id and retailer; ignored when no season
     * was loaded.
     */
    @Override
    public void onTitleClick(String str) {
        Intrinsics.checkParameterIsNotNull(str, "rewardId");
        Season season = this.season;
        if (season != null) {
            SeasonDetailPresenter seasonDetailPresenter = this.presenter;
            if (seasonDetailPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            seasonDetailPresenter.claimReward(str, season.getId(), season.getRetailerId());
        }
    }


    /**
     * Passes the number straight to the presenter's voucher lookup.
     */
    @Override
    public void onRewardClick(int i) {
        SeasonDetailPresenter seasonDetailPresenter = this.presenter;
        if (seasonDetailPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        seasonDetailPresenter.loadVoucher(i);
    }


    @Override
    public void showVoucher(Voucher voucher) {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        // Opens the voucher detail screen with the voucher under the "retailer_voucher" extra.
        startActivity(new Intent(getActivity(), DetailedVoucherAlligatorActivity.class).putExtra("retailer_voucher", voucher));
    }


    @Override
    public void showNoRewards() {
        // The error dialog appears only while an activity is attached. Its message comes from the
        // app module's offline string, and OK just closes it.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.challenges_modal_error_title);
            builder.setMessage(com.norrarex.norrarex.R.string.yoyo_application_offline_message_subtitle);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.create();
            builder.show();
        }
    }


    @Override
    public void hideLoading() {
        getProgressBar().dismiss();
    }


    @Override
    public void showLoading() {
        getProgressBar().show();
    }


    /**
     * The list and the completed-state panel are mutually exclusive: this shows the list and
     * removes the panel from layout, while showAllRewardsClaimed does the reverse.
     */
    @Override
    public void showRewardsContent() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.season_rewards_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "season_rewards_rv");
        ViewExtensionsKt.showView(recyclerView);
        View findViewCached = findViewCached(R.id.season_rewards_completed);
        Intrinsics.checkExpressionValueIsNotNull(findViewCached, "season_rewards_completed");
        ViewExtensionsKt.goneView(findViewCached);
    }


    @Override
    public void showRewards(List<SeasonReward> list, int i) {
        Intrinsics.checkParameterIsNotNull(list, "rewards");
        // Total points come from the stored season, not the presenter, and i is passed on as the
        // scroll position. Nothing happens while season is null.
        Season season = this.season;
        if (season != null) {
            this.rewardsAdapter.setRewards(list, season.getTotalPoints(), i);
        }
    }


    /**
     * Fills the completed-state panel with the empty-rewards texts before swapping it in for the
     * list.
     */
    @Override
    public void showAllRewardsClaimed() {
        TextView textView = (TextView) findViewCached(R.id.layout_completed_state_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "layout_completed_state_title");
        textView.setText(getResources().getString(R.string.challenges_empty_rewards_title));
        TextView textView2 = (TextView) findViewCached(R.id.layout_completed_state_description);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "layout_completed_state_description");
        textView2.setText(getResources().getString(R.string.challenges_empty_rewards_description));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.season_rewards_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "season_rewards_rv");
        ViewExtensionsKt.goneView(recyclerView);
        View findViewCached = findViewCached(R.id.season_rewards_completed);
        Intrinsics.checkExpressionValueIsNotNull(findViewCached, "season_rewards_completed");
        ViewExtensionsKt.showView(findViewCached);
    }


    @Override
    public void onRewardSelected(SeasonReward seasonReward) {
        Intrinsics.checkParameterIsNotNull(seasonReward, "reward");
        // Claimed rewards open nothing. Unclaimed ones start the detail activity with the reward
        // and the current season as extras.
        if (!seasonReward.isClaimed()) {
            startActivity(new Intent(getActivity(), SeasonRewardDetailActivity.class).putExtra("season_reward_extra", seasonReward).putExtra("season_reward_extra_season", this.season));
        }
    }


    /**
     * Also called by SeasonRewardsAdapter.setRewards with the position given to showRewards, so
     * every list update ends in a delayed smooth scroll.
     */
    @Override
    public void onPointsClick(int i) {
        // Scroll once the list has laid out the new items
        ((RecyclerView) findViewCached(R.id.season_rewards_rv)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The view is looked up again when the task runs, because the fragment's view may
                // be gone by then. findViewCached then returns null and the scroll is skipped.
                RecyclerView recyclerView = (RecyclerView) SeasonRewardsFragment.this.findViewCached(R.id.season_rewards_rv);
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(i);
                }
            }
        }, 500L);
    }

    //region Cache
    private HashMap viewCache;


    /**
     * Lookups before onCreateView or after onDestroyView return null and are not cached; an id
     * with no match is stored as null and retried.
     */
    @Override
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    @Override
    public void clearViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the view is destroyed, so a delayed scroll still pending finds no
        // view.
        clearViews();
    }
    //endregion

    public static final class SeasonRewardsFragmentCompanion {


        private SeasonRewardsFragmentCompanion() {
        }

        public /* synthetic */ SeasonRewardsFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only the Season is stored, under the "Season" key that onViewCreated reads.
         */
        public final SeasonRewardsFragment newInstance(Season season) {
            Intrinsics.checkParameterIsNotNull(season, "season");
            Bundle bundle = new Bundle();
            bundle.putParcelable("Season", season);
            SeasonRewardsFragment seasonRewardsFragment = new SeasonRewardsFragment();
            seasonRewardsFragment.setArguments(bundle);
            return seasonRewardsFragment;
        }
    }

}
