/*
 * Runs the option dialog for one menu item and turns the user's choices into a SelectedMenuItem.
 * setMenuItem orders the item's groups, putting OVERRIDES groups first, and seeds an empty
 * selection for each. setUserSelection then fills these in, and updateOptionPrice and
 * updateQuantity store unitPrice and quantity. The add methods check the required groups unless a
 * quantity was set, build the item from the stored state and hand it to BasketMenu. The skip and
 * confirm flags only choose the analytics suffix. setMenuItem must run before loadOptions or any
 * add call.
 */
package com.norrarex.ordering.menuitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOption;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.MenuPrice;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.basket.BasketMenu;
import com.norrarex.norrarex.menuprice.MenuPriceCalculator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.NumberUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class MenuItemOptionsPresenter extends BasePresenter implements MenuItemContract.MenuItemPresenter {

    private final MenuItemContract.MenuItemView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final MenuPriceCalculator priceInteractor;
    private final KeyValueStore sharedPreferenceService;
    private final BasketMenu basketDatabaseService;
    private final AnalyticsTracker analytics;
    private final AnalyticsStringService analyticsStringPropertyService;
    private final AnalyticsStrings2 analyticsStringValueService;

    /**
     * Holds the picks for each option group, in the same order as optionGroups. An empty list
     * means nothing has been chosen yet or the choice fell below the group's minimum. Validation,
     * option ids and pricing all read this map.
     */
    private final LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups;
    /**
     * The current item's groups with all OVERRIDES groups placed ahead of the rest; loadOptions
     * passes this list to the view unchanged.
     */
    private final ArrayList<MenuItemOptionGroup> optionGroups;

    private String menuTitle;
    private String menuSubtitle;

    private MenuItem selectedItem;

    /**
     * Stays 0.0 until updateQuantity or updateOptionPrice runs, and is the price copied into the
     * SelectedMenuItem.
     */
    private double unitPrice;
    private int quantity;
    /**
     * Set only by updateQuantity and never reset here; once true, validateAndAdd submits without
     * checking required groups.
     */
    private boolean quantitySet;
    private boolean optionsSkipped;
    /**
     * Together with optionsSkipped, picks the suffix in getAnalyticsSuffix.
     */
    private boolean optionsConfirmed;

    public MenuItemContract.MenuItemView getView() {
        return view;
    }

    public MenuItemOptionsPresenter(@NonNull MenuItemContract.MenuItemView view,
                                    @NonNull Observable<Lifecycle.Event> lifecycle,
                                    @NonNull MenuPriceCalculator priceInteractor,
                                    @NonNull KeyValueStore sharedPreferenceService,
                                    @NonNull BasketMenu basketDatabaseService,
                                    @NonNull AnalyticsTracker analytics,
                                    @NonNull AnalyticsStringService analyticsStringPropertyService,
                                    @NonNull AnalyticsStrings2 analyticsStringValueService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.priceInteractor = priceInteractor;
        this.sharedPreferenceService = sharedPreferenceService;
        this.basketDatabaseService = basketDatabaseService;
        this.analytics = analytics;
        this.analyticsStringPropertyService = analyticsStringPropertyService;
        this.analyticsStringValueService = analyticsStringValueService;
        userOptionGroups = new LinkedHashMap<>();
        optionGroups = new ArrayList<>();
        // Starts at one, so an item submitted before any quantity update counts as a single unit.
        quantity = 1;
    }

    @Override
    public void setMenuTitles(@NonNull String menuTitle, String menuSubtitle) {
        this.menuTitle = menuTitle;
        this.menuSubtitle = menuSubtitle;
    }

    @Override
    public void setMenuItem(@NonNull MenuItem menuItem) {
        // Groups are appended to optionGroups rather than replacing it; buildSelectedItem later
        // reads selectedItem, which is set here.
        collectOptionGroups(optionGroups, menuItem);
        for (MenuItemOptionGroup menuItemOptionGroup : optionGroups) {
            // Seeding every group with an empty list lets the validation loop see groups the user
            // never touched.
            userOptionGroups.put(menuItemOptionGroup, Collections.emptyList());
        }
        selectedItem = menuItem;
    }

    /**
     * Two passes keep the item's own order within each kind: modifiers [ADDS a, OVERRIDES b, ADDS
     * c] give [b, a, c].
     */
    private void collectOptionGroups(ArrayList<MenuItemOptionGroup> optionGroups, MenuItem menuItemSelected) {
        for (MenuItemOptionGroup optionGroup : menuItemSelected.getOptionGroups()) {
            if ("OVERRIDES".equals(optionGroup.getPriceModifier())) {
                optionGroups.add(optionGroup);
            }
        }
        for (MenuItemOptionGroup optionGroup : menuItemSelected.getOptionGroups()) {
            if (!"OVERRIDES".equals(optionGroup.getPriceModifier())) {
                optionGroups.add(optionGroup);
            }
        }
    }

    @Override
    public void trackMenuItem(MenuItem selectedItem) {
        // Removes stored keys for the item's groups: for groups allowing the same option more than
        // once, one key per option (group name plus option name); for the others, the group name
        // alone.
        for (MenuItemOptionGroup optionGroup : selectedItem.getOptionGroups()) {
            if (optionGroup.getAllowMultipleSameItem()) {
                trackOptionGroup(optionGroup);
            } else {
                sharedPreferenceService.remove(optionGroup.getName());
            }
        }
    }

    private void trackOptionGroup(MenuItemOptionGroup optionGroup) {
        for (MenuItemOption option : optionGroup.getOptions()) {
            sharedPreferenceService.remove(optionGroup.getName() + option.getName());
        }
    }

    @Override
    public void loadOptions() {
        analytics.trackScreen(analyticsStringPropertyService.getMenuItemDetailedViewed());
        getView().showOptionGroups(optionGroups, analytics, analyticsStringPropertyService);
    }

    @Override
    public void setUserSelection(@NonNull MenuItemOptionGroup optionGroup,
                                 @NonNull ArrayList<MenuItemOption> userItemsSelected,
                                 int minimum) {
        // A selection that reaches the minimum replaces the list of every group with the same id.
        // With a minimum of 2 and one pick, the group is reset to empty and so counts as unfilled
        // during validation.
        if (userItemsSelected.size() >= minimum) {
            for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> entry : userOptionGroups.entrySet()) {
                if (entry.getKey().getId() == optionGroup.getId()) {
                    entry.setValue(userItemsSelected);
                }
            }
        } else {
            userOptionGroups.put(optionGroup, Collections.emptyList());
        }
    }

    @Override
    public void addToBasket(@NonNull String currency, long outletId, @NonNull MenuType menuType) {
        analytics.trackMessage(analyticsStringPropertyService.getAddItemToBasket());
        validateAndAdd(currency, outletId, false, menuType);
    }

    @Override
    public void addToBasketWithTracking(@NonNull String currency, long outletId, @NonNull MenuType menuType) {
        trackMenuTitle(getAnalyticsSuffix());
        validateAndAdd(currency, outletId, true, menuType);
    }

    /**
     * saveOnly is true from addToBasketWithTracking, which only records the selection, and false
     * from addToBasket, which writes the view's basket.
     */
    private void validateAndAdd(@NonNull String currency, long outletId, boolean saveOnly, @NonNull MenuType menuType) {
        if (!quantitySet) {
            boolean emptyGroup = false;
            // Visits every group instead of stopping at the first gap, so in one pass each
            // required empty group is shown and every other group is hidden.
            for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> entry : userOptionGroups.entrySet()) {
                if (entry.getValue().isEmpty() && entry.getKey().getChoiceLimitMin() > 0) {
                    getView().showOptionGroup(entry);
                    // Runs once for each required empty group, each time with the same index.
                    getView().showQuantity(firstEmptyGroupIndex());
                    emptyGroup = true;
                } else {
                    getView().hideOptionGroup(entry);
                }
            }
            if (!emptyGroup) {
                submitItem(currency, outletId, saveOnly, menuType);
            }
        } else {
            // After an explicit quantity update the required-group check is skipped entirely.
            submitItem(currency, outletId, saveOnly, menuType);
        }
    }

    private void submitItem(@NonNull String currency, long outletId, boolean saveOnly, @NonNull MenuType menuType) {
        getView().showOptionsComplete();
        // Option ids are gathered from every group in map order, so the ids of overriding groups
        // come first.
        SelectedMenuItem selectedMenuItem = buildSelectedItem(userOptionGroups);
        if (saveOnly) {
            saveItem(selectedMenuItem);
        } else {
            saveItemToBasket(selectedMenuItem, currency, outletId, menuType);
        }
    }

    @Override
    public void updateQuantity(double price, int quantity) {
        quantitySet = true;
        this.quantity = quantity;
        unitPrice = price;
        // Shows the line total rather than the unit price: a price of 3.50 and quantity 2 displays
        // 7.00.
        getView().showPrice(quantity * unitPrice);
    }

    /**
     * Counts any empty group, required or optional, and returns 0 when none is empty; for groups
     * [filled, empty, empty] it returns 1.
     */
    private int firstEmptyGroupIndex() {
        int i = 0;
        for (List<MenuItemOption> optionsSelected : userOptionGroups.values()) {
            if (optionsSelected.isEmpty()) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private SelectedMenuItem buildSelectedItem(LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups) {
        return new SelectedMenuItem(selectedItem.getId(),
                selectedOptionIds(userOptionGroups),
                unitPrice,
                quantity);
    }

    private ArrayList<Integer> selectedOptionIds(LinkedHashMap<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups) {
        ArrayList<Integer> optionIds = new ArrayList<>();
        for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> optionGroup : userOptionGroups.entrySet()) {
            for (MenuItemOption option : optionGroup.getValue()) {
                optionIds.add(option.getId());
            }
        }
        return optionIds;
    }

    @Override
    public void updateOptionPrice(@NonNull OrderService optionService, double unitPrice, int quantity) {
        // The incoming base price is replaced by the option-adjusted total before anything else
        // uses it.
        unitPrice = calculateTotal(optionService, unitPrice, userOptionGroups);
        // A zero total closes the view and leaves the stored unitPrice and quantity as they were.
        if (NumberUtils.isZero(unitPrice)) {
            getView().dismiss();
        } else {
            this.quantity = quantity;
            this.unitPrice = unitPrice;
            getView().showPrice(quantity * this.unitPrice);
        }
    }

    @Override
    public void skipOptions() {
        optionsSkipped = true;
    }

    @Override
    public void confirmOptions() {
        optionsConfirmed = true;
    }

    private double calculateTotal(@NonNull OrderService optionService,
                                  double unitPrice,
                                  Map<MenuItemOptionGroup, List<MenuItemOption>> userOptionGroups) {
        // Starts from the base price, so the base is kept when no OVERRIDES group has a selection.
        double price = unitPrice;

        // Overriding groups replace the price first, additive groups are summed afterwards
        for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> optionGroup : userOptionGroups.entrySet()) {
            String priceModifier = optionGroup.getKey().getPriceModifier();
            if (priceModifier.equals("OVERRIDES")) {
                List<MenuItemOption> options = optionGroup.getValue().isEmpty() ? null : optionGroup.getValue();
                if (options != null) {
                    // Each non-empty overriding group replaces the running price, so when several
                    // are filled the last one in map order wins.
                    price = priceInteractor.calculatePrice(optionGroup.getKey(),
                            optionService,
                            options);
                    // A zero override clears the view's selections, but the additive pass below
                    // still runs.
                    handleTotal(price);
                }
            }
        }

        for (Map.Entry<MenuItemOptionGroup, List<MenuItemOption>> optionGroup : userOptionGroups.entrySet()) {
            String priceModifier = optionGroup.getKey().getPriceModifier();
            // Groups whose modifier is neither OVERRIDES nor ADDS leave the price alone. Example:
            // base 5.00, an override giving 7.50 and an additive group giving 1.25 total 8.75.
            if (priceModifier.equals("ADDS")) {
                List<MenuItemOption> options = optionGroup.getValue().isEmpty() ? null : optionGroup.getValue();
                if (options != null) {
                    double optionGroupPrice = priceInteractor.calculatePrice(optionGroup.getKey(),
                            optionService,
                            options);
                    showUnpricedOptions(options, optionService);
                    price += optionGroupPrice;
                }
            }
        }

        // Rounded to cents before updateOptionPrice tests it for zero or stores it.
        return NumberUtils.roundToCents(price);
    }

    private void handleTotal(double price) {
        if (NumberUtils.isZero(price)) {
            getView().clearSelections();
        }
    }

    private void showUnpricedOptions(List<MenuItemOption> options,
                                     OrderService optionService) {
        List<String> unpricedOptions = new ArrayList<>();
        for (MenuItemOption option : options) {
            for (MenuPrice menuPrice : option.getPrices()) {
                // An option is listed once for each price entry that matches the service and has
                // no amount.
                if (menuPrice.getService() == optionService && menuPrice.getPrice() == null) {
                    unpricedOptions.add(option.getName());
                }
            }
        }
        if (!unpricedOptions.isEmpty()) {
            // Names are joined with a comma and a space: unpriced options A and B produce the
            // message "A, B".
            getView().showMessage(String.valueOf(unpricedOptions.stream().collect(Collectors.joining(", "))));
        }
    }

    private void saveItemToBasket(SelectedMenuItem selectedMenuItem, @NonNull String currency, long outletId, @NonNull MenuType menuType) {
        // The built selection is removed from the view before the view's basket is persisted for
        // this currency, outlet and menu type.
        getView().removeSelectedItem(selectedMenuItem);
        basketDatabaseService.addBasket(getView().getBasket(), currency, outletId, menuType);
    }

    private void saveItem(SelectedMenuItem selectedMenuItem) {
        getView().showSelectedItem(selectedMenuItem);
        // Only records the selection; the basket itself is not written on this path.
        basketDatabaseService.selectMenuItem(selectedMenuItem);
    }

    private void trackMenuTitle(@Nullable String changedTitle) {
        if (changedTitle != null) {
            // Sent only when a suffix exists; menuSubtitle is passed ahead of menuTitle.
            analytics.trackMenuChangeAlt(menuSubtitle, menuTitle, changedTitle);
        }
    }

    @Nullable
    private String getAnalyticsSuffix() {
        String changedTitle;

        // Confirmed alone gives the modifier suffix, skipped alone the quantity suffix, and both
        // the combined suffix. Neither gives null, so no change event is tracked.
        if (optionsConfirmed && !optionsSkipped) {
            changedTitle = analyticsStringValueService.getBasketEditModifier();
        } else if (!optionsConfirmed && optionsSkipped) {
            changedTitle = analyticsStringValueService.getBasketEditQuantity();
        } else if (optionsConfirmed && optionsSkipped) {
            changedTitle = analyticsStringValueService.getBasketEditModifierQuantity();
        } else {
            changedTitle = null;
        }

        return changedTitle;
    }
}
