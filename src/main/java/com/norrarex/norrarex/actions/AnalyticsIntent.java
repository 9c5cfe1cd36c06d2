/*
 * Carries one function that takes a RetailerScreenListener and returns Unit, as a
 * RetailerStateBase value with value-style equals, hashCode and toString.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsIntent extends RetailerStateBase {
    private final Function1<RetailerScreenListener, Unit> analyticsEvent;

    @SuppressWarnings("unchecked")
    public AnalyticsIntent(Function1<? super RetailerScreenListener, Unit> analyticsEvent) {
        super(null);
        Intrinsics.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
        // The unchecked cast pins the wildcard to the exact listener type, which works because a
        // function declared for any supertype of RetailerScreenListener still accepts a
        // RetailerScreenListener argument.
        this.analyticsEvent = (Function1<RetailerScreenListener, Unit>) analyticsEvent;
    }

    public final Function1<RetailerScreenListener, Unit> getAnalyticsEvent() {
        return this.analyticsEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof AnalyticsIntent && Intrinsics.areEqual(this.analyticsEvent, ((AnalyticsIntent) other).analyticsEvent);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Function1<RetailerScreenListener, Unit> analyticsEvent = this.analyticsEvent;
        return analyticsEvent != null ? analyticsEvent.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AnalyticsIntent(analyticsEvent=" + this.analyticsEvent + ")";
    }
}
