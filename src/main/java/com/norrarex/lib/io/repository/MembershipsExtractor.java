/*
 * Unwraps a membership web response into its list for the repository's map step, between the
 * service call and the cache writers. The data part is read and its list returned unchanged.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class MembershipsExtractor<T, R> implements Function<T, R> {
    public static final MembershipsExtractor INSTANCE = new MembershipsExtractor();

    @Override
    public Object apply(Object obj) {
        return extractMemberships((Response) obj);
    }

    public final List<Membership> extractMemberships(Response<DataMemberships> response) {
        return response.getData().getMemberships();
    }
}
