/*
 * Lists help-centre sections. Each row is a SectionViewHolder inflated from the sections item
 * layout. Binding sends the section at that position through the holder's presenter and sets a row
 * click that asks the help centre activity interface to open that section's detail.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.List;

import zendesk.support.Section;

public final class SectionsAdapter extends RecyclerView.Adapter {
    private final List<Section> sections;

    private final HelpCentreActivityInterface listener;

    public SectionsAdapter(List<? extends Section> sectionList, HelpCentreActivityInterface helpCentreActivityInterface) {
        super();
        // The caller's list itself is kept, not a copy, so the count and clicks follow its later
        // contents.
        this.sections = (List<Section>) sectionList;
        this.listener = helpCentreActivityInterface;
    }

    /**
     * The cast holds because createSectionViewHolder is the only factory used here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindSectionAt((SectionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createSectionViewHolder(parent, viewType);
    }

    /**
     * attachToRoot is false because RecyclerView attaches each row to the parent itself.
     */
    public SectionViewHolder createSectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_sections_item_view, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    /**
     * The position is captured at bind time and the section is read again on click. For example, a
     * row bound at 2 opens whatever section is at index 2 when tapped.
     */
    public void bindSectionAt(SectionViewHolder holder, final int position) {
        holder.getPresenter().bindSection(sections.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.openSectionDetail(sections.get(position));
            }
        });
    }
}
