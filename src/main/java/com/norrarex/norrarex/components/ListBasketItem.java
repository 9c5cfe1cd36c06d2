/*
 * A basket line item whose layout is loaded into this view. XML attributes set the quantity,
 * title, price, options-list visibility and the initial edit state, which controls the remove
 * button. After construction, the public setters let callers change these, and the getters expose
 * the options RecyclerView and the remove button for further setup. Each setter restyles its text
 * view and then writes text or visibility. All child lookups go through getCachedView, which keeps
 * findViewById results in a lazily created map.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListBasketItem extends LinearLayoutCompat {
    
    public ListBasketItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.comp_list_basket_item, this);
        setupAttributes(attrs);
    }
    
    private final void setupAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs,
                com.norrarex.norrarex.R.styleable.ListBasketItem,
                0, 0
        );
        // When the attribute is absent this is 0, and setQuantity ignores 0, so the quantity view
        // keeps its layout text.
        int quantity = typedArray.getInt(com.norrarex.norrarex.R.styleable.ListBasketItem_item_quantity, 0);
        String itemName = typedArray.getString(com.norrarex.norrarex.R.styleable.ListBasketItem_item_title);
        String price = typedArray.getString(com.norrarex.norrarex.R.styleable.ListBasketItem_item_price);
        // A value of 0 shows the options list and 1 hides it. Any other value leaves its
        // visibility as the layout set it.
        int example = typedArray.getInt(com.norrarex.norrarex.R.styleable.ListBasketItem_example, 0);
        boolean editState = typedArray.getBoolean(com.norrarex.norrarex.R.styleable.ListBasketItem_edit_state, false);
        this.setQuantity(quantity);
        // setItemTitle and setItemPrice apply style and colour even when the attribute is absent
        // and the value is null.
        this.setItemTitle(itemName);
        this.setItemPrice(price);
        switch (example) {
            case 0:
                RecyclerView itemBasketListRV = (RecyclerView) this.getCachedView(R.id.basket_item_options_rv);
                ViewExtensionsKt.showView(itemBasketListRV);
                break;
            case 1:
                itemBasketListRV = (RecyclerView) this.getCachedView(R.id.basket_item_options_rv);
                ViewExtensionsKt.goneView(itemBasketListRV);
                break;
            default:

        }
        // The edit state always sets the remove button explicitly, the same way setState does.
        if (editState) {
            this.showRemoveButton();
        }
        else {
            this.hideRemoveButton();
        }
        // This runs after every value has been read, so the array is no longer needed.
        typedArray.recycle();
    }
    
    /**
     * Only positive quantities change the view. For example, 3 restyles the text and sets it to
     * menu_x_placeholder_appended formatted with 3. Zero or a negative number leaves the text and
     * its style unchanged.
     */
    public final void setQuantity(int quantity) {
        if (quantity > 0) {
            TextView basket_item_quantity_text = (TextView) this.getCachedView(R.id.basket_item_quantity_text);
            TextViewKt.setTextStyle(basket_item_quantity_text, R.style.Body_2);
            TextViewKt.setColour(basket_item_quantity_text, R.color.alligator_secondary);
            basket_item_quantity_text = (TextView) this.getCachedView(R.id.basket_item_quantity_text);
            basket_item_quantity_text.setText(getContext().getString(R.string.menu_x_placeholder_appended, Integer.valueOf(quantity)));
        }
    }
    
    /**
     * Only showing is provided here, and no method in this class hides the icon again.
     */
    public final void showDropDownIcon() {
        AppCompatImageView basket_item_drop_down_ic = (AppCompatImageView) this.getCachedView(R.id.basket_item_drop_down_ic);
        ViewExtensionsKt.showView(basket_item_drop_down_ic);
    }
    
    
    /**
     * Each click on the quantity selector calls the listener. Calling this again replaces the
     * previous listener.
     */
    public final void setOnQuantitySelectorClickListener(final Function0<Unit> listener) {
        LinearLayoutCompat basket_item_quantity_selector = (LinearLayoutCompat) this.getCachedView(R.id.basket_item_quantity_selector);
        basket_item_quantity_selector.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.invoke();
            }
        });
    }
    
    
    /**
     * The style and colour are reapplied on every call. A null title leaves the existing text in
     * place.
     */
    public final void setItemTitle(String itemTitle) {
        TextView basket_item_title_text = (TextView) this.getCachedView(R.id.basket_item_title_text);
        TextViewKt.setTextStyle(basket_item_title_text, R.style.Body_2);
        TextViewKt.setColour(basket_item_title_text, R.color.alligator_grey_darkest);
        if (itemTitle != null) {
            basket_item_title_text = (TextView) this.getCachedView(R.id.basket_item_title_text);
            basket_item_title_text.setText(itemTitle);
        }
    }
    
    /**
     * This works the same way as setItemTitle: it always restyles, and a null price keeps the
     * current text.
     */
    public final void setItemPrice(String itemPrice) {
        TextView basket_item_price_text = (TextView) this.getCachedView(R.id.basket_item_price_text);
        TextViewKt.setTextStyle(basket_item_price_text, R.style.Body_2);
        TextViewKt.setColour(basket_item_price_text, R.color.alligator_grey_darkest);
        if (itemPrice != null) {
            basket_item_price_text = (TextView) this.getCachedView(R.id.basket_item_price_text);
            basket_item_price_text.setText(itemPrice);
        }
    }
    
    /**
     * The button is restyled every time it is shown, then made visible.
     */
    private final void showRemoveButton() {
        Button basket_item_remove_text = (Button) this.getCachedView(R.id.basket_item_remove_text);
        TextViewKt.setTextStyle((TextView) basket_item_remove_text, R.style.Body_3);
        TextViewKt.setColour((TextView) basket_item_remove_text, R.color.alligator_utility_error);
        basket_item_remove_text = (Button) this.getCachedView(R.id.basket_item_remove_text);
        ViewExtensionsKt.showView(basket_item_remove_text);
    }
    
    private final void hideRemoveButton() {
        Button basket_item_remove_text = (Button) this.getCachedView(R.id.basket_item_remove_text);
        ViewExtensionsKt.goneView(basket_item_remove_text);
    }
    
    /**
     * This is the public form of the edit_state attribute: true shows the remove button and false
     * sets it to gone.
     */
    public final void setState(boolean state) {
        if (state) {
            this.showRemoveButton();
        }
        else {
            this.hideRemoveButton();
        }
    }
    
    /**
     * Returns the cached options list so callers can configure it.
     */
    public final RecyclerView getBasketItemOptionsRV() {
        RecyclerView basket_item_options_rv = (RecyclerView) this.getCachedView(R.id.basket_item_options_rv);
        return basket_item_options_rv;
    }
    
    /**
     * The child is a Button, and it is returned under its TextView supertype.
     */
    public final TextView getBasketItemRemoveText() {
        Button basket_item_remove_text = (Button) this.getCachedView(R.id.basket_item_remove_text);
        return (TextView) basket_item_remove_text;
    }
    
    public final void hideDivider() {
        AtomDivider basket_item_atom_divider = (AtomDivider) this.getCachedView(R.id.basket_item_atom_divider);
        ViewExtensionsKt.goneView(basket_item_atom_divider);
    }
    
    /**
     * The listener is attached to the basket_item_wrapper child. Calling this again replaces the
     * previous listener.
     */
    public final void setOnItemClickListener(final Function0<Unit> listener) {
        LinearLayoutCompat basket_item_wrapper = (LinearLayoutCompat) this.getCachedView(R.id.basket_item_wrapper);
        basket_item_wrapper.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.invoke();
            }
        });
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
