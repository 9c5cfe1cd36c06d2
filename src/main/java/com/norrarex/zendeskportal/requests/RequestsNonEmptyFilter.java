/*
 * RxJava filter predicate that passes only non-empty request lists, so an empty closed-ticket
 * result is dropped instead of reaching the view.
 */
package com.norrarex.zendeskportal.requests;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Request;

final class RequestsNonEmptyFilter<T> implements Predicate {
    public static final RequestsNonEmptyFilter INSTANCE = new RequestsNonEmptyFilter();

    @Override
    public boolean test(Object o) {
        return isNonEmpty((List) o);
    }

    public final boolean isNonEmpty(List<? extends Request> it) {
        // A null list fails here with a Kotlin exception rather than counting as empty.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.isEmpty();
    }
}
