/*
 * Stateless singleton menu state for the error case: getState always reports ItemViewType.ERROR,
 * and bindTo asks the presenter to show the error, passing itself.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.ui.adapters.ItemViewType;
import com.norrarex.norrarex.ui.retailerordering.ErrorPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMenuState implements MenuStateProvider {

    public static final ErrorMenuState INSTANCE = new ErrorMenuState();
    private static final ItemViewType state = ItemViewType.ERROR;

    private ErrorMenuState() {
    }

    @Override
    public ItemViewType getState() {
        return state;
    }

    @Override
    public void bindTo(ErrorPresenter retailerMenuDataBinder, boolean showExternal, boolean showExternalFlattened) {
        Intrinsics.checkParameterIsNotNull(retailerMenuDataBinder, "retailerMenuDataBinder");
        // Both display flags are ignored here. Only the presenter is checked, and the check throws
        // if it is null.
        retailerMenuDataBinder.showError(this);
    }
}
