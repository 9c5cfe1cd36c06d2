/*
 * Serves feed data by delegating to three API clients and adding the app's voucher configuration
 * to voucher requests. Voucher and stamp-card calls go through the APIs' default-argument helpers,
 * so only the trigger, plus the config for vouchers, is chosen here. Open entries pass straight to
 * the activity API.
 */
package com.norrarex.norrarex.feed;

import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.services.AppConfigServiceInterface;

import io.reactivex.Observable;

import java.util.List;

public class FeedRepository implements FeedDataSource {
    private final AppConfigServiceInterface appConfigService;
    private final ActivityApi activityFeedRequester;
    private final StampCardApi stampsRequester;
    private final VoucherApi vouchersRequester;

    public FeedRepository(
            AppConfigServiceInterface appConfigServiceInterface,
            ActivityApi activityFeedRequester,
            StampCardApi stampsRequester,
            VoucherApi vouchersRequester) {
        this.appConfigService = appConfigServiceInterface;
        this.activityFeedRequester = activityFeedRequester;
        this.stampsRequester = stampsRequester;
        this.vouchersRequester = vouchersRequester;
    }

    @Override
    public Observable<OpenEntry> getOpenEntry(int openEntryId) {
        return this.activityFeedRequester.getOpenEntry(openEntryId);
    }

    @Override
    public Observable<List<Voucher>> getVouchers(String trigger) {
        // Mask 14 (binary 1110) defaults the second, third and fourth parameters. The passed
        // false, null and false are all ignored, and the API's own default decides refresh, unlike
        // AppDataRepository's mask 6, which passes forceRefresh.
        return VoucherApi.VoucherApiDefaults.getVouchers$default(this.vouchersRequester, trigger, false, null, false, this.appConfigService.getVoucherConfig(), 14, null);
    }

    @Override
    public Observable<List<StampCard>> getStampCards(String trigger) {
        // Mask 6 defaults productId and forceRefresh, so the null and false here are placeholders
        // and only the trigger is chosen.
        return StampCardApi.StampCardApiDefaults.getStampCards$default(this.stampsRequester, trigger, null, false, 6, null);
    }
}
