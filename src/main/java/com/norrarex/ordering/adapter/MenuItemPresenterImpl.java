/*
 * Turns a MenuItem into calls on its row view. showMenuItem works out the final price once from
 * the item and the order service, then runs each bind step in turn. The same price is both
 * displayed and captured in the add action, so the shown value and the value passed on add match.
 * Both the tag label and the tag badge come from the first tag only, styled by the tag provider.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.Tag;
import com.norrarex.ordering.TagStyleProvider;
import com.norrarex.ordering.pricing.MenuPricingKt;
import com.norrarex.ordering.ui.MenuItemCallback;
import com.norrarex.norrarex.utils.context.NumberUtils;

import java.util.List;

public final class MenuItemPresenterImpl implements MenuItemPresenter {
   private final MenuItemDetailContract.MenuItemDetailView view;
   private final TagStyleProvider itemTagProvider;

    public MenuItemPresenterImpl(MenuItemDetailContract.MenuItemDetailView view, TagStyleProvider itemTagProvider) {
        super();
       this.view = view;
       this.itemTagProvider = itemTagProvider;
    }

   @Override
   public void reset() {
       MenuItemPresenter.MenuItemPresenterDefaults.bindDefault(this);
   }

   @Override
   public void showMenuItem(MenuItem menuItem, String currency, MenuItemCallback menuFragment, OrderService optionService) {
       double price = MenuPricingKt.calculateFinalPrice(menuItem, optionService);
       bindName(menuItem.getName());
       bindDescription(menuItem.getDescription());
       bindPrice(currency, price);
       bindImage(menuItem.getImageUrl());
       bindTag(menuItem.getTags());
       bindStock(menuItem.getInStock());
       bindAddAction(menuItem, currency, price, menuFragment);
       bindTagBadge(menuItem.getTags());
   }

   private void bindName(String name) {
       this.view.showName(name);
   }

   private void bindDescription(String description) {
       // An empty description hides the field instead of showing a blank line. A null description
       // would throw here.
       boolean hasDescription = description.length() > 0;

       if (hasDescription) {
           this.view.showDescription(description);
       } else {
           this.view.hideDescription();
       }
   }

   private void bindPrice(String currency, double price) {
       // A price that NumberUtils.isZero treats as zero is hidden instead of shown. For example,
       // an item priced 0.0 shows no price, but its add action still carries 0.0.
       if (NumberUtils.isZero(price)) {
           this.view.hidePrice();
       } else {
           this.view.showPrice(currency, price);
       }
   }

   private void bindImage(String imageUrl) {
       this.view.showImage(imageUrl);
   }

   private void bindTag(List<Tag> tags) {
       if (tags.isEmpty()) {
           this.view.hideTagSection();
       } else {
            // Only the first tag counts: with tags [A, B], tag B never affects the label.
            Tag primaryTag = kotlin.collections.CollectionsKt.first(tags);
            final String popularLabel = itemTagProvider.getPopularLabel(primaryTag);

           // A null label from the provider hides the whole tag section.
           if (popularLabel != null) {
               this.view.showTag(popularLabel, itemTagProvider.getPopularColor());
               this.view.showTagSection();
           } else {
               this.view.hideTagSection();
           }
       }
   }

   private void bindTagBadge(List<Tag> tags) {
       if (tags.isEmpty()) {
           this.view.hideTagBadge();
       } else {
            Tag primaryTag = kotlin.collections.CollectionsKt.first(tags);
            final Integer popularIcon = itemTagProvider.getPopularIcon(primaryTag);

           // The icon is nullable. A non-null value is unboxed to an int resource and passed with
           // the popular color.
           if (popularIcon != null) {
               this.view.setTagBadge((int) popularIcon, itemTagProvider.getPopularColor());
               this.view.showTagBadge();
           } else {
               this.view.hideTagBadge();
           }
       }
   }

   private void bindStock(boolean inStock) {
       this.view.setInStock(inStock);
   }

   private void bindAddAction(MenuItem menuItem, String currency, double price, MenuItemCallback menuFragment) {
       // A new action is built on each bind, so it refers to the item now bound to this row.
       this.view.setAddAction(new AddItemAction(menuItem, menuFragment, currency, price));
   }
}
