package com.norrarex.norrarex.refresh.studentverification;

import com.norrarex.lib.io.model.yoyo.Membership;

import io.reactivex.l;

import java.util.List;

public interface StudentVerificationRepository {

    /**
     * forceRefresh is passed straight through to the membership API.
     */
    l<List<Membership>> getMemberships(boolean forceRefresh);

    io.reactivex.i.a_2<List<Membership>> getMembershipsStream();

    io.reactivex.b_2 sendVerificationEmail(String email);

    io.reactivex.b_2 verifyToken(String token);
}
