/*
 * Implements the membership repository over two APIs. Membership fetches and the token call go to
 * MembershipApi, the email call goes to UserApi, and the stream comes from the shared
 * LocalDataCache memberships subject. The class holds no state beyond the two API references, so
 * each call behaves as the delegated method does.
 */
package com.norrarex.norrarex.refresh.studentverification;

import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.MembershipApi;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.Observable;

import java.util.List;

public final class StudentVerificationRepositoryImpl implements StudentVerificationRepository {

    private final MembershipApi studentVerificationRequester;
    private final UserApi userRequester;

    public StudentVerificationRepositoryImpl(MembershipApi studentVerificationRequester, UserApi userRequester) {
        this.studentVerificationRequester = studentVerificationRequester;
        this.userRequester = userRequester;
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<List<Membership>> getMembershipsStream() {
        return LocalDataCache.INSTANCE.getMembershipsSubject();
    }

    @Override
    public Observable<List<Membership>> getMemberships(boolean forceRefresh) {
        // forceRefresh is passed on unchanged; its effect is decided inside MembershipApi.
        return this.studentVerificationRequester.getMemberships(forceRefresh);
    }

    @Override
    public io.reactivex.Completable sendVerificationEmail(String email) {
        return this.userRequester.changePassword(email, "student");
    }

    @Override
    public io.reactivex.Completable verifyToken(String token) {
        return this.studentVerificationRequester.cancelMembership(token);
    }
}
