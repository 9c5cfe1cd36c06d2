/*
 * Contract for a feed list: replacing its activities, attaching unopened competition entries to
 * existing rows, and binding it to a list, a loading spinner and an empty-state view.
 */
package com.norrarex.activityfeed.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView;

import java.util.List;

public interface ActivityFeedView {
   void setActivities(List<Activity> list);

   void showUnopenedEntries(List<CompetitionEntry> unopenedEntries);

   void setupViews(EmptyStateRecyclerView recyclerView, ProgressBar progressBar, View emptyView);
}
