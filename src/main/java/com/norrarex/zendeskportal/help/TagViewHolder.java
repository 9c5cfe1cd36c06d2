/*
 * Holds one tag row, a single button, and serves as the view for its own presenter, which is
 * created once per holder. bindTag clears the button's selected state and sets its text to the tag
 * name. TagsAdapter applies the actual selection after the presenter call returns.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.zendeskportal.R;

public final class TagViewHolder extends RecyclerView.ViewHolder implements TagItemContract.TagItemView {
    private final TagItemPresenter presenter;

    public final TagItemPresenter getPresenter() {
        return this.presenter;
    }

    public TagViewHolder(View itemView) {
        super(itemView);
        this.presenter = (TagItemPresenter) new TagItemPresenterImpl((TagItemContract.TagItemView) this);
    }

    @Override
    public void bindTag(Tag tag) {
        AppCompatButton appCompatButton = (AppCompatButton) this.itemView.findViewById(R.id.fragment_create_ticket_item_view_button);
        // Clearing first means a recycled button never carries over another tag's selection.
        appCompatButton.setSelected(false);
        AppCompatButton appCompatButton_2 = (AppCompatButton) this.itemView.findViewById(R.id.fragment_create_ticket_item_view_button);
        appCompatButton_2.setText(tag.getName());
    }
}
