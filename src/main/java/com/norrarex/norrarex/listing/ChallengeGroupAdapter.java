/*
 * Feeds a RecyclerView with challenge groups. setChallengeGroups wraps each ChallengeGroup in a
 * ChallengeGroupBinding, and onBindViewHolder lets that bindable write its data into the holder's
 * binder. Every holder is a ChallengeGroupViewHolder built with the shared listener and the
 * enabled flag, so the adapter uses a single view type.
 */
package com.norrarex.norrarex.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholder.ChallengeGroupBinder;
import com.norrarex.norrarex.viewholder.ChallengeGroupBindable;
import com.norrarex.norrarex.viewholder.ChallengeGroupBinding;
import com.norrarex.norrarex.viewholder.ChallengeGroupListener;
import com.norrarex.norrarex.viewholder.ChallengeGroupViewHolder;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeGroupAdapter extends RecyclerView.Adapter<ListenerViewHolder<ChallengeGroupBinder,
        ? extends ChallengeGroupListener>> {

    private ChallengeGroupListener listener;
    private final boolean enabled;

    /**
     * Cleared and refilled in place, holding one binding per group in input order.
     */
    private ArrayList<ChallengeGroupBindable> items;

    public ChallengeGroupAdapter(ChallengeGroupListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
        this.items = new ArrayList<>();
    }

    @Override
    public ListenerViewHolder<ChallengeGroupBinder, ChallengeGroupListener> onCreateViewHolder(ViewGroup viewGroup,
                                                                                               int viewType) {
        return new ChallengeGroupViewHolder(viewGroup, this.listener, this.enabled);
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<ChallengeGroupBinder, ? extends ChallengeGroupListener> viewHolder,
                                 int position) {
        ChallengeGroupBindable item = this.items.get(position);
        // The item, not the adapter, decides what it writes into the binder, so binding logic
        // lives in the binding class.
        item.bindTo(viewHolder.getBinder());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An empty list clears all rows. Since no diff is computed, notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setChallengeGroups(List<ChallengeGroup> list) {
        this.items.clear();
        for (ChallengeGroup group : list) {
            this.items.add(new ChallengeGroupBinding(group));
        }
        notifyDataSetChanged();
    }
}
