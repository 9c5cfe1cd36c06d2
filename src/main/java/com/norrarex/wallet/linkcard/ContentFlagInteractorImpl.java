/*
 * Implements the content-flag interactor over two sources. Sub-flags come from the ContentFlagApi,
 * keyed by the given flag's id. The loyalty flag comes from the shared LocalDataCache subject,
 * mapped through LoyaltyOnlyFlagFinder.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.ContentFlagApi;

import io.reactivex.Observable;

import java.util.List;

public final class ContentFlagInteractorImpl implements ContentFlagInteractor {
    private final ContentFlagApi requester;

    @Override
    public Observable<List<ContentFlag>> getSubFlags(ContentFlag flag) {
        return requester.getContentFlagsById(flag.getId());
    }

    @Override
    public Observable<ContentFlag> getLoyaltyFlagStream() {
        // The result follows the cache subject, so each flag list the subject emits produces one
        // more emission here.
        Observable loyaltyFlagStream = LocalDataCache.INSTANCE.getContentFlagSubject().map(LoyaltyOnlyFlagFinder.INSTANCE);
        return loyaltyFlagStream;
    }

    public ContentFlagInteractorImpl(ContentFlagApi yoyoContentFlagRequester) {
        this.requester = yoyoContentFlagRequester;
    }
}
