/*
 * Lists menu categories, one row per entry of the category-to-items map. Each row gets a header
 * from its presenter and a nested vertical list of that category's items, sorted by display order.
 * Binding pairs the i-th key with the i-th value of the same HashMap, so rows follow the map's
 * iteration order rather than any sorting. All nested lists share one RecycledViewPool, which lets
 * item view holders move between categories.
 */
package com.norrarex.ordering.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.services.AppConfigService2;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter<MenuCategoryViewHolder> {

    /**
     * Keys are the category rows and values are their unsorted items. The constructor stores the
     * caller's map itself, so changes the caller makes show up on the next bind.
     */
    private final HashMap<MenuCategory, List<MenuItem>> itemsPerCategory;

    /**
     * Unlike the other constructor arguments this one is not null-checked, and it is passed
     * straight to each nested MenuItemsAdapter.
     */
    private final String currency;

    private final OrderService optionService;

    private final boolean showMinimumAge;

    private final MenuItemCallback menuFragmentInterface;

    private final AppConfigService2 appConfigService;
    /**
     * Created once per adapter and attached to every nested RecyclerView, so item views scrolled
     * out of one category can be reused in another.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public void onBindViewHolder(MenuCategoryViewHolder holder, int position) {
        bindCategory(holder, position);
    }

    @Override
    public MenuCategoryViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createCategoryViewHolder(group, viewType);
    }

    public MenuAdapter(HashMap<MenuCategory, List<MenuItem>> itemsPerCategory, String currency, OrderService optionService, boolean showMinimumAge, MenuItemCallback menuFragmentInterface, AppConfigService2 appConfigService) {
        Intrinsics.checkParameterIsNotNull(itemsPerCategory, "itemsPerCategory");
        Intrinsics.checkParameterIsNotNull(optionService, "optionService");
        Intrinsics.checkParameterIsNotNull(menuFragmentInterface, "menuFragmentInterface");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.itemsPerCategory = itemsPerCategory;
        this.currency = currency;
        this.optionService = optionService;
        this.showMinimumAge = showMinimumAge;
        this.menuFragmentInterface = menuFragmentInterface;
        this.appConfigService = appConfigService;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    public MenuCategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_categories_item_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater\n         \u2026item_view, parent, false)");
        return new MenuCategoryViewHolder(inflate);
    }

    public int getItemCount() {
        // One row per map entry, so an empty map shows nothing.
        return this.itemsPerCategory.size();
    }

    public void bindCategory(MenuCategoryViewHolder menuCategoryViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(menuCategoryViewHolder, "holder");
        Set keySet = this.itemsPerCategory.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, "itemsPerCategory.keys");
        // The keys and values of one HashMap iterate in the same order while the map is unchanged,
        // which keeps categoriesList.get(position) matched with the value list's get(position).
        // Both lists are rebuilt on every bind.
        List categoriesList = CollectionsKt.toList(keySet);
        Collection values = this.itemsPerCategory.values();
        Intrinsics.checkExpressionValueIsNotNull(values, "itemsPerCategory.values");
        // This is the category's item list as stored. The sort below leaves it untouched because
        // sortedWith returns a new list, and items with equal display orders keep their original
        // order, so [3, 1, 3] becomes [1, 3, 3].
        Object obj = CollectionsKt.toList(values).get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "itemsPerCategory.values.toList()[position]");
        // items of this category ordered by their display order
        List sortedItems = CollectionsKt.sortedWith((Iterable) obj, new MenuItemDisplayOrderComparator());
        MenuCategoryContract presenter = menuCategoryViewHolder.getPresenter();
        Object obj2 = categoriesList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "categoriesList[position]");
        // The position is forwarded so the presenter can give the first category its extra top
        // content.
        presenter.bind((MenuCategory) obj2, position, this.showMinimumAge, this.menuFragmentInterface);
        View view = menuCategoryViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.categories_items_rv);
        recyclerView.setHasFixedSize(true);
        // A new layout manager and a new MenuItemsAdapter are created on each bind, replacing
        // whatever a recycled holder's nested list showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new MenuItemsAdapter(sortedItems, this.currency, this.menuFragmentInterface, this.optionService, this.appConfigService));
        recyclerView.setRecycledViewPool(this.recycledViewPool);
    }
}
