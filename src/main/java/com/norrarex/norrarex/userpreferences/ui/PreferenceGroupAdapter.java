/*
 * Shows UserPreferenceGroup items as rows of a RecyclerView. Row views are inflated and wrapped in
 * PreferenceGroupViewHolder. Binding passes the group at a position to that holder's presenter via
 * showGroup. The adapter reads the list it was given directly, so its item count changes along
 * with that list.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceGroupAdapter extends RecyclerView.Adapter {
    private final List<UserPreferenceGroup> groups;

    public PreferenceGroupAdapter(List<UserPreferenceGroup> groups) {
        Intrinsics.checkParameterIsNotNull(groups, "groups");
        this.groups = groups;
    }

    /**
     * The view type i goes unused since all rows share one layout. Inflating with attachToRoot
     * false leaves adding the row to RecyclerView, while parent still provides the layout params.
     */
    public PreferenceGroupViewHolder createGroupViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_preference_group, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…nce_group, parent, false)");
        return new PreferenceGroupViewHolder(view);
    }

    public void bindGroup(PreferenceGroupViewHolder preferenceGroupViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(preferenceGroupViewHolder, "holder");
        // Throws from List.get if i is outside the list, for example i = 3 on a list of 3 groups.
        preferenceGroupViewHolder.getPresenter().showGroup(this.groups.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.groups.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on createGroupViewHolder being the only source of holders for this
        // adapter.
        bindGroup((PreferenceGroupViewHolder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createGroupViewHolder(viewGroup, i);
    }
}
