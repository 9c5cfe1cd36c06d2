/*
 * Holds one basket's state as BasketTable writes and reads it: the record id, the basket id, the
 * chosen menu items, the totals, the two selected services, the currency, the outlet and the last
 * seen session. Only the constructor sets the fields. equals and hashCode compare every field by
 * value, treating two nulls as equal, so two records loaded from the same rows compare equal.
 * toString lists all fields after the prefix "BasketTable(".
 */
package com.norrarex.norrarex.database.tables;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BasketRecord {
    private String basketId;
    private String currency;
    /**
     * BasketTable passes this id as the parent row id when it inserts the items, and later queries
     * the items back by the "id" column through basketTableId.
     */
    private final int id;
    private String lastSeenSession;
    /**
     * The items are stored in SelectedMenuItemTable, not in the basket row itself.
     */
    private List<SelectedMenuItem> items;
    private final Long outletId;
    private MenuType selectedMenuService;
    private OrderService selectedService;
    /**
     * BasketTable stores this list as a single string joined with ", " and splits it on reading.
     */
    private List<Double> total;

    public BasketRecord(int id, String basketId, List<SelectedMenuItem> items, List<Double> total, OrderService selectedService, MenuType selectedMenuService, String currency, Long outletId, String lastSeenSession) {
        this.id = id;
        this.basketId = basketId;
        this.items = items;
        this.total = total;
        this.selectedService = selectedService;
        this.selectedMenuService = selectedMenuService;
        this.currency = currency;
        this.outletId = outletId;
        this.lastSeenSession = lastSeenSession;
    }

    public final int getId() {
        return this.id;
    }

    public final String getBasketId() {
        return this.basketId;
    }

    public final List<SelectedMenuItem> getItems() {
        return this.items;
    }

    public final List<Double> getTotal() {
        return this.total;
    }

    public final OrderService getSelectedService() {
        return this.selectedService;
    }

    public final MenuType getSelectedMenuService() {
        return this.selectedMenuService;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Long getOutletId() {
        return this.outletId;
    }

    public final String getLastSeenSession() {
        return this.lastSeenSession;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (other instanceof BasketRecord) {
                BasketRecord it = (BasketRecord) other;
                // Intrinsics.areEqual treats two nulls as equal, and List equality compares
                // elements in order, so the items and totals are compared by content.
                if (this.id == it.id && Intrinsics.areEqual(this.basketId, it.basketId) && Intrinsics.areEqual(this.items, it.items) && Intrinsics.areEqual(this.total, it.total) && Intrinsics.areEqual(this.selectedService, it.selectedService) && Intrinsics.areEqual(this.selectedMenuService, it.selectedMenuService) && Intrinsics.areEqual(this.currency, it.currency) && Intrinsics.areEqual(this.outletId, it.outletId) && Intrinsics.areEqual(this.lastSeenSession, it.lastSeenSession)) {
                    return equal;
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each field adds its hash, or 0 when null, before the running sum is multiplied by 31.
        // With every nullable field null, the result is id times 31 to the eighth power, wrapping
        // on int overflow.
        int result = this.id * 31;
        String text = this.basketId;
        int lastHash = 0;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List list = this.items;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.total;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        OrderService orderService = this.selectedService;
        result = (result + (orderService != null ? orderService.hashCode() : 0)) * 31;
        MenuType menuType = this.selectedMenuService;
        result = (result + (menuType != null ? menuType.hashCode() : 0)) * 31;
        String otherText = this.currency;
        result = (result + (otherText != null ? otherText.hashCode() : 0)) * 31;
        Long outlet = this.outletId;
        result = (result + (outlet != null ? outlet.hashCode() : 0)) * 31;
        otherText = this.lastSeenSession;
        // The last field is added without a further multiplication by 31.
        if (otherText != null) {
            lastHash = otherText.hashCode();
        }
        return result + lastHash;
    }

    @Override
    public String toString() {
        // The output prefix is "BasketTable(", not the class name.
        return "BasketTable(id=" + this.id + ", basketId=" + this.basketId + ", items=" + this.items + ", total=" + this.total + ", selectedService=" + this.selectedService + ", selectedMenuService=" + this.selectedMenuService + ", currency=" + this.currency + ", outletId=" + this.outletId + ", lastSeenSession=" + this.lastSeenSession + ")";
    }
}
