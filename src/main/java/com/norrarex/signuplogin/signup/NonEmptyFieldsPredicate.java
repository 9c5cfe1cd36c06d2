/*
 * Maps a list of strings to true when none of them is empty, and to false as soon as one is. The
 * shared INSTANCE holds no state, so one object serves every stream.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

final class NonEmptyFieldsPredicate<T, R> implements Function<T, R> {
    public static final NonEmptyFieldsPredicate INSTANCE = new NonEmptyFieldsPredicate<>();

    NonEmptyFieldsPredicate() {
    }

    @Override
    public Object apply(Object o) {
        return allNonEmpty((List) o);
    }

    public final boolean allNonEmpty(List<String> it) {
        Iterable<String> iterable = it;
        boolean z = iterable instanceof Collection;
        // An empty list has no empty element, so it counts as all filled.
        if (z && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (String it2 : iterable) {
            // Stops at the first empty string, for example ["Ann", "", "x"] gives false. A null
            // element throws NullPointerException.
            if (it2.length() <= 0) {
                return false;
            }
        }
        return true;
    }
}
