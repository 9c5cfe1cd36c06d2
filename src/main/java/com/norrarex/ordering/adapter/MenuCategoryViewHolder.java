/*
 * Category row that serves as its own view. Its presenter is created with this holder and calls
 * back the methods here, and each of those methods finds a child of itemView by id and changes it.
 * Visibility changes go through ViewExtensionsKt.showView and ViewExtensionsKt.goneView, and the
 * header text comes from the category name.
 */
package com.norrarex.ordering.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.ListSpacer;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MenuCategoryViewHolder extends RecyclerView.ViewHolder implements MenuCategoryViewContract.MenuCategoryView {

    /**
     * Created during field initialisation, so the presenter already refers to this holder by the
     * time MenuAdapter calls getPresenter().bind.
     */
    private final MenuCategoryContract presenter = new MenuCategoryPresenterImpl(this);

    public MenuCategoryViewHolder(View itemView) {
        super(itemView);
    }

    public final MenuCategoryContract getPresenter() {
        return presenter;
    }

    @Override
    public void setCategoryHeader(MenuCategory menuCategory) {
        Intrinsics.checkParameterIsNotNull(menuCategory, "menuCategory");
        // The section header shows only the category name, and no other category field is read
        // here.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ListSectionHeader) itemView.findViewById(R.id.categories_list_section_header)).setHeader(menuCategory.getName());
    }

    @Override
    public void showTopSpacer() {
        // Each call looks the child up again with findViewById instead of caching it. These
        // methods therefore rely on the row layout containing spacer_top, menu_allergen_info and
        // order_review_minimum_age_list_item.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListSpacer listSpacer = (ListSpacer) itemView.findViewById(R.id.spacer_top);
        Intrinsics.checkExpressionValueIsNotNull(listSpacer, "itemView.spacer_top");
        ViewExtensionsKt.showView(listSpacer);
    }

    @Override
    public void hideTopSpacer() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListSpacer listSpacer = (ListSpacer) itemView.findViewById(R.id.spacer_top);
        Intrinsics.checkExpressionValueIsNotNull(listSpacer, "itemView.spacer_top");
        // Paired with showTopSpacer. The presenter calls one or the other on every bind, so a
        // recycled row does not keep the spacer state from its previous position.
        ViewExtensionsKt.goneView(listSpacer);
    }

    @Override
    public void showAllergenInfo() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        StandardRow standardRow = (StandardRow) itemView.findViewById(R.id.menu_allergen_info);
        Intrinsics.checkExpressionValueIsNotNull(standardRow, "itemView.menu_allergen_info");
        ViewExtensionsKt.showView(standardRow);
    }

    @Override
    public void hideAllergenInfo() {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        StandardRow standardRow = (StandardRow) itemView.findViewById(R.id.menu_allergen_info);
        Intrinsics.checkExpressionValueIsNotNull(standardRow, "itemView.menu_allergen_info");
        ViewExtensionsKt.goneView(standardRow);
    }

    @Override
    public void setAllergenInfoClick(MenuItemCallback menuFragment) {
        Intrinsics.checkParameterIsNotNull(menuFragment, "menuFragment");
        // The listener is a Kotlin Function0 whose invoke calls onCancelled on the callback
        // captured at bind time and then returns Unit.INSTANCE. The presenter sets it only while
        // binding position 0.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((StandardRow) itemView.findViewById(R.id.menu_allergen_info)).setOnContainerClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                menuFragment.onCancelled();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showMinimumAge() {
        // Called only for position 0, and only when the adapter's showMinimumAge flag is true.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListItem listItem = (ListItem) itemView.findViewById(R.id.order_review_minimum_age_list_item);
        Intrinsics.checkExpressionValueIsNotNull(listItem, "itemView.order_review_minimum_age_list_item");
        ViewExtensionsKt.showView(listItem);
    }

    @Override
    public void hideMinimumAge() {
        // Also called for every position other than 0, whatever the value of the flag.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ListItem listItem = (ListItem) itemView.findViewById(R.id.order_review_minimum_age_list_item);
        Intrinsics.checkExpressionValueIsNotNull(listItem, "itemView.order_review_minimum_age_list_item");
        ViewExtensionsKt.goneView(listItem);
    }
}
