/*
 * Packs the latest first name, last name, email and password into one list in that fixed order, so
 * the combined stream can check all four fields together. The shared INSTANCE holds no state.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function4;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class SignUpFieldsCombiner<T1, T2, T3, T4, R> implements Function4<String, String, String, String, List<? extends String>> {
    public static final SignUpFieldsCombiner INSTANCE = new SignUpFieldsCombiner<>();

    SignUpFieldsCombiner() {
    }

    @Override
    public final List<String> apply(String firstName, String lastName, String email, String password) {
        return CollectionsKt.listOf(new String[]{firstName, lastName, email, password});
    }
}
