/*
 * Provides the live orders screen's titles and messages by resolving string resources through the
 * Context given at construction. Each getter looks its resource up on every call and caches
 * nothing, so the text follows the context's current configuration.
 */
package com.norrarex.ordering.list;

import android.content.Context;

import com.norrarex.ordering.R;

public final class LiveOrdersStrings implements OrderingStrings {

    /**
     * Kept for this object's whole lifetime, so whatever Context is passed stays reachable as long
     * as this object does.
     */
    private final Context context;

    public LiveOrdersStrings(Context context) {
        this.context = context;
    }

    /**
     * Title shown above the recent orders section.
     */
    @Override
    public String getCompletedOrdersTitle() {
        String string = context.getString(R.string.live_orders_recent_title);
        return string;
    }

    @Override
    public String getErrorTitle() {
        String string = context.getString(R.string.live_orders_error_title);
        return string;
    }

    /**
     * Message paired with getErrorTitle() for the loading-failure state.
     */
    @Override
    public String getErrorMessage() {
        String string = context.getString(R.string.live_orders_error_message);
        return string;
    }

    @Override
    public String getNoOrdersTitle() {
        String string = context.getString(R.string.live_orders_no_orders_title);
        return string;
    }

    @Override
    public String getNoOrdersMessage() {
        String string = context.getString(R.string.live_orders_no_orders_message);
        return string;
    }
}
