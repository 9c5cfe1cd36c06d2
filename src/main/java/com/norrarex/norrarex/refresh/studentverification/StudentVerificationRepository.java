/*
 * Declares membership operations: fetching memberships with a forceRefresh flag, reading them as a
 * BehaviorSubject stream, and two Completable calls that take an email or a token.
 */
package com.norrarex.norrarex.refresh.studentverification;

import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Observable;

import java.util.List;

public interface StudentVerificationRepository {

    Observable<List<Membership>> getMemberships(boolean forceRefresh);

    io.reactivex.subjects.BehaviorSubject<List<Membership>> getMembershipsStream();

    io.reactivex.Completable sendVerificationEmail(String email);

    io.reactivex.Completable verifyToken(String token);
}
