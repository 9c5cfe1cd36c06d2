package com.norrarex.norrarex.places;

import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

// Combines the two emitted group lists into one pair
public final class GroupZipper implements BiFunction {
    /**
     * The argument order is kept: t becomes the pair's first element and u its second. The caller
     * depends on this.
     */
    @Override
    public final Object apply(Object t, Object u) {
        List second = (List)u;
        List first = (List)t;
        return new Pair(first, second);
    }
}
