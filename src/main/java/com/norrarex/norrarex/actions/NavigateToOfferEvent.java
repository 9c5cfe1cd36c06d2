/*
 * ShareVoucherEventBase value wrapping a single InAppPurchase; equality and hash delegate to that
 * purchase's own equals and hashCode.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToOfferEvent extends ShareVoucherEventBase {
    private final InAppPurchase inAppPurchase;

    public NavigateToOfferEvent(InAppPurchase inAppPurchases) {
        super(null);
        // The null check reports the parameter name inAppPurchases, the same label toString
        // prints, although the field is inAppPurchase.
        Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
        this.inAppPurchase = inAppPurchases;
    }

    public final InAppPurchase getInAppPurchase() {
        return this.inAppPurchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToOfferEvent)) {
                NavigateToOfferEvent localNavigateToOfferEvent = (NavigateToOfferEvent) other;
                // Without an equals override on InAppPurchase, this reduces to identity of the
                // purchase object.
                return Intrinsics.areEqual(this.inAppPurchase, localNavigateToOfferEvent.inAppPurchase);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InAppPurchase localInAppPurchase = this.inAppPurchase;
        if (localInAppPurchase != null) {
            return localInAppPurchase.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NavigateToOfferEvent(inAppPurchases=" + this.inAppPurchase + ")";
    }
}
