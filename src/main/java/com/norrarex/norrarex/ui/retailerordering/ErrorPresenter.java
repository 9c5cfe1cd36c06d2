/*
 * Contract for presenters that react either to a retailer menu holder or to an error state. reset
 * is inherited from Bindable.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.retailer2.ErrorMenuState;
import com.norrarex.norrarex.retailer2.RetailerMenuDataHolder;
import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorPresenter extends Bindable {

    /**
     * Static helpers that implementations call for the members they don't customise. reset does
     * nothing, and the two show methods only fail on a null argument.
     */
    public final static class ErrorPresenterDefaultImpls {
        public static void reset(ErrorPresenter errorPresenter) {
        }

        public static void showMenuHolder(ErrorPresenter errorPresenter, RetailerMenuDataHolder retailerMenuDataHolder, boolean ignoreAnimation, boolean highlightFeaturedInteraction) {
            Intrinsics.checkParameterIsNotNull(retailerMenuDataHolder, "menuHolder");
        }

        public static void showError(ErrorPresenter errorPresenter, ErrorMenuState errorMenuState) {
            Intrinsics.checkParameterIsNotNull(errorMenuState, "errorDataHolder");
        }
    }

    void showMenuHolder(RetailerMenuDataHolder menuHolder, boolean ignoreAnimation, boolean highlightFeaturedInteraction);

    void showError(ErrorMenuState errorDataHolder);
}
