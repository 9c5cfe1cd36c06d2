/*
 * Shows the activity feed in a RecyclerView. setActivities maps raw activities to FeedController
 * items through ActivityFeedMapper and replaces the list. getItemViewType reports each item's
 * ActivityItemType ordinal, and createHolder turns that ordinal back into the matching view
 * holder. bindHolder then lets the item push its data into that holder's FeedItemPresenter.
 * showUnopenedEntries later attaches competition entries to qualified-entry items in place.
 * setupViews wires the adapter, layout, spacing, and the empty and loading views into the list.
 * Every holder receives the listener given at construction.
 */
package com.norrarex.activityfeed.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.binding.ActivityQualifiedViewHolder;
import com.norrarex.activityfeed.binding.DateHeaderViewHolder;
import com.norrarex.activityfeed.binding.QualifiedEntryFeedItem;
import com.norrarex.activityfeed.binding.RetailerLoyaltyViewHolder;
import com.norrarex.activityfeed.binding.ReferralActivityViewHolder;
import com.norrarex.activityfeed.binding.TriggeredViewHolder;
import com.norrarex.activityfeed.binding.ActivityTransactionViewHolder;
import com.norrarex.activityfeed.binding.TriggeredActivityViewHolder;
import com.norrarex.activityfeed.binding.UserPrizeViewHolder;
import com.norrarex.activityfeed.binding.VoucherViewHolder;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.activityfeed.model.ActivityItemType;
import com.norrarex.activityfeed.ui.feed.mapping.ActivityFeedMapper;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.viewholder.FeedController;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFeedAdapter extends RecyclerView.Adapter implements ActivityFeedView {
   private ActivityItemListener listener;
   /**
    * Current feed rows: setActivities replaces the whole list, and showUnopenedEntries changes
    * items within it.
    */
   private ArrayList<FeedController> items;

   public ActivityFeedAdapter(ActivityItemListener listener) {
      super();
      this.listener = listener;
      this.items = new ArrayList<>();
   }

   public ListenerViewHolder<FeedItemPresenter, ActivityItemListener> createHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
      // viewType is an ordinal from getItemViewType, so values()[viewType] recovers the type, and
      // a value outside the enum's range throws. Any type not listed here, including
      // DATE_HEADER_TYPE and NOT_EXISTENT, gets a date header holder.
      switch(ActivityItemType.values()[viewType]) {
         case TRIGGERED_RULE_TYPE:
            return (ListenerViewHolder)(new TriggeredActivityViewHolder(viewGroup, this.listener));
         case EARNED_VOUCHER_TYPE:
            return (ListenerViewHolder)(new VoucherViewHolder(viewGroup, this.listener));
         // Purchases and reversals share one transaction holder.
         case PURCHASED_BASKET_TYPE:
         case REVERSED_BASKET_TYPE:
            return (ListenerViewHolder)(new ActivityTransactionViewHolder(viewGroup, this.listener));
         // All four earned-prize kinds share one prize holder.
         case EARNED_PRIZE_STAMP_TYPE:
         case EARNED_PRIZE_POINTS_TYPE:
         case EARNED_PRIZE_VOUCHER_TYPE:
         case EARNED_PRIZE_THIRDPARTY_TYPE:
            return (ListenerViewHolder)(new UserPrizeViewHolder(viewGroup, this.listener));
         case SHARED_VOUCHER:
            return (ListenerViewHolder)(new TriggeredViewHolder(viewGroup, this.listener));
         case REFERRAL_TYPE:
            return (ListenerViewHolder)(new ReferralActivityViewHolder(viewGroup, this.listener));
         case TRANSFERRED_RETAILER_LOYALTY_STATS:
            return (ListenerViewHolder)(new RetailerLoyaltyViewHolder(viewGroup, this.listener));
         case QUALIFIED_ENTRY_TYPE:
            return (ListenerViewHolder)(new ActivityQualifiedViewHolder(viewGroup, this.listener));
         default:
            return (ListenerViewHolder)(new DateHeaderViewHolder(viewGroup, this.listener));
      }
   }

   public void bindHolder(ListenerViewHolder<? extends FeedItemPresenter, ? extends ActivityItemListener> viewHolder, int position) {
      Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
      // The item decides what to show. It receives the holder's binder cast to FeedItemPresenter,
      // so any binder of another type makes this cast fail.
      FeedController item = this.items.get(position);
      FeedItemPresenter presenter = (FeedItemPresenter)viewHolder.getBinder();
      item.handleFeedEvent(presenter);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)this.createHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((ListenerViewHolder)holder, position);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // For example, PURCHASED_BASKET_TYPE has ordinal 1, and createHolder maps 1 back to a
      // transaction holder.
      return this.items.get(position).getFeedItem().ordinal();
   }

   @Override
   public void setActivities(List<Activity> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      // Replaces the whole list with a new mapper's result, then redraws everything, since no
      // per-item change information is kept.
      this.items = (new ActivityFeedMapper()).map(list);
      this.notifyDataSetChanged();
   }

   @Override
   public void showUnopenedEntries(List<CompetitionEntry> unopenedEntries) {
      Intrinsics.checkParameterIsNotNull(unopenedEntries, "unopenedEntries");
      // Collects only the qualified-entry items first, so no other row type is touched.
      Collection qualifiedItems = new ArrayList();

      for(Object item : this.items) {
         if(item instanceof QualifiedEntryFeedItem) {
            qualifiedItems.add(item);
         }
      }

      // Attach the first unopened entry whose id matches the item's mediator, or clear it
      for(Object element : qualifiedItems) {
         QualifiedEntryFeedItem feedItem = (QualifiedEntryFeedItem)element;
         CompetitionEntry matchingEntry = null;
         Iterator<CompetitionEntry> iterator = unopenedEntries.iterator();

         while(iterator.hasNext()) {
            CompetitionEntry entry = iterator.next();
            int entryId = entry.getId();
            ActivityMediator mediator = feedItem.getMediator();
            Integer mediatorId = mediator != null ? mediator.getId() : null;
            // An item with no mediator, or a null mediator id, matches nothing and has its entry
            // cleared. For example, mediator id 7 takes the first entry whose id is 7.
            if(mediatorId != null && entryId == mediatorId.intValue()) {
               matchingEntry = entry;
               break;
            }
         }

         feedItem.setCompetitionEntry(matchingEntry);
      }

      // Redraws all rows because the positions of the changed items are not tracked.
      this.notifyDataSetChanged();
   }

   @Override
   public void setupViews(EmptyStateRecyclerView recyclerView, ProgressBar progressBar, View emptyView) {
      Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
      Intrinsics.checkParameterIsNotNull(progressBar, "progressBar");
      Intrinsics.checkParameterIsNotNull(emptyView, "emptyView");
      // Fixed size lets RecyclerView skip resizing itself when the adapter's contents change.
      recyclerView.setHasFixedSize(true);
      // Orientation 1 is vertical, and false keeps the normal order rather than a reversed one.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)linearLayoutManager);
      Context context = recyclerView.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "recyclerView.context");
      // Passes a dimension resource id, not a measured size, to SpacingItemDecoration along with
      // the layout's orientation.
      int spacing = R.dimen.space_nano;
      int orientation = linearLayoutManager.getOrientation();
      recyclerView.addItemDecoration((RecyclerView.ItemDecoration)(new SpacingItemDecoration(context, orientation, spacing)));
      recyclerView.setAdapter((RecyclerView.Adapter)this);
      // The empty and loading views are registered on the list itself rather than kept in the
      // adapter.
      recyclerView.setEmptyView(emptyView);
      recyclerView.setLoadingView(progressBar);
   }
}
