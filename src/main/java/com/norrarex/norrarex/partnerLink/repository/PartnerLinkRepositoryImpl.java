/*
 * Builds the details stream by zipping five streams from SessionStore.instance with
 * DetailsCombiner. Zip pairs the n-th item of every source, so a new PartnerLinkDetails is emitted
 * only after each of the five has produced its n-th value, and the stream ends as soon as any
 * source completes or errors.
 */
package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;
import com.norrarex.norrarex.utils.SessionStore;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerLinkRepositoryImpl implements PartnerLinkRepository {
    @Override
    public Observable<PartnerLinkDetails> observeDetails() {
        Observable<PartnerLinkDetails> zip = io.reactivex.Observable.zip(
                SessionStore.instance.getTokenSubject(),
                SessionStore.instance.getEmailSubject(),
                SessionStore.instance.getPhoneSubject(),
                SessionStore.instance.getCountrySubject(),
                SessionStore.instance.getNameSubject(),
                DetailsCombiner.instance
        );
        Intrinsics.checkExpressionValueIsNotNull(zip, "PublishSubject.zip(\n    \u2026          }\n            )");
        return zip;
    }
}
