package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;
import com.norrarex.norrarex.utils.SessionStore;

import io.reactivex.l;

import kotlin.e.b.k;

public final class PartnerLinkRepositoryImpl implements PartnerLinkRepository {
    @Override
    public l<PartnerLinkDetails> observeDetails() {
        // Subjects are matched to the combiner's parameters by position, so reordering them
        // changes which session value fills which field.
        l<PartnerLinkDetails> zip = io.reactivex.i.b_2.zip(
                SessionStore.INSTANCE.getTokenSubject(),
                SessionStore.INSTANCE.getEmailSubject(),
                SessionStore.INSTANCE.getPhoneSubject(),
                SessionStore.INSTANCE.getCountrySubject(),
                SessionStore.INSTANCE.getNameSubject(),
                DetailsCombiner.instance
        );
        k.a(zip, "PublishSubject.zip(\n    \u2026          }\n            )");
        return zip;
    }
}
