/*
 * Binding contract for a stamp card row: the implementer receives either a stamp card holder with
 * two spacing flags or an error item.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.RetailerStampCardDataHolder;
import com.norrarex.norrarex.ui.adapters.StampCardErrorItem;
import com.norrarex.norrarex.viewholder.Bindable;

public interface RetailerStampCardView extends Bindable {
    void showStampCard(RetailerStampCardDataHolder stampCardItem, boolean nanoSpacing, boolean mediumSpacing);

    void showError(StampCardErrorItem errorDataHolder);

    /**
     * Static fallbacks with empty bodies, so an implementation that delegates to them does nothing
     * for that call.
     */
    final class RetailerStampCardViewDefaults {
        public static void reset(RetailerStampCardView self) {
        }

        public static void showError(RetailerStampCardView self, StampCardErrorItem errorDataHolder) {
        }

        public static void showStampCard(RetailerStampCardView self, RetailerStampCardDataHolder stampCardItem, boolean nanoSpacing, boolean mediumSpacing) {
        }
    }
}
