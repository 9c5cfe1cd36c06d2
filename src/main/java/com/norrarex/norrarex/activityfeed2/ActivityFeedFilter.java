package com.norrarex.norrarex.activityfeed2;

/**
 * A new value needs a matching case in observeFilteredActivityFeed, which otherwise throws.
 */
public enum ActivityFeedFilter {
    // Return the full feed.
    ALL,

    // Return only purchased and reversed basket activities.
    TRANSACTIONS_ONLY,
    // Return every activity except purchased and reversed baskets.
    MESSAGES_ONLY;
}
