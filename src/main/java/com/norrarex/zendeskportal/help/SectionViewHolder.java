/*
 * Row that holds one section title. The holder creates its presenter with itself as the view, so
 * presenter.bindSection calls back into bindSection here, which writes the section's name into the
 * title text.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.zendeskportal.R;

import zendesk.support.Section;

public final class SectionViewHolder extends RecyclerView.ViewHolder implements SectionViewContract.SectionView {
    private final SectionPresenter presenter;

    public SectionViewHolder(View itemView) {
        super(itemView);
        this.presenter = (SectionPresenter) (new SectionPresenterImpl((SectionViewContract.SectionView) this));
    }

    /**
     * Only the name is drawn here; the adapter makes the whole row view clickable.
     */
    @Override
    public void bindSection(Section section) {
        View v = this.itemView;
        TextView sectionTitle = (TextView) v.findViewById(R.id.section_title_text);
        sectionTitle.setText(section.getName());
    }

    public final SectionPresenter getPresenter() {
        return this.presenter;
    }
}
