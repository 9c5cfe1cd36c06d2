/*
 * Defines the display operations a menu item row offers its presenter. These show or hide the
 * name, description, price, image, tag label and tag badge, set the stock state, and accept a
 * no-argument add action.
 */
package com.norrarex.ordering.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MenuItemDetailContract {

    public interface MenuItemDetailView {

        void setAddAction(Function0<Unit> listener);

        void setInStock(boolean inStock);

        void setTagBadge(int icon, int background);

        void showDescription(String description);

        void showImage(String imageUrl);

        void showName(String name);

        void showPrice(String currency, double price);

        void showTag(String name, int color);

        void showTagBadge();

        void showTagSection();

        void hideDescription();

        void hidePrice();

        void hideTagBadge();

        void hideTagSection();
    }
}
