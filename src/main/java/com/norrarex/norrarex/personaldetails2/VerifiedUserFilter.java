/*
 * Maps a pair of A/B flow and user to a Boolean for the verification decision, as a raw Function
 * so the presenter can pass it straight to map.
 */
package com.norrarex.norrarex.personaldetails2;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.BeforeLinkCardFlow;

import io.reactivex.functions.Function;

import kotlin.Pair;

// True when the user is in the before-link-card flow and the phone is not yet verified
final class VerifiedUserFilter<T, R> implements Function<T, R> {
    
    public static final VerifiedUserFilter INSTANCE = new VerifiedUserFilter();
    
    VerifiedUserFilter() {
    }
    
    public final boolean apply(Pair<? extends AbTestFlow, User> tuple2) {
        AbTestFlow flow = tuple2.getFirst();
        User user = tuple2.getSecond();
        // The flow is compared by identity with the singleton instance, so only that exact object
        // counts as the before-link-card flow.
        return ((flow == BeforeLinkCardFlow.INSTANCE) && AbTestKt.isPhoneVerificationNotVerified(user));
    }
    
    @Override
    public Object apply(Object obj) {
        return Boolean.valueOf(apply((Pair) obj));
    }
}
