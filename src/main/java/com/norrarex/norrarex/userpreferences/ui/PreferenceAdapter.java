/*
 * Feeds a list of UserPreference items into a RecyclerView, one row per item. RecyclerView calls
 * onCreateViewHolder, which inflates the row layout and wraps it in a PreferenceViewHolder. It
 * then calls onBindViewHolder, which passes the item at that position to the holder's presenter
 * for display. The list is kept by reference, so getItemCount follows whatever size the list has
 * when it is asked.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceAdapter extends RecyclerView.Adapter {
    private final List<UserPreference> preferences;

    public PreferenceAdapter(List<UserPreference> preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        this.preferences = preferences;
    }

    /**
     * Every row uses the same layout, so the view type i is ignored. attachToRoot is false because
     * RecyclerView adds the row itself, while parent still supplies the layout params.
     */
    public PreferenceViewHolder createPreferenceViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_user_preference, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…reference, parent, false)");
        return new PreferenceViewHolder(view);
    }

    public void bindPreference(PreferenceViewHolder preferenceViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(preferenceViewHolder, "holder");
        // Position i must lie inside the list; an index past the end throws from List.get.
        preferenceViewHolder.getPresenter().showPreference(this.preferences.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.preferences.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates PreferenceViewHolder instances.
        bindPreference((PreferenceViewHolder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPreferenceViewHolder(viewGroup, i);
    }
}
