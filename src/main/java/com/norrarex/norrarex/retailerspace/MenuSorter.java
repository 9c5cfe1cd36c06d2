/*
 * Stateless singleton map step that puts priority-visibility menus first and then orders menus by
 * ascending id.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Menu;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class MenuSorter implements Function<List<Menu>, List<Menu>> {
    public static final MenuSorter INSTANCE = new MenuSorter();

    MenuSorter() {
    }

    @Override
    public List<Menu> apply(List<Menu> list) {
        return sortMenus(list);
    }

    public final List<Menu> sortMenus(List<Menu> list) {
        // sortedWith returns a new stable-sorted list, and the id comparator decides only between
        // menus of equal priority.
        return CollectionsKt.sortedWith(list, new MenuIdComparator(new MenuPriorityComparator()));
    }
}
