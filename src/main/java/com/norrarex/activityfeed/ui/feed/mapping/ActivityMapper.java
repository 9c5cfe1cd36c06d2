/*
 * Turns a list of activities into a flat list of feed rows. ActivityGrouper.group first drops
 * activities without a payload creation time and hidden referrals. It then buckets the rest by
 * calendar day, sorts the days with DescendingDateComparator, and writes each day as a
 * DateHeaderItem followed by that day's items. toFeedItem picks the feed item class from the
 * activity type and returns null for types it does not show, and those nulls are skipped.
 * Implementations of map can hand the work to group, as DefaultActivityMapper does.
 */
package com.norrarex.activityfeed.ui.feed.mapping;

import com.norrarex.activityfeed.binding.ActivityItem;
import com.norrarex.activityfeed.binding.DateHeaderItem;
import com.norrarex.activityfeed.binding.EarnedPrizeFeedItem;
import com.norrarex.activityfeed.binding.EarnedVoucherFeedItem;
import com.norrarex.activityfeed.binding.QualifiedEntryFeedItem;
import com.norrarex.activityfeed.binding.ReferralFeedItem;
import com.norrarex.activityfeed.binding.RetailerLoyaltyStatsFeedItem;
import com.norrarex.activityfeed.binding.SharedVoucherFeedItem;
import com.norrarex.activityfeed.binding.TriggeredRuleFeedItem;
import com.norrarex.activityfeed.model.DateHeader;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.utils.DescendingDateComparator;
import com.norrarex.norrarex.utils.VerificationNavigationKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.FeedController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityMapper {
    ArrayList<FeedController> map(List<Activity> activities);

    public static final class ActivityGrouper {
        // Keeps dated, non-hidden activities, groups them by day in descending order
        // and puts a date header in front of each day's feed items.
        public static ArrayList<FeedController> group(ActivityMapper activityMapper, List<Activity> list) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            Iterable<Activity> iterable = list;
            Collection<Activity> visibleActivities = new ArrayList<>();
            for (Activity activity : iterable) {
                Payload payload = activity.getPayload();
                // Only activities that pass all three checks reach the grouping step, which needs
                // each one's created date.
                if (payload != null && payload.getCreatedAt() != null && !activity.isActivityHiddenReferral()) {
                    visibleActivities.add(activity);
                }
            }
            Iterable<Activity> filteredActivities = visibleActivities;
            // A LinkedHashMap keeps the activities of one day in their input order; only the days
            // are reordered later.
            Map linkedHashMap = new LinkedHashMap();
            for (Activity activity : filteredActivities) {
                // Stripping the time of day gives every activity on one date the same key, so, for
                // example, 09:00 and 18:00 on the same day land in one bucket.
                Date day = DateUtilsKt.stripTimeOfDay(VerificationNavigationKt.getCreatedDate(activity));
                List dayActivities = (List) linkedHashMap.get(day);
                if (dayActivities == null) {
                    dayActivities = new ArrayList();
                    linkedHashMap.put(day, dayActivities);
                }
                dayActivities.add(activity);
            }
            Map sortedByDay = kotlin.collections.MapsKt.toSortedMap(linkedHashMap, new DescendingDateComparator());
            List arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) sortedByDay.entrySet()) {
                // The header is added before the day's activities are mapped, so a day whose
                // activities all map to null still yields a lone header. Example: a Monday 09:00
                // purchase, a Tuesday earned voucher and a Monday activity of an unmapped type
                // give Tuesday's header and voucher item, then Monday's header and purchase item.
                List section = new ArrayList();
                section.add(new DateHeaderItem(new DateHeader((Date) entry.getKey())));
                Object value = entry.getValue();
                Intrinsics.checkExpressionValueIsNotNull(value, "it.value");
                for (Activity dayActivity : (Iterable<Activity>) value) {
                    FeedController feedItem = toFeedItem(activityMapper, dayActivity);
                    if (feedItem != null) {
                        section.add(feedItem);
                    }
                }
                CollectionsKt.addAll(arrayList, section);
            }
            // Returns a new ArrayList copy; an empty input gives an empty list.
            return new ArrayList(arrayList);
        }

        private static FeedController toFeedItem(ActivityMapper activityMapper, Activity activity) {
            FeedController feedController;
            // A switch on an enum throws NullPointerException if the type is null.
            switch (activity.getActivityType()) {
                case QUALIFIED_ENTRY:
                    feedController = new QualifiedEntryFeedItem(activity);
                    break;
                case EARNED_VOUCHER:
                    feedController = new EarnedVoucherFeedItem(activity);
                    break;
                case EARNED_PRIZE:
                    feedController = new EarnedPrizeFeedItem(activity);
                    break;
                case REFERRED_USER:
                    // Referral activities are shown only when the user received or sent the
                    // referral; otherwise null drops them from the section.
                    feedController = (activity.isActivityReferredAndUserReceivedReferral() || activity.isActivityReferredAndUserSentReferral()) ? new ReferralFeedItem(activity) : null;
                    break;
                case COMPLETED_REFERRAL:
                    feedController = (activity.isActivityCompletedReferralAndUserReceivedReferral() || activity.isActivityCompletedReferralAndUserSentReferral()) ? new ReferralFeedItem(activity) : null;
                    break;
                case TRANSFERRED_RETAILER_LOYALTY_STATS:
                    feedController = new RetailerLoyaltyStatsFeedItem(activity);
                    break;
                // Reversed and purchased baskets share one row class, ActivityItem.
                case REVERSED_BASKET:
                case PURCHASED_BASKET:
                    feedController = new ActivityItem(activity);
                    break;
                case SHARED_VOUCHER:
                    feedController = new SharedVoucherFeedItem(activity);
                    break;
                case TRIGGERED_RULE_LOG:
                    feedController = new TriggeredRuleFeedItem(activity);
                    break;
                // Any other type maps to null and is left out of the feed.
                default:
                    feedController = null;
                    break;
            }
            return feedController;
        }
    }
}
