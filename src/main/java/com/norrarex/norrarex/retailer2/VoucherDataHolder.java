/*
 * Immutable holder pairing a retailer's vouchers with its RetailerSpace and a flag that blocks
 * sharing, tagged DataHolderType.Voucher. setListener passes the holder to handleVoucherData on
 * the view holder's binder, which reads the list, retailer and flag through the getters. All three
 * fields take part in equality and hashing, so holders that differ only in blockSharing are
 * unequal.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherDataHolder extends DataHolderPresenter {

    private final List<Voucher> vouchers;
    private final RetailerSpace retailer;
    private final boolean blockSharing;
    private final DataHolderType type;

    public VoucherDataHolder(List<Voucher> vouchers, RetailerSpace retailer, boolean blockSharing) {
        super(null);
        // The list and retailer are checked and throw on null. The boolean flag needs no check.
        Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        this.vouchers = vouchers;
        this.retailer = retailer;
        this.blockSharing = blockSharing;
        type = DataHolderType.Voucher;
    }

    public final List<Voucher> getVouchers() {
        return this.vouchers;
    }

    public final RetailerSpace getRetailer() {
        return this.retailer;
    }

    public final boolean isBlockSharing() {
        return this.blockSharing;
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleVoucherData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VoucherDataHolder) {
                VoucherDataHolder other = (VoucherDataHolder) o;
                if (Intrinsics.areEqual(this.vouchers, other.vouchers) && Intrinsics.areEqual(this.retailer, other.retailer) && this.blockSharing == other.blockSharing) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Voucher> vouchers = this.vouchers;
        int result = (vouchers != null ? vouchers.hashCode() : 0) * 31;
        RetailerSpace retailer = this.retailer;
        // The flag contributes 1 or 0 after a final multiplication by 31. For example, vouchers
        // hash 1, retailer hash 2 and blockSharing false give (31 + 2) * 31 + 0 = 1023.
        result = (result + (retailer != null ? retailer.hashCode() : 0)) * 31;
        int i = this.blockSharing ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "VoucherDataHolder(vouchers=" + this.vouchers + ", retailer=" + this.retailer + ", blockSharing=" + this.blockSharing + ")";
    }
}
