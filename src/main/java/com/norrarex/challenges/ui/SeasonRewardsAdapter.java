/*
 * Feeds a RecyclerView with season rewards in three visual states: in progress, unclaimed and
 * claimed. setRewards sorts the rewards by points, turns them into items through RewardItemFactory
 * using the season total, and refreshes the whole list. Each item's RewardState ordinal is its
 * view type, and createType maps that ordinal back to a holder class. All holders share the
 * listener given at construction, and each item binds itself to its holder's binder.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.view.ClaimedRewardHolder;
import com.norrarex.challenges.view.ProgressRewardHolder;
import com.norrarex.challenges.view.RewardItemFactory;
import com.norrarex.challenges.view.RewardListener;
import com.norrarex.challenges.view.RewardState;
import com.norrarex.challenges.view.RewardView;
import com.norrarex.challenges.view.SeasonRewardItem;
import com.norrarex.challenges.view.UnclaimedRewardViewHolder;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonRewardsAdapter extends RecyclerView.Adapter {


    /**
     * Replaced wholesale by setRewards and empty until then, so the list starts with no rows.
     */
    private ArrayList<SeasonRewardItem> items;
    private RewardListener listener;


    public SeasonRewardsAdapter(RewardListener rewardListener) {
        Intrinsics.checkParameterIsNotNull(rewardListener, "listener");
        this.listener = rewardListener;
        this.items = new ArrayList();
    }


    public ListenerViewHolder<RewardView, RewardListener> createType(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // The view type is a RewardState ordinal from getItemViewType, so indexing values()
        // recovers the state.
        RewardState state = RewardState.values()[i];
        ListenerViewHolder<RewardView, RewardListener> holder;
        switch (state) {
            case SEASON_REWARD_PROGRESS:
                holder = (ListenerViewHolder) new ProgressRewardHolder(viewGroup, listener);
                break;
            case SEASON_REWARD_UNCLAIMED:
                holder = (ListenerViewHolder) new UnclaimedRewardViewHolder(viewGroup, listener);
                break;
            case SEASON_REWARD_CLAIMED:
                holder = (ListenerViewHolder) new ClaimedRewardHolder(viewGroup, listener);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }



    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).getType().ordinal();
    }


    public void bindViewHolder(ListenerViewHolder<? extends RewardView, ? extends RewardListener> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "viewHolder");
        this.items.get(i).bind(listenerViewHolder.getBinder());
    }


    /**
     * i is the season's total points, passed to the item factory; i2 is a list position handed to
     * the listener, which in SeasonRewardsFragment scrolls there. Sorting first makes positions
     * follow ascending points: rewards worth 300, 100 and 200 become rows 100, 200, 300.
     */
    public void setRewards(List<SeasonReward> list, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        List sorted = CollectionsKt.sortedWith(list, new RewardPointsComparator());
        RewardItemFactory rewardItemFactory = new RewardItemFactory();
        this.items = rewardItemFactory.createItems(sorted, i);
        notifyDataSetChanged();
        this.listener.onPointsClick(i2);
    }


    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is vertical and the list is not reversed. Fixed size lets RecyclerView
        // skip re-measuring itself when items change.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(this);
    }




    /**
     * These two overrides bridge the raw adapter callbacks to the typed createType and
     * bindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return (RecyclerView.ViewHolder) createType(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ListenerViewHolder<? extends RewardView, ? extends RewardListener>)holder, position);
    }
}
