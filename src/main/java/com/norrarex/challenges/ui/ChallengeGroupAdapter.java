/*
 * Vertical RecyclerView list of challenge groups whose rows report to a ChallengeGroupListener.
 * setGroups wraps each ChallengeGroup in a ChallengeGroupItemModel and replaces the whole list at
 * once. indexOfGroup maps a group back to its row by name, so a caller can scroll to that row.
 * onCreateViewHolder and onBindViewHolder delegate to createGroupHolder and bindGroupHolder, which
 * build ChallengeGroupViewHolder instances and let each item bind itself into its holder's binder.
 */
package com.norrarex.challenges.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.view.ChallengeGroupBinder;
import com.norrarex.challenges.view.ChallengeGroupItem;
import com.norrarex.challenges.view.ChallengeGroupItemModel;
import com.norrarex.challenges.view.ChallengeGroupListener;
import com.norrarex.challenges.view.ChallengeGroupViewHolder;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeGroupAdapter extends RecyclerView.Adapter {
    private final ChallengeGroupListener listener;
    private final ArrayList<ChallengeGroupItem> groups;

    public ListenerViewHolder<ChallengeGroupBinder, ChallengeGroupListener> createGroupHolder(ViewGroup viewGroup, int i) {
        return ((ListenerViewHolder) (new ChallengeGroupViewHolder(viewGroup, this.listener)));
    }

    public void bindGroupHolder(ListenerViewHolder<ChallengeGroupBinder, ? extends ChallengeGroupListener> viewHolder, int position) {
        this.groups.get(position).bind(viewHolder.getBinder());
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    /**
     * Items keep the order of list. The old items are dropped and a single notifyDataSetChanged
     * redraws everything, so no per-row animation runs.
     */
    public final void setGroups(List<ChallengeGroup> list) {
        this.groups.clear();
        Iterable source = list;
        Collection items = new ArrayList();
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object group = iterator.next();
            items.add(new ChallengeGroupItemModel((ChallengeGroup) group));
        }

        this.groups.addAll((List) items);
        this.notifyDataSetChanged();
    }

    /**
     * Matches by name with null-tolerant equality and returns the first matching row, so with
     * duplicate names the earlier row wins. It returns -1 when no item has the name.
     */
    public final int indexOfGroup(ChallengeGroup challengeGroup) {
        int index = 0;
        Iterator iterator = ((Iterable) this.groups).iterator();

        while (iterator.hasNext()) {
            ChallengeGroupItem item = (ChallengeGroupItem) iterator.next();
            if (Intrinsics.areEqual(item.getName(), challengeGroup.getName())) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    public final void attachTo(RecyclerView recyclerView) {
        // Declares that changes to the adapter's contents do not change the RecyclerView's own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(recyclerView.getContext(), 1, false)));
        recyclerView.setAdapter((RecyclerView.Adapter) this);
    }

    public ChallengeGroupAdapter(ChallengeGroupListener listener) {
        super();
        this.listener = listener;
        this.groups = new ArrayList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindGroupHolder((ListenerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createGroupHolder(parent, viewType);
    }
}
