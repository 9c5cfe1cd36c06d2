/*
 * Declares the presenter and view pair for one menu item's option dialog; MenuItemOptionsPresenter
 * in this document implements the presenter. The item and titles are set first, loadOptions shows
 * the option groups, and selection, quantity and price updates feed the presenter's state. The two
 * add calls then check required groups and either save the selection or write the view's basket.
 * The view supplies the basket being edited and shows groups, prices, messages and completion.
 */
package com.norrarex.ordering.menuitem;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.Basket;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface MenuItemContract {

    interface MenuItemPresenter extends MvpPresenter<MenuItemView> {

        void loadOptions();

        void setMenuTitles(String menuTitle, String menuSubtitle);

        void setMenuItem(MenuItem menuItemSelected);

        void updateQuantity(double unitPrice, int quantity);

        void updateOptionPrice(OrderService selectedType, double unitPrice, int quantity);

        /**
         * The third argument is compared in MenuItemOptionsPresenter as the minimum number of
         * picks: a smaller selection resets the group to empty.
         */
        void setUserSelection(MenuItemOptionGroup optionGroup,
                              ArrayList<MenuItemOption> menuItemOptions,
                              int currentSize);

        void skipOptions();

        void confirmOptions();

        /**
         * Persists the view's basket for the given currency, outlet and menu type after removing
         * the built selection from the view.
         */
        void addToBasket(@NonNull String currency, long outletId, @NonNull MenuType selectedMenuType);

        void trackMenuItem(MenuItem selectedItem);

        /**
         * Tracks a menu change event when options were confirmed or skipped, then only records the
         * selection, without writing the basket.
         */
        void addToBasketWithTracking(@NonNull String currency, long outletId, @NonNull MenuType selectedMenuType);
    }

    interface MenuItemView extends Lifecycle {

        /**
         * The analytics objects are passed along so the view can send its own events.
         */
        void showOptionGroups(ArrayList<MenuItemOptionGroup> optionGroups,
                              AnalyticsTracker analytics,
                              AnalyticsStringService analyticsStringPropertyService);

        void hideOptionGroup(Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> entry);

        void showOptionGroup(Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> entry);

        /**
         * The argument is the position of the first group with no selection, falling back to 0.
         */
        void showQuantity(int firstEmptyGroupIndex);

        void showPrice(double unitPrice);

        void removeSelectedItem(SelectedMenuItem selectedItem);

        /**
         * The presenter reads this basket and hands it to the basket service when adding.
         */
        Basket getBasket();

        /**
         * Called by the presenter when an overriding option group prices to zero.
         */
        void clearSelections();

        void showSelectedItem(SelectedMenuItem selectedItem);

        void showOptionsComplete();

        /**
         * Called when the option-adjusted unit price rounds to zero.
         */
        void dismiss();

        void showMessage(String messageString);
    }
}
