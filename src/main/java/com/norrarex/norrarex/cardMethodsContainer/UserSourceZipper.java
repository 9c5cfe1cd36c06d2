/*
 * Zip function for loadCards that pairs the first user with the first payment source; a null for
 * either one throws from the Kotlin parameter checks before pairing.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserSourceZipper implements BiFunction<User, PaymentSource, Pair<User, PaymentSource>> {

    @Override
    public final Pair<User, PaymentSource> apply(User t, PaymentSource u) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(u, "u");
        return TuplesKt.to(t, u);
    }
}
