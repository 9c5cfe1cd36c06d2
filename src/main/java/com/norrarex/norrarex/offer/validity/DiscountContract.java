/*
 * Declares two callback sets for showing a discount. Actions receives a discount with its title
 * and subtitle, or a validity rule with its end date. View2 formats values, looks up titles and
 * descriptions by index, and shows or clears them.
 */
package com.norrarex.norrarex.offer.validity;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.Date;

public interface DiscountContract {
    interface Actions {
        void showDiscount(Discount discount, String title, String subtitle);

        void showRule(Rule rule, Date visibleTo, boolean monthOnlyFormatting);
    }

    interface View2 {
        void clearDiscount();

        String formatValue(String value);

        String getDescription(int index);

        String getTitle(int index);

        void showDescription(String description);

        void showName(String name);
    }
}
