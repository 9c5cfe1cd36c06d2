/*
 * Wraps a callback that receives a RetailerScreenListener and carries it as a
 * ShareVoucherEventBase, so whoever handles the event can later hand a listener to it. Equality,
 * hash and string form all come from that one function object.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent extends ShareVoucherEventBase {
    private final Function1<RetailerScreenListener, Unit> analyticsEvent;

    public AnalyticsEvent(Function1<? super RetailerScreenListener, Unit> analyticsEvent) {
        super(null);
        Intrinsics.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
        // The cast only narrows the wildcard. A function that accepts any supertype of
        // RetailerScreenListener also accepts a RetailerScreenListener, so calling it with one
        // works.
        this.analyticsEvent = (Function1<RetailerScreenListener, Unit>) analyticsEvent;
    }

    public final Function1<RetailerScreenListener, Unit> getAnalyticsEvent() {
        return this.analyticsEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof AnalyticsEvent)) {
                AnalyticsEvent localAnalyticsEvent = (AnalyticsEvent) other;
                // Unless the function object overrides equals, two events are equal only when they
                // hold the same function instance.
                return Intrinsics.areEqual(this.analyticsEvent, localAnalyticsEvent.analyticsEvent);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Function1<RetailerScreenListener, Unit> tmp = this.analyticsEvent;
        if (tmp != null) {
            return tmp.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(analyticsEvent=" + this.analyticsEvent + ")";
    }
}
