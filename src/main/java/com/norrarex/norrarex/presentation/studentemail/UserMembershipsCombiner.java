/*
 * Combining function for combineLatest that casts the two latest values to a User and a membership
 * list and packs them into a kotlin Pair, with the user first.
 */
package com.norrarex.norrarex.presentation.studentemail;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

final class UserMembershipsCombiner<T1, T2, R>
        implements BiFunction {

    public static final UserMembershipsCombiner INSTANCE = new UserMembershipsCombiner<>();

    @Override
    public Object apply(Object first, Object second) {
        return combine((User) first, (List) second);
    }

    public final Pair<User, List<Membership>> combine(User user, List<Membership> memberships) {
        return TuplesKt.to(user, memberships);
    }
}
