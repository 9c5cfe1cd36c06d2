/*
 * An option row under a basket item, whose layout is loaded into this view. XML attributes supply
 * a title, a price and a detail flag. The title and price texts are set, both views are styled,
 * and then the price is shown or hidden according to the flag. Child views are found through
 * getCachedView, which caches findViewById results in a map created on first use.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class ListBasketItemOption extends ConstraintLayout {
    public ListBasketItemOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.comp_list_basket_item_option, this);
        setupAttributes(attrs);
    }
    
    private final void setupAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs,
                com.norrarex.norrarex.R.styleable.ListBasketItemOption,
                0, 0
                                                   );
        String itemTitle = typedArray.getString(com.norrarex.norrarex.R.styleable.ListBasketItemOption_item_option_title);
        String price = typedArray.getString(com.norrarex.norrarex.R.styleable.ListBasketItemOption_item_option_price);
        // When the attribute is absent this is 0, which keeps the price visible.
        int detail = typedArray.getInt(com.norrarex.norrarex.R.styleable.ListBasketItemOption_detail, 0);
        this.setItemOptionTitle(itemTitle);
        this.setItemOptionPrice(price);
        this.applyTitleStyle();
        // applyPriceStyle makes the price visible, so the detail switch has to run after it. If
        // hidePrice ran first, this call would show the price again.
        this.applyPriceStyle();
        // A value of 0 shows the price and 1 hides it. Any other value leaves the price visible,
        // as applyPriceStyle left it.
        switch (detail) {
            case 0:
                this.showPrice();
                break;
            case 1:
                this.hidePrice();
                break;
            default:

        }
        typedArray.recycle();
    }
    
    /**
     * A null title leaves the existing text unchanged.
     */
    public final void setItemOptionTitle(String itemTitle) {
        if (itemTitle != null) {
            TextView basket_item_option_title_text = (TextView) this.getCachedView(R.id.basket_item_option_title_text);
            basket_item_option_title_text.setText(itemTitle);
        }
    }
    
    private final void applyTitleStyle() {
        TextView basket_item_option_title_text = (TextView) this.getCachedView(R.id.basket_item_option_title_text);
        TextViewKt.setTextStyle(basket_item_option_title_text, R.style.Body_3);
        TextViewKt.setColour(basket_item_option_title_text, R.color.alligator_grey_dark);
    }
    
    /**
     * A null price leaves the existing text unchanged.
     */
    public final void setItemOptionPrice(String itemPrice) {
        if (itemPrice != null) {
            TextView basket_item_option_price_text = (TextView) this.getCachedView(R.id.basket_item_option_price_text);
            basket_item_option_price_text.setText(itemPrice);
        }
    }
    
    /**
     * Besides setting the style and colour, this also makes the price visible.
     */
    private final void applyPriceStyle() {
        TextView basket_item_option_price_text = (TextView) this.getCachedView(R.id.basket_item_option_price_text);
        ViewExtensionsKt.showView(basket_item_option_price_text);
        TextViewKt.setTextStyle(basket_item_option_price_text, R.style.Body_3);
        TextViewKt.setColour(basket_item_option_price_text, R.color.alligator_grey_dark);
    }
    
    private final void showPrice() {
        TextView basket_item_option_price_text = (TextView) this.getCachedView(R.id.basket_item_option_price_text);
        ViewExtensionsKt.showView(basket_item_option_price_text);
    }
    
    private final void hidePrice() {
        TextView basket_item_option_price_text = (TextView) this.getCachedView(R.id.basket_item_option_price_text);
        ViewExtensionsKt.goneView(basket_item_option_price_text);
    }

    
    /**
     * Maps each view id to its View. It is created on the first lookup.
     */
    private HashMap viewCache;
    
    // Looks up a child view by id, caching the result
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        // A null lookup result is stored but still treated as a miss, so a later call searches the
        // layout again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        
        return view;
    }
}
