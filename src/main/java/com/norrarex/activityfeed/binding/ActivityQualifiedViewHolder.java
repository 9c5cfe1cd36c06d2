/*
 * Binds a feed row for a qualified competition entry. A QualifiedEntryPresenter is built with this
 * holder as its CompetitionView, and getBinder hands that presenter to the list as its Bindable.
 * The CompetitionView callbacks fill the title, subtitle, icon and tinted background, each found
 * by id in itemView. showQualifiedEntry and showQualifiedEntryDetail both replace the row's single
 * click listener, so whichever runs last decides the tap. Both report an analytics event, and only
 * the detail variant opens YoyoCompetitionActivity.
 */
package com.norrarex.activityfeed.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.QualifiedEntryPresenter;
import com.norrarex.activityfeed.view.CompetitionView;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.context.ViewTintUtils;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ActivityQualifiedViewHolder extends ListenerViewHolder implements CompetitionView {
    /**
     * The field initializer passes this holder to the presenter, so every callback the presenter
     * makes lands on this instance.
     */
    private final FeedItemPresenter presenter = new QualifiedEntryPresenter(this);

    @Override
    public Bindable getBinder() {
        // The list binds rows through Bindable, so the presenter held here has to implement it for
        // this cast to succeed.
        return (Bindable)getPresenter();
    }

    public FeedItemPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * This inflates view_item_activity_qualified under parent, and every findViewById below relies
     * on ids from that layout.
     */
    public ActivityQualifiedViewHolder(ViewGroup parent, ActivityItemListener listener) {
        super(R.layout.view_item_activity_qualified, parent, listener);
    }

    @Override
    public void setTitleWithFlag(String title, boolean useDefault) {
        CharSequence charSequence;
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_qualified_title);
        CharSequence charSequence1 = title;
        // There are three cases, and isBlank also treats whitespace-only text as blank. A blank
        // title with useDefault shows activityfeed_default_title. A blank title without it shows
        // qualified_rba_title. Any other title is shown as is, so "  " with useDefault false shows
        // qualified_rba_title.
        if((charSequence1 == null || StringsKt.isBlank(charSequence1)) && useDefault) {
            View view = this.itemView;
            charSequence = view.getContext().getString(R.string.activityfeed_default_title);
        } else {
            if(charSequence1 == null || StringsKt.isBlank(charSequence1)) {
                View view = this.itemView;
                charSequence = view.getContext().getString(R.string.qualified_rba_title);
            } else {
                charSequence = charSequence1;
            }
        }
        textView.setText(charSequence);
    }

    @Override
    public void setTitle(String title) {
        CharSequence charSequence;
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_qualified_title);
        CharSequence charSequence1 = title;
        // A null or blank title falls back to competition_title_no_win_generic.
        if(charSequence1 == null || StringsKt.isBlank(charSequence1)) {
            View view = this.itemView;
            charSequence = view.getContext().getString(R.string.competition_title_no_win_generic);
        } else {
            charSequence = charSequence1;
        }
        textView.setText(charSequence);
    }

    @Override
    public void setIconRes(int subtitleRes) {
        // Writes the text of the given string resource into the subtitle view; the icon view is
        // set by setSubtitleRes.
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_qualified_subtitle);
        View view = this.itemView;
        Resources resources = view.getResources();
        textView.setText(resources.getString(subtitleRes));
    }

    @Override
    public void setCountWithLabel(int iconRes, int count, String type) {
        TextView textView = (TextView)this.itemView.findViewById(R.id.activity_qualified_subtitle);
        // The subtitle text comes from the resource passed as iconRes, with count highlighted in
        // alligator_accent_2.
        TextViewKt.setColouredSubstringRes(textView, iconRes, count, R.color.alligator_accent_2);
    }

    @Override
    public void setSubtitleRes(int subtitleRes) {
        ImageView imageView = (ImageView)this.itemView.findViewById(R.id.activity_qualified_icon);
        // Loads the given vector resource into the icon view.
        ImageUtils.setVectorDrawable(imageView, subtitleRes);
    }

    @Override
    public void showQualifiedEntry(final QualifiedEntryPayload qualifiedEntryPayload) {
        // This replaces any listener set earlier on itemView, including one from
        // showQualifiedEntryDetail. A tap only reports "Opened Entry" with the payload's retailer
        // and opens no screen.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MixpanelUtils.events.trackActivityEvent("Opened Entry", qualifiedEntryPayload.getRetailerId(), qualifiedEntryPayload.getRetailerName(), null);
            }
        });
    }

    @Override
    public void showQualifiedEntryDetail(final QualifiedEntryPayload qualifiedEntryPayload, final CompetitionEntry competitionEntry) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Competition competition;
                // Each step from entry to competition to retailer, and from entry to prize, is
                // null-checked. A null competitionEntry still logs "Unopened Entry", with null
                // retailer id, retailer name and prize name.
                if(competitionEntry != null) {
                    competition = competitionEntry.getCompetition();
                } else {
                    competition = null;
                }

                Retailer retailer;
                if(competition != null) {
                    retailer = competition.getRetailer();
                } else {
                    retailer = null;
                }

                MixpanelUtils.MixpanelEvents events = MixpanelUtils.events;
                Integer retailerId = retailer != null ? retailer.getId() : null;
                String retailerName = retailer != null ? retailer.getName() : null;
                Prize prize;
                if(competitionEntry != null) {
                    prize = competitionEntry.getPrize();
                } else {
                    prize = null;
                }

                String prizeName = prize != null ? prize.getName() : null;

                events.trackActivityEvent("Unopened Entry", retailerId, retailerName, prizeName);
                View itemView = ActivityQualifiedViewHolder.this.itemView;
                Context context = itemView.getContext();
                View itemView1 = ActivityQualifiedViewHolder.this.itemView;
                Context intentContext = itemView1.getContext();
                // The entry is passed to the competition screen as a one-element parcelable list
                // under competition_entry_extra.
                Intent intent = (new Intent(intentContext, YoyoCompetitionActivity.class)).putParcelableArrayListExtra("competition_entry_extra", CollectionsKt.arrayListOf(new CompetitionEntry[]{competitionEntry}));

                // The source extra is the string "Activity" and is added before the screen is
                // started from the row's context.
                context.startActivity(intent.putExtra("competition_entry_source", "Activity"));
            }
        });
    }

    @Override
    public void setCount(Integer count) {
        // A null count clears the row background. Otherwise count is passed with
        // alligator_accent_2_lite to ViewTintUtils.setTintedBackground on the background layout.
        if(count == null) {
            ConstraintLayout parent = (ConstraintLayout)this.itemView.findViewById(R.id.activity_qualified_background);
            parent.setBackground((Drawable)null);
        } else {
            ConstraintLayout parent = (ConstraintLayout)this.itemView.findViewById(R.id.activity_qualified_background);
            ViewTintUtils.setTintedBackground(parent, count.intValue(), R.color.alligator_accent_2_lite);
        }
    }
}
