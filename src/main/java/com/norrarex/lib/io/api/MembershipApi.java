/*
 * An RxJava call lists memberships with an invalidateCache flag, and a Completable cancels one by
 * flagCode.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface MembershipApi {

    Observable<List<Membership>> getMemberships(boolean invalidateCache);

    Completable cancelMembership(String flagCode);
}
