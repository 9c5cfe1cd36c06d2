/*
 * Adapts RxJava's two-argument combiner so that the latest email and password strings travel
 * downstream together as one Kotlin Pair, email first.
 */
package com.norrarex.signuplogin.login;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

final class EmailPasswordCombiner implements BiFunction<String, String, Pair<? extends String, ? extends String>> {
    public static final EmailPasswordCombiner instance = new EmailPasswordCombiner();

    @Override
    public final Pair<String, String> apply(String email, String password) {
        return new Pair<>(email, password);
    }
}
