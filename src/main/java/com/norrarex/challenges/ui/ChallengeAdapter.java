/*
 * Shows a vertical, animated RecyclerView list of challenges whose rows forward clicks to a
 * ChallengeClickListener. setChallenges wraps each Challenge in a ChallengeItemModel and reports
 * every removal and insertion one position at a time, so the DefaultItemAnimator installed by
 * attachTo can animate each row. The RecyclerView callbacks delegate to createChallengeHolder and
 * bindChallengeHolder, which build ChallengeViewHolder instances and let the item at a position
 * bind itself into the holder's binder.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.view.ChallengeBinder;
import com.norrarex.challenges.view.ChallengeClickListener;
import com.norrarex.challenges.view.ChallengeItem;
import com.norrarex.challenges.view.ChallengeItemModel;
import com.norrarex.challenges.view.ChallengeViewHolder;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChallengeAdapter extends RecyclerView.Adapter {
    private final ChallengeClickListener listener;
    private final ArrayList<ChallengeItem> items;

    public ListenerViewHolder<ChallengeBinder, ChallengeClickListener> createChallengeHolder(ViewGroup viewGroup, int i) {
        return ((ListenerViewHolder) (new ChallengeViewHolder(viewGroup, this.listener)));
    }

    /**
     * The item at the position writes its data into the holder's binder, so position must lie
     * inside items or get throws.
     */
    public void bindChallengeHolder(ListenerViewHolder<ChallengeBinder, ? extends ChallengeClickListener> viewHolder, int position) {
        this.items.get(position).bind(viewHolder.getBinder());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Empties the list through clearItems first, then inserts in list order, reporting each insert
     * at the index it was added at. For example, three challenges give notifyItemInserted(0), then
     * 1, then 2.
     */
    public final void setChallenges(List<Challenge> list) {
        this.clearItems();
        int index = 0;
        Iterator iterator = ((Iterable) list).iterator();

        while (iterator.hasNext()) {
            Object challenge = iterator.next();
            this.items.add(new ChallengeItemModel((Challenge) challenge));
            this.notifyItemInserted(index);
            ++index;
        }

    }

    // removes from the end so each removal can be animated
    public final void clearItems() {
        while (this.getItemCount() > 0) {
            int index = this.getItemCount() - 1;
            // Taking the last index leaves all lower positions unchanged, so each
            // notifyItemRemoved names a position that still matches the list at that moment.
            this.items.remove(index);
            this.notifyItemRemoved(index);
        }

    }

    public final void attachTo(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = (RecyclerView.ItemAnimator) (new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setItemAnimator(animator);
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(recyclerView.getContext(), 1, false)));
        // The animator is read back from the view so the durations go to whichever animator the
        // RecyclerView now holds. Adds, removes, changes and moves each last 200 ms.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(200L);
            itemAnimator.setRemoveDuration(200L);
            itemAnimator.setChangeDuration(200L);
            itemAnimator.setMoveDuration(200L);
        }

        recyclerView.setAdapter((RecyclerView.Adapter) this);
    }

    public ChallengeAdapter(ChallengeClickListener listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindChallengeHolder((ListenerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createChallengeHolder(parent, viewType);
    }
}
