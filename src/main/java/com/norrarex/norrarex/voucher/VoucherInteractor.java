/*
 * Fetches vouchers for a retailer space and card by delegating to InAppPurchaseApi, with no
 * caching or mapping.
 */
package com.norrarex.norrarex.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.api.InAppPurchaseApi;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherInteractor implements VoucherRepository {

    private final InAppPurchaseApi requester;

    public VoucherInteractor(InAppPurchaseApi yoyoIAPRequester) {
        Intrinsics.checkParameterIsNotNull(yoyoIAPRequester, "yoyoIAPRequester");
        this.requester = yoyoIAPRequester;
    }

    @Override
    public Observable<List<Voucher>> getVouchers(long retailerSpaceId, String cardId) {
        // A null cardId throws here before the request is built; retailerSpaceId is a primitive
        // and cannot be null.
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        return requester.getVouchers(retailerSpaceId, cardId);
    }
}
