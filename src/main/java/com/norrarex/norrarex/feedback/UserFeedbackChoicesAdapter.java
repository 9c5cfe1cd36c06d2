/*
 * Feeds a RecyclerView from a list of bindable items. setChoices wraps each UserFeedbackChoice in
 * a data holder and replaces the list, onCreateViewHolder makes a choice row, and onBindViewHolder
 * has the item at a position bind itself into that row's presenter. The list starts empty, so no
 * rows show until items are set.
 */
package com.norrarex.norrarex.feedback;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserFeedbackChoice;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserFeedbackChoicesAdapter extends RecyclerView.Adapter {

    private List<? extends BindableDataHolder> items = CollectionsKt.emptyList();

    public final void setItems(List<? extends BindableDataHolder> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.items = value;
        notifyDataSetChanged();
    }


    public final void setChoices(List<UserFeedbackChoice> choices) {
        Intrinsics.checkParameterIsNotNull(choices, "choices");
        Iterable<UserFeedbackChoice> iterable = choices;
        List<UserFeedbackChoiceDataHolder> holders =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserFeedbackChoice choice : iterable) {
            holders.add(new UserFeedbackChoiceDataHolder(choice));
        }
        setItems(holders);
        // setItems has already notified, so this repeats the same full refresh.
        notifyDataSetChanged();
    }

    public void bindHolder(UserFeedbackChoiceViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        this.items.get(position).bind(holder.getPresenter());
    }

    public UserFeedbackChoiceViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new UserFeedbackChoiceViewHolder(parent, this);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // UserFeedbackChoiceViewHolder.
        bindHolder((UserFeedbackChoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }
}
