/*
 * Builds the live-orders banner text as a pair. The first part is a plural header chosen by the
 * number of orders. The second part lists one name per order, separated by commas. A config flag
 * decides whether the retailer name or the outlet name is shown.
 */
package com.norrarex.norrarex.orders;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.AppConfigService2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class BannerTextProvider implements BannerTextSource {

    private final AppConfigService2 appConfig;
    private final Context context;

    public BannerTextProvider(AppConfigService2 appConfig, Context context) {
        this.appConfig = appConfig;
        this.context = context;
    }

    @Override
    public Pair<String, String> buildBannerText(List<OrderListOrder> orders) {
        // The order count is used both to pick the plural form and as the format argument, so two
        // orders select the form for 2 and fill in 2.
        String header = context.getResources().getQuantityString(R.plurals.live_orders_banner_header, orders.size(), new Object[] { orders.size() });
        Iterable orderIterable = orders;
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderIterable, 10));

        for (Object item : orderIterable) {
            OrderListOrder it = (OrderListOrder) item;
            // The flag is read once per order.
            names.add(appConfig.useRetailerName() ? it.getOutlet().getRetailer().getName() : it.getOutlet().getName());
        }
        // For outlets "A" and "B" the pair is (header, "A, B"); the limit of -1 means the list is
        // never cut off.
        return TuplesKt.to(header, CollectionsKt.joinToString((Iterable) (List) names, ", ", "", "", -1, "...", null));
    }
}
