/*
 * Shows tags as a list of single-choice buttons and reports each tapped tag to a TagView. At most
 * one row is tracked as selected through selectedPosition. A tap selects the tapped row and
 * schedules the previously selected row for a rebind so its button clears. A tag name passed to
 * setFilterText reselects the matching row when it is next bound, until the next tap clears that
 * name.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.TagView;

import java.util.List;

public final class TagsAdapter extends RecyclerView.Adapter<TagViewHolder> {
    private final List<Tag> tags;
    private final TagView fragmentInterface;
    private final AnalyticsTracker analyticsService;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition;
    /**
     * Empty means no pending reselection. A non-empty value must match a tag name exactly, case
     * included, since StringsKt.equals is called with ignoreCase false.
     */
    private String filterText;

    public TagsAdapter(List<Tag> tagList, TagView createTicketFragmentInterface,
                          AnalyticsTracker analyticsServiceInterface) {
        this.tags = tagList;
        this.fragmentInterface = createTicketFragmentInterface;
        this.analyticsService = analyticsServiceInterface;
        this.selectedPosition = -1;
        this.filterText = "";
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_create_ticket_tags_item_view, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        TagItemPresenter presenter = holder.getPresenter();
        presenter.showTag(this.tags.get(position));
        ((AppCompatButton) holder.itemView.findViewById(R.id.fragment_create_ticket_item_view_button)).setSelected(position == selectedPosition);
        // Reselect the tag that was chosen before returning from the image detail view
        if (this.filterText.length() != 0 && kotlin.text.StringsKt.equals(this.tags.get(position).getName(), this.filterText, false)) {
            AppCompatButton appCompatButton = (AppCompatButton) holder.itemView.findViewById(R.id.fragment_create_ticket_item_view_button);
            if (!appCompatButton.isSelected()) {
                ((AppCompatButton) holder.itemView.findViewById(R.id.fragment_create_ticket_item_view_button)).setSelected(true);
                selectedPosition = position;
            }
        }
        ((AppCompatButton) holder.itemView.findViewById(R.id.fragment_create_ticket_item_view_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clearing the pending name stops later binds from forcing the earlier tag back to
                // selected.
                TagsAdapter.this.filterText = "";
                // The listener uses the position captured at bind time. showTag runs on every tap,
                // including a tap on an already selected tag.
                TagsAdapter.this.fragmentInterface.showTag(TagsAdapter.this.tags.get(position));
                if (it.isSelected()) {
                    it.setSelected(true);
                } else {
                    // Example: row 2 is selected and row 5 is tapped. Row 2 is scheduled for
                    // rebind, row 5 is selected and selectedPosition becomes 5. When row 2
                    // rebinds, 2 differs from 5, so its button clears.
                    if (TagsAdapter.this.selectedPosition != -1) {
                        notifyItemChanged(TagsAdapter.this.selectedPosition);
                    }
                    it.setSelected(true);
                    TagsAdapter.this.selectedPosition = position;
                }
            }
        });
    }

    /**
     * Takes effect only when rows are next bound.
     */
    public final void setFilterText(String lastSelectedTagNameAfterImageDetailedView) {
        this.filterText = lastSelectedTagNameAfterImageDetailedView;
    }
}
