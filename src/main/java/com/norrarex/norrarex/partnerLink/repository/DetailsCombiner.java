package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;

import io.reactivex.c.j;

import kotlin.e.b.k;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class DetailsCombiner<T1, T2, T3, T4, T5, R> implements j<String, String, String, String, String, PartnerLinkDetails> {

    public static final DetailsCombiner instance = new DetailsCombiner();

    @Override
    public final PartnerLinkDetails a(String title, String description, String buttonTitle, String buttonAction, String logoUrl) {
        k.b(title, "title");
        k.b(description, "description");
        k.b(buttonTitle, "buttonTitle");
        k.b(buttonAction, "buttonAction");
        k.b(logoUrl, "logoUrl");
        return new PartnerLinkDetails(title, description, buttonTitle, buttonAction, logoUrl);
    }
}
