/*
 * Maps a stored segment name to an AbTestFlow with AbTestKt.flowFromName for Rx map; apply casts
 * its input to String, so any other input throws ClassCastException.
 */
package com.norrarex.norrarex.services;

import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;

import io.reactivex.functions.Function;

final class SegmentParser<T, R> implements Function<T, R> {
    public static final SegmentParser INSTANCE = new SegmentParser<>();

    public final AbTestFlow parseSegment(String it) {
        return AbTestKt.flowFromName(it);
    }

    @Override
    public Object apply(Object obj) {
        return parseSegment((String) obj);
    }
}
