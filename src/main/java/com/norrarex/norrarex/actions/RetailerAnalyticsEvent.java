/*
 * Retailer event carrying a callback that takes a RetailerScreenListener, so the receiver of the
 * event can apply the callback to a listener. It mirrors AnalyticsTriggerAction but extends
 * RetailerEventBase, and instances of the two classes never compare equal.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetailerAnalyticsEvent extends RetailerEventBase {

    /**
     * Filled by an unchecked cast from Function1<? super RetailerScreenListener, Unit>; a function
     * accepting a supertype also accepts a listener, so the narrower view holds.
     */
    private final Function1<RetailerScreenListener, Unit> analyticsEvent;


    public final Function1<RetailerScreenListener, Unit> getAnalyticsEvent() {
        return this.analyticsEvent;
    }

    public RetailerAnalyticsEvent(Function1<? super RetailerScreenListener, Unit> analyticsEvent) {
        super(null);
        // A null callback is rejected with an exception before the assignment.
        Intrinsics.checkParameterIsNotNull(analyticsEvent, "analyticsEvent");
        this.analyticsEvent = (Function1)analyticsEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerAnalyticsEvent) {
                RetailerAnalyticsEvent that = (RetailerAnalyticsEvent)other;
                if (Intrinsics.areEqual(this.analyticsEvent, that.analyticsEvent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Function1 analyticsEvent = this.analyticsEvent;
        return analyticsEvent != null ? analyticsEvent.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerAnalyticsEvent(analyticsEvent=" + this.analyticsEvent + ")";
    }
}
