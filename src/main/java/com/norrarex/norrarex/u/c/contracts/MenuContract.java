/*
 * View side of a retailer's menu, drawn in one call from its menu types and retailer space.
 */
package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface MenuContract {
    interface MenuView {
        /**
         * The view also gets the app config and experiment services, plus flags for whether a
         * contactless beacon and online shopping are available.
         */
        void showMenu(@NotNull List<? extends MenuType> menuItems, @NotNull RetailerSpace retailerSpace, @NotNull AppConfigService2 appConfigService2, @NotNull ExperimentService experimentsService, boolean contactlessBeaconAvailable, boolean shopOnlineAvailable);
    }
}
