/*
 * Builds the rows of a retailer's ordering menu and shows them in a RecyclerView. setRetailer
 * stores the retailer, its menu types with null and UNKNOWN removed, the config and experiment
 * services and two ordering flags. rebuildItems then turns these into a list of Visitable data
 * holders. When only one ordering option applies, that list is a single full-width holder;
 * otherwise it holds one row for each visible option, in a fixed order. getItemViewType exposes
 * each holder's state ordinal, createItemViewHolder maps it to a view holder class, and
 * bindViewHolder resets the holder's binder and lets the item visit it. Until setRetailer is first
 * called, the adapter reports no rows.
 */
package com.norrarex.norrarex.ui.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.retailerordering.OrderingRetailerViewHolder;
import com.norrarex.norrarex.ui.retailerordering.PreODayOrderingHolder;
import com.norrarex.norrarex.ui.retailerordering.PreODayViewHolder;
import com.norrarex.norrarex.ui.retailerordering.QikServeOrderingHolder;
import com.norrarex.norrarex.ui.retailerordering.QikServeViewHolder;
import com.norrarex.norrarex.ui.retailerordering.OrderingEmptyViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingAlligatorViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingDataBinder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingDataHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingFullWidthDataHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingFullWidthViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingPartnerDataHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerOrderingViewHolder;
import com.norrarex.norrarex.ui.retailerordering.RetailerShopOnlineDataHolder;
import com.norrarex.norrarex.ui.retailerordering.Visitable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RetailerMenuAdapter extends RecyclerView.Adapter {
    /**
     * Set to a new AppConfigService in the constructor and replaced on every setRetailer call;
     * this class only passes it on to the data holders.
     */
    private AppConfigService2 appConfigService;
    private final ViewEventsSource eventsInterface;
    /**
     * Null until setRetailer runs. While it is null, order at table, shop online and ordering
     * partners all count as hidden.
     */
    private ExperimentService experimentService;
    /**
     * Mutable list reused across rebuilds: rebuildItems clears it rather than replacing it.
     */
    private List<Visitable> items;
    /**
     * After setRetailer this always holds the output of filterMenuTypes, so it never contains null
     * or UNKNOWN.
     */
    private List<? extends MenuType> menuTypes;
    /**
     * Both flags are only passed into the full-width, Pre-O-Day and QikServe holders; nothing in
     * this class branches on them.
     */
    private boolean preODayFlag;
    private boolean qikServeFlag;
    /**
     * Null until the first setRetailer call. While it is null, every visibility check returns
     * false and getItemCount returns zero.
     */
    private RetailerSpace retailerSpace;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ListenerViewHolder) holder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return (RecyclerView.ViewHolder) createItemViewHolder(viewGroup, i);
    }

    public RetailerMenuAdapter(ViewEventsSource viewEventsSource) {
        Intrinsics.checkParameterIsNotNull(viewEventsSource, "eventsInterface");
        this.eventsInterface = viewEventsSource;
        this.items = new ArrayList();
        this.menuTypes = CollectionsKt.emptyList();
        this.appConfigService = new AppConfigService();
    }

    /**
     * The order of steps matters: every field the visibility checks read is assigned before
     * rebuildItems runs.
     */
    public final void setRetailer(RetailerSpace newRetailer, List<? extends MenuType> newMenuTypes, AppConfigService2 appConfigService, ExperimentService experimentService, boolean preODayFlag, boolean qikServeFlag) {
        Intrinsics.checkParameterIsNotNull(newRetailer, "newRetailer");
        Intrinsics.checkParameterIsNotNull(newMenuTypes, "newMenuTypes");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
        this.retailerSpace = newRetailer;
        this.menuTypes = filterMenuTypes(newMenuTypes);
        this.appConfigService = appConfigService;
        this.experimentService = experimentService;
        this.preODayFlag = preODayFlag;
        this.qikServeFlag = qikServeFlag;
        rebuildItems();
    }

    /**
     * Drops nulls first, then UNKNOWN, and keeps the input order. Example: [null, UNKNOWN,
     * ORDER_AHEAD] gives [ORDER_AHEAD], a one-element list that can qualify for the
     * single-menu-type layout.
     */
    private final List<MenuType> filterMenuTypes(List<? extends MenuType> list) {
        Iterable iterable = kotlin.collections.CollectionsKt.filterNotNull(list);
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            MenuType menuType = (MenuType) obj;
            if (menuType != MenuType.UNKNOWN) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is the item state's ordinal, which createItemViewHolder turns back with
        // OrderType2.fromOrdinal. Reordering either enum breaks that mapping.
        return this.items.get(i).getState().ordinal();
    }

    /**
     * Checks the single-option layouts in a fixed order: partner, shop online, single menu type,
     * Pre-O-Day, QikServe. It adds one full-width holder for the first one that matches. Only if
     * none matches does it add a row for each visible option. Each predicate reads the current
     * fields, so all of them must be set before this runs.
     */
    private final void rebuildItems() {
        this.items.clear();
        if (isFullWidthOrdering()) {
            List<Visitable> list = this.items;
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            List<OrderingPartner> orderingPartners = retailer.getOrderingPartners();
            if (orderingPartners == null) {
                Intrinsics.throwNpe();
            }
            // A single partner is taken from the list by single(). A null partner list throws
            // NullPointerException.
            OrderingPartner orderingPartner = kotlin.collections.CollectionsKt.single(orderingPartners);
            RetailerSpace itemRetailer = this.retailerSpace;
            if (itemRetailer == null) {
                Intrinsics.throwNpe();
            }
            // Only the partner is set; the menu type and the shop online URL stay null.
            list.add(createOrderingItem(null, null, orderingPartner, itemRetailer, this.appConfigService, this.preODayFlag, this.qikServeFlag));
        } else if (isShopOnlineOnly()) {
            List<Visitable> list = this.items;
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            // The URL goes straight into the holder; isShopOnlineOnly has already required
            // shouldShowShopOnline, which rejects a null or blank URL.
            String shopOnlineUrl = retailer.getShopOnlineUrl();
            RetailerSpace itemRetailer = this.retailerSpace;
            if (itemRetailer == null) {
                Intrinsics.throwNpe();
            }
            list.add(createOrderingItem(null, shopOnlineUrl, null, itemRetailer, this.appConfigService, this.preODayFlag, this.qikServeFlag));
        } else if (isSingleMenuType()) {
            List<Visitable> list = this.items;
            // isSingleMenuType guarantees exactly one entry, so index 0 is that entry. The
            // order-at-table experiment is not checked on this path, so a lone ORDER_AT_TABLE gets
            // this layout even when shouldShowOrderAtTable would hide it.
            MenuType menuType = this.menuTypes.get(0);
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            list.add(createOrderingItem(menuType, null, null, retailer, this.appConfigService, this.preODayFlag, this.qikServeFlag));
        } else if (isPreODayOnly()) {
            List<Visitable> list = this.items;
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            // This branch and the QikServe branch pass identical arguments, so any difference in
            // the resulting row comes from the retailer and the two flags.
            list.add(createOrderingItem(null, null, null, retailer, this.appConfigService, this.preODayFlag, this.qikServeFlag));
        } else if (isQikServeOnly()) {
            List<Visitable> list = this.items;
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            list.add(createOrderingItem(null, null, null, retailer, this.appConfigService, this.preODayFlag, this.qikServeFlag));
        } else {
            // Multi-row order: order ahead, order at table, one row per partner, shop online,
            // Pre-O-Day, QikServe. Example: menu types [ORDER_AHEAD, ORDER_AT_TABLE] with the
            // order-at-table experiment off, no partners, no Pre-O-Day or QikServe, and a
            // non-blank shop online URL with its experiment on give two rows: ORDER_AHEAD, then
            // shop online.
            if (shouldShowOrderAhead()) {
                List<Visitable> list = this.items;
                MenuType menuType = MenuType.ORDER_AHEAD;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                list.add(createMenuItem(menuType, retailer, this.appConfigService));
            }
            if (shouldShowOrderAtTable()) {
                List<Visitable> list = this.items;
                MenuType menuType = MenuType.ORDER_AT_TABLE;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                list.add(createMenuItem(menuType, retailer, this.appConfigService));
            }
            if (shouldShowOrderingPartners()) {
                List<Visitable> list = this.items;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                Iterable<OrderingPartner> orderingPartners = retailer.getOrderingPartners();
                if (orderingPartners == null) {
                    Intrinsics.throwNpe();
                }
                // Capacity is the partner count when the source is a Collection and 10 otherwise.
                // Partners keep their source order, one row each.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderingPartners, 10));
                for (OrderingPartner orderingPartner : orderingPartners) {
                    RetailerSpace itemRetailer = this.retailerSpace;
                    if (itemRetailer == null) {
                        Intrinsics.throwNpe();
                    }
                    arrayList.add(createOrderingPartnerItem(orderingPartner, itemRetailer));
                }
                list.addAll((List) arrayList);
            }
            if (shouldShowShopOnline()) {
                List<Visitable> list = this.items;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                list.add(createShopOnlineItem(retailer));
            }
            if (shouldShowPreODay()) {
                List<Visitable> list = this.items;
                boolean preODay = this.preODayFlag;
                boolean qikServe = this.qikServeFlag;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                list.add(createPreODayItem(preODay, qikServe, retailer));
            }
            if (shouldShowQikServe()) {
                List<Visitable> list = this.items;
                boolean preODay = this.preODayFlag;
                boolean qikServe = this.qikServeFlag;
                RetailerSpace retailer = this.retailerSpace;
                if (retailer == null) {
                    Intrinsics.throwNpe();
                }
                list.add(createQikServeItem(preODay, qikServe, retailer));
            }
        }
    }

    /**
     * i is an OrderType2 ordinal produced by getItemViewType. Order ahead and order at table share
     * one holder class. Any constant without a case here ends in NoWhenBranchMatchedException.
     */
    public ListenerViewHolder<RetailerOrderingDataBinder, ViewEventsSource> createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        OrderType2 viewType = OrderType2.Companion.fromOrdinal(i);
        switch (viewType) {
            case ORDER_AHEAD:
                return (ListenerViewHolder) new RetailerOrderingAlligatorViewHolder(viewGroup, this.eventsInterface);
            case ORDER_AT_TABLE:
                return (ListenerViewHolder) new RetailerOrderingAlligatorViewHolder(viewGroup, this.eventsInterface);
            case SHOP_ONLINE:
                return (ListenerViewHolder) new RetailerOrderingViewHolder(viewGroup, this.eventsInterface);
            case ORDERING_PARTNER:
                return (ListenerViewHolder) new OrderingRetailerViewHolder(viewGroup, this.eventsInterface);
            case ORDERING_FULL_WIDTH:
                return (ListenerViewHolder) new RetailerOrderingFullWidthViewHolder(viewGroup, this.eventsInterface);
            case PRE_O_DAY:
                return (ListenerViewHolder) new PreODayViewHolder(viewGroup, this.eventsInterface);
            case QIK_SERVE_ORDER_AHEAD:
                return (ListenerViewHolder) new QikServeViewHolder(viewGroup, this.eventsInterface);
            case ERROR:
                return (ListenerViewHolder) new OrderingEmptyViewHolder(viewGroup, this.eventsInterface);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no retailer has been set, whatever the items list holds.
        if (this.retailerSpace != null) {
            return this.items.size();
        }
        return 0;
    }

    public void bindViewHolder(ListenerViewHolder<? extends RetailerOrderingDataBinder, ? extends ViewEventsSource> listenerViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "holder");
        // The binder is reset before the item visits it, so a recycled holder does not keep values
        // from the row it showed before.
        listenerViewHolder.getBinder().reset();
        this.items.get(i).accept(listenerViewHolder.getBinder());
    }

    /**
     * Needs the experiment service, a retailer, the ordering-partners experiment enabled and the
     * retailer extension reporting partners; if any of these is missing, the result is false.
     */
    private final boolean shouldShowOrderingPartners() {
        boolean visible;
        ExperimentService experiments = this.experimentService;
        if (experiments == null || this.retailerSpace == null) {
            return false;
        }
        if (experiments == null) {
            Intrinsics.throwNpe();
        }
        if (experiments.isOrderingPartnersEnabled()) {
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            visible = RetailerSpaceExtKt.getHasOrderingPartners(retailer);
        } else {
            visible = false;
        }
        return visible;
    }

    /**
     * True only when the shop-online experiment is on and the URL is neither null nor blank. A URL
     * made only of whitespace counts as blank.
     */
    private final boolean shouldShowShopOnline() {
        boolean blankUrl;
        ExperimentService experiments = this.experimentService;
        if (experiments == null || this.retailerSpace == null) {
            return false;
        }
        if (experiments == null) {
            Intrinsics.throwNpe();
        }
        if (experiments.isShopOnlineEnabled()) {
            RetailerSpace retailer = this.retailerSpace;
            if (retailer == null) {
                Intrinsics.throwNpe();
            }
            CharSequence shopOnlineUrl = retailer.getShopOnlineUrl();
            if (shopOnlineUrl == null || StringsKt.isBlank(shopOnlineUrl)) {
                blankUrl = true;
            } else {
                blankUrl = false;
            }
            if (!blankUrl) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike order at table, this depends on no experiment: a retailer and ORDER_AHEAD in the
     * filtered menu types are enough.
     */
    private final boolean shouldShowOrderAhead() {
        if (this.retailerSpace != null) {
            return this.menuTypes.contains(MenuType.ORDER_AHEAD);
        }
        return false;
    }

    /**
     * Requires the service, a retailer, ORDER_AT_TABLE in the menu types and the order-at-table
     * experiment. The earlier conditions short-circuit, so the experiment is queried only when the
     * menu type is present.
     */
    private final boolean shouldShowOrderAtTable() {
        boolean visible;
        ExperimentService experiments = this.experimentService;
        if (experiments != null && this.retailerSpace != null && this.menuTypes.contains(MenuType.ORDER_AT_TABLE)) {
            if (experiments == null) {
                Intrinsics.throwNpe();
            }
            if (experiments.isOrderAtTableEnabled()) {
                visible = true;
                return visible;
            }
        }
        visible = false;
        return visible;
    }

    /**
     * Depends only on the retailer extension, not on preODayFlag or any experiment.
     */
    private final boolean shouldShowPreODay() {
        if (this.retailerSpace == null) {
            return false;
        }
        if (this.retailerSpace == null) {
            Intrinsics.throwNpe();
        }
        if (RetailerSpaceExtKt.getHasPreODayOrderAhead(this.retailerSpace)) {
            return true;
        }
        return false;
    }

    /**
     * Same shape as shouldShowPreODay but uses the QikServe extension; qikServeFlag is not read.
     */
    private final boolean shouldShowQikServe() {
        if (this.retailerSpace == null) {
            return false;
        }
        if (this.retailerSpace == null) {
            Intrinsics.throwNpe();
        }
        if (RetailerSpaceExtKt.getHasQikServeOrderAhead(this.retailerSpace)) {
            return true;
        }
        return false;
    }

    /**
     * The partner full-width layout needs no menu types, no shop online, no Pre-O-Day and exactly
     * one visible partner. QikServe is not checked, so a partner plus QikServe still give this
     * layout and no QikServe row.
     */
    private final boolean isFullWidthOrdering() {
        if (this.retailerSpace == null || !this.menuTypes.isEmpty() || shouldShowShopOnline() || shouldShowPreODay() || !shouldShowOrderingPartners() || this.retailerSpace.getOrderingPartners().size() != 1) {
            return false;
        }
        return true;
    }

    /**
     * With no menu types, no visible partners and no Pre-O-Day, a visible shop online link gets
     * the full-width layout. QikServe is not checked, so a QikServe option present at the same
     * time gets no row.
     */
    private final boolean isShopOnlineOnly() {
        if (this.retailerSpace == null || !this.menuTypes.isEmpty() || !shouldShowShopOnline() || shouldShowPreODay() || shouldShowOrderingPartners()) {
            return false;
        }
        return true;
    }

    /**
     * Needs exactly one filtered menu type and no shop online, Pre-O-Day or visible partners;
     * QikServe is not checked here either. Example: [ORDER_AHEAD] with nothing else visible gives
     * one full-width holder instead of a row.
     */
    private final boolean isSingleMenuType() {
        if (this.retailerSpace == null || this.menuTypes.size() != 1 || shouldShowShopOnline() || shouldShowPreODay() || shouldShowOrderingPartners()) {
            return false;
        }
        return true;
    }

    /**
     * Needs Pre-O-Day with no menu types, shop online or visible partners. QikServe is not
     * checked, so Pre-O-Day plus QikServe still gives this layout, which rebuildItems tries before
     * isQikServeOnly.
     */
    private final boolean isPreODayOnly() {
        if (this.retailerSpace == null || !this.menuTypes.isEmpty() || shouldShowShopOnline() || !shouldShowPreODay() || shouldShowOrderingPartners()) {
            return false;
        }
        return true;
    }

    /**
     * The only check that requires QikServe to be the sole visible option.
     */
    private final boolean isQikServeOnly() {
        if (this.retailerSpace == null || !this.menuTypes.isEmpty() || shouldShowShopOnline() || shouldShowPreODay() || shouldShowOrderingPartners() || !shouldShowQikServe()) {
            return false;
        }
        return true;
    }

    /**
     * Full-width holder. The callers fill at most one of menu type, shop online URL and partner,
     * and leave the others null.
     */
    private final RetailerOrderingFullWidthDataHolder createOrderingItem(MenuType menuType, String shopOnlineUrl, OrderingPartner orderingPartner, RetailerSpace retailer, AppConfigService2 configService, boolean preODay, boolean qikServe) {
        return new RetailerOrderingFullWidthDataHolder(menuType, shopOnlineUrl, orderingPartner, retailer, configService, preODay, qikServe);
    }

    private final RetailerOrderingDataHolder createMenuItem(MenuType menuType, RetailerSpace retailer, AppConfigService2 configService) {
        return new RetailerOrderingDataHolder(menuType, retailer, configService);
    }

    private final RetailerShopOnlineDataHolder createShopOnlineItem(RetailerSpace retailer) {
        return new RetailerShopOnlineDataHolder(retailer.getShopOnlineUrl(), retailer);
    }

    private final PreODayOrderingHolder createPreODayItem(boolean preODay, boolean qikServe, RetailerSpace retailer) {
        return new PreODayOrderingHolder(preODay, qikServe, retailer);
    }

    private final RetailerOrderingPartnerDataHolder createOrderingPartnerItem(OrderingPartner orderingPartner, RetailerSpace retailer) {
        return new RetailerOrderingPartnerDataHolder(orderingPartner, retailer);
    }

    private final QikServeOrderingHolder createQikServeItem(boolean preODay, boolean qikServe, RetailerSpace retailer) {
        return new QikServeOrderingHolder(preODay, qikServe, retailer);
    }
}
