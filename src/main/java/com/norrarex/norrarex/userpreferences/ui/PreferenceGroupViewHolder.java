/*
 * Renders one preference group row. The holder is the view side of a PreferenceGroupPresenter,
 * which the adapter drives through getPresenter().showGroup, and it implements setGroupTitle,
 * showDescription and showPreferences to fill that row. Each method looks up its child view in
 * itemView by id and writes to it. showPreferences fills a nested RecyclerView with a new
 * PreferenceAdapter, so each group row holds its own list of preference rows.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.preferences.ui.PreferenceGroupContract;
import com.norrarex.norrarex.preferences.ui.PreferenceGroupPresenter;
import com.norrarex.norrarex.preferences.ui.PreferenceGroupView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceGroupViewHolder extends RecyclerView.ViewHolder implements PreferenceGroupContract.PreferenceGroupContractView {
    /**
     * Built in the field initializer with this holder as its view, so each holder owns one
     * presenter for its whole life and reuses it across rebinds.
     */
    private final PreferenceGroupView presenter = new PreferenceGroupPresenter(this);

    public PreferenceGroupViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
    }

    public final PreferenceGroupView getPresenter() {
        return this.presenter;
    }

    @Override // com.norrarex.norrarex.preferences.ui.PreferenceGroupContract.PreferenceGroupContractView
    public void setGroupTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView textView = (TextView) this.itemView.findViewById(R.id.user_group_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_group_title");
        textView.setText(title);
    }

    @Override // com.norrarex.norrarex.preferences.ui.PreferenceGroupContract.PreferenceGroupContractView
    public void showDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        TextView textView = (TextView) this.itemView.findViewById(R.id.user_group_description);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.user_group_description");
        textView.setText(description);
    }

    @Override // com.norrarex.norrarex.preferences.ui.PreferenceGroupContract.PreferenceGroupContractView
    public void showPreferences(List<UserPreference> preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.user_preferences_rv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.user_preferences_rv");
        // A new layout manager is set on every bind. Orientation 1 is LinearLayoutManager.VERTICAL
        // and false means not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
        Context context = this.itemView.getContext();
        // Orientation 1 here is DividerItemDecoration.VERTICAL, which draws a divider between rows
        // stacked top to bottom.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        Drawable divider = ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.recyclerview_divider);
        // When the drawable can't be resolved, the decoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        // Holders are recycled and showPreferences runs on every bind, so the decoration is added
        // only while none is present. Without this check each rebind would stack another divider
        // under every row, e.g. a third bind would draw three.
        if (recyclerView.getItemDecorationCount() == 0) {
            ((RecyclerView) this.itemView.findViewById(R.id.user_preferences_rv)).addItemDecoration(dividerItemDecoration);
        }
        RecyclerView preferenceList = (RecyclerView) this.itemView.findViewById(R.id.user_preferences_rv);
        Intrinsics.checkExpressionValueIsNotNull(preferenceList, "itemView.user_preferences_rv");
        // A fresh adapter on each bind swaps in the new group's preferences and drops the rows of
        // the group this holder showed before.
        preferenceList.setAdapter(new PreferenceAdapter(preferences));
    }
}
