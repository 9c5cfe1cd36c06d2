/*
 * Carries the data for the retailer screen's discount row: a show flag, a banner list, a retailer
 * and a content flag, all fixed at construction. The adapter reads getType() to choose a view
 * holder, then calls setListener, which hands this object to that view holder's binder. equals and
 * hashCode cover all four data fields, so list diffing can tell when the row's data changed.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountDataHolder extends DataHolderPresenter
{
    private final List<BannerItem> banners;

    private final String contentFlag;

    private final boolean discountShow;

    private final RetailerSpace retailer;

    private final DataHolderType type;

    public DiscountDataHolder(boolean discountShow, List<? extends BannerItem> banners,
        RetailerSpace retailer, String contentFlag)
    {
        super(null);
        // banners and retailer are rejected when null, while contentFlag may be null.
        Intrinsics.checkParameterIsNotNull(banners, "banners");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.discountShow = discountShow;
        // The unchecked cast stores the caller's list itself rather than a copy, so getBanners and
        // equals see that same list object.
        this.banners = (List<BannerItem>) banners;
        this.retailer = retailer;
        this.contentFlag = contentFlag;
        // The type is always Discount, and the adapter turns it into this row's view type.
        this.type = DataHolderType.Discount;
    }

    public final boolean getDiscountShow()
    {
        return this.discountShow;
    }

    public final List<BannerItem> getBanners()
    {
        return this.banners;
    }

    public final RetailerSpace getRetailer()
    {
        return this.retailer;
    }

    public final String getContentFlag()
    {
        return this.contentFlag;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> listenerViewHolder)
    {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "viewHolder");
        // The view holder's binder does the rendering; this holder only passes itself along.
        listenerViewHolder.getBinder().handleRetailerSpaceData(this);
    }

    @Override
    public DataHolderType getType()
    {
        return this.type;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof DiscountDataHolder)
            {
                DiscountDataHolder discountDataHolder = (DiscountDataHolder) obj;
                // type is not compared because it is the same for every instance, and
                // Intrinsics.areEqual treats two null content flags as equal.
                if(this.discountShow != discountDataHolder.discountShow || !Intrinsics.areEqual(this.banners, discountDataHolder.banners) || !Intrinsics.areEqual(
                        this.retailer,
                        discountDataHolder.retailer) || !Intrinsics.areEqual(this.contentFlag, discountDataHolder.contentFlag))
                {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Worked example: with discountShow true, an empty banner list (hash 1), a retailer hash r
        // and a null content flag, this gives i2 = 31, then (31 + 1) * 31 = 992, then (992 + r) *
        // 31, plus 0 for the flag.
        int i = this.discountShow ? 1 : 0;
        int i2 = i * 31;
        List<BannerItem> list = this.banners;
        int hashCode = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        RetailerSpace retailerSpace = this.retailer;
        int hashCode2 = (hashCode + (retailerSpace != null ? retailerSpace.hashCode() : 0)) * 31;
        String str = this.contentFlag;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return "DiscountDataHolder(discountShow=" + this.discountShow + ", banners=" + this.banners + ", retailer=" + this.retailer + ", contentFlag=" + this.contentFlag + ")";
    }
}
