/*
 * Zip function that turns five strings, taken in the order the zipped streams are listed, into one
 * PartnerLinkDetails; its single shared instance is passed to Observable.zip by
 * PartnerLinkRepositoryImpl.
 */
package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;

import io.reactivex.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

final class DetailsCombiner<T1, T2, T3, T4, T5, R> implements Function5<String, String, String, String, String, PartnerLinkDetails> {

    public static final DetailsCombiner instance = new DetailsCombiner();

    @Override
    public final PartnerLinkDetails apply(String title, String description, String buttonTitle, String buttonAction, String logoUrl) {
        // Every argument must be non-null; a null throws before any object is built, which ends
        // the zipped stream with an error.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(buttonTitle, "buttonTitle");
        Intrinsics.checkParameterIsNotNull(buttonAction, "buttonAction");
        Intrinsics.checkParameterIsNotNull(logoUrl, "logoUrl");
        return new PartnerLinkDetails(title, description, buttonTitle, buttonAction, logoUrl);
    }
}
