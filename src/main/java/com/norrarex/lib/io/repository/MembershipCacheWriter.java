/*
 * Pushes each freshly loaded membership list into the shared LocalDataCache subject, so its
 * subscribers get the new rows as a side step of loading.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MembershipCacheWriter<T> implements Consumer {
    public static final MembershipCacheWriter INSTANCE = new MembershipCacheWriter();

    @Override
    public void accept(Object obj) {
        publishMemberships((List) obj);
    }

    public final void publishMemberships(List<Membership> list) {
        LocalDataCache.INSTANCE.getMembershipsSubject().onNext(list);
    }
}
