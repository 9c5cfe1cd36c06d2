/*
 * Maps each verification flow emitted after sign-up to a pair of that flow and the user given at
 * construction, so SignUpPresenter receives both from one stream.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlow;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class PairWithUser<T, R> implements Function<T, R> {
    final User user;

    @Override
    public Object apply(Object o) {
        return this.pairWithUser((AbTestFlow)o);
    }

    @NotNull
    public final Pair<AbTestFlow, User> pairWithUser(@NotNull AbTestFlow it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return TuplesKt.to(it, this.user);
    }

    PairWithUser(User user) {
      this.user = user;
    }

}
