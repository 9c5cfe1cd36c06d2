/*
 * Shared RxJava consumer that pushes each membership list it receives into LocalDataCache's
 * memberships subject. accept does nothing except call publishMemberships, so either entry point
 * has the same effect.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MembershipPublisher<T> implements Consumer<List<Membership>> {
    public static final MembershipPublisher INSTANCE = new MembershipPublisher();

    MembershipPublisher() {
    }

    @Override
    public void accept(List<Membership> list) {
        publishMemberships(list);
    }

    public final void publishMemberships(List<Membership> list) {
        LocalDataCache.INSTANCE.getMembershipsSubject().onNext(list);
    }
}
