/*
 * Supplies the ordering rows with their labels, action-bar texts and icon ids. String values are
 * read from the held Android Context, and icons are fixed drawable ids. Each string getter calls
 * Context.getString and then runs a Kotlin not-null check, so a null result fails at once instead
 * of reaching a view. getActionText is the only method that reads no resource: it hands back the
 * text carried by the given OrderingPartner.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.R;

public final class AndroidOrderingResources implements OrderingResourceProvider {

    /**
     * Used for every string lookup; nothing is cached, so each call reads the resources this
     * Context holds at that moment.
     */
    private final Context context;

    public AndroidOrderingResources(Context context) {
        // Rejects a null Context here, so a missing Context fails at construction rather than on
        // the first string lookup.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public String getCollectionText() {
        String string = this.context.getString(R.string.retailer_space_ordering_option_collection);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…dering_option_collection)");
        return string;
    }

    @Override
    public String getRbaCollectionText() {
        String string = this.context.getString(R.string.retailer_space_ordering_option_rba_collection);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ng_option_rba_collection)");
        return string;
    }

    @Override
    public int getOrderAheadIcon() {
        // Both the PreODay and QikServe presenters use this id as their row icon.
        return R.drawable.ic_order_ahead;
    }

    @Override
    public String getOrderAheadActionBarText() {
        // Besides any action bar, the view holders pass this text as the payload of the
        // card-linking event when a row is tapped without funding.
        String string = this.context.getString(R.string.analytics_action_bar_order_ahead);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_action_bar_order_ahead)");
        return string;
    }

    @Override
    public String getShopOnlineText() {
        String string = this.context.getString(R.string.retailer_space_shop_online_option);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…space_shop_online_option)");
        return string;
    }

    @Override
    public int getShopOnlineIcon() {
        return R.drawable.ic_shopping_bag;
    }

    @Override
    public String getShopOnlineActionBarText() {
        String string = this.context.getString(R.string.analytics_action_bar_shop_online);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…s_action_bar_shop_online)");
        return string;
    }

    @Override
    public int getOrderToTableIcon() {
        return R.drawable.ic_order_to_table;
    }

    @Override
    public String getOrderToTableText() {
        String string = this.context.getString(R.string.retailer_space_ordering_option_order_to_table);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ng_option_order_to_table)");
        return string;
    }

    @Override
    public String getOrderToTableActionBarText() {
        String string = this.context.getString(R.string.analytics_action_bar_order_to_table);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ction_bar_order_to_table)");
        return string;
    }

    @Override
    public String getPreODayText() {
        // Both presenters set this text as the row label, so the PreODay and QikServe rows show
        // the same label.
        String string = this.context.getString(R.string.retailer_space_ordering_preoday);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…r_space_ordering_preoday)");
        return string;
    }

    @Override
    public String getActionText(OrderingPartner orderingPartner) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingPartner, "orderingPartner");
        // The text comes from the partner model, not from resources, so the partner is
        // null-checked first and its own value is returned.
        return orderingPartner.getActionText();
    }

    @Override
    public int getDeliveryIcon() {
        return R.drawable.ic_order_delivery;
    }
}
