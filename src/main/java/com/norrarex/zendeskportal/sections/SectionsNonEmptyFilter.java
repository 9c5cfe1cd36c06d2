/*
 * RxJava filter predicate that passes only non-empty section lists, so the presenter's chain drops
 * empty results before the view sees them.
 */
package com.norrarex.zendeskportal.sections;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Section;

final class SectionsNonEmptyFilter<T> implements Predicate {
    public static final SectionsNonEmptyFilter INSTANCE = new SectionsNonEmptyFilter();

    @Override
    public boolean test(Object o) {
        return isNonEmpty((List) o);
    }

    public final boolean isNonEmpty(List<? extends Section> it) {
        // A null list throws here instead of being filtered out.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.isEmpty();
    }
}
