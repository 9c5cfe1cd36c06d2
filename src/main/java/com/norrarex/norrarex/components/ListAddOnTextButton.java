/*
 * A row with a text label whose content is loaded into this layout. The label text and a divider
 * style are read from XML attributes. The label is underlined, its text is set, and one of three
 * states is applied to the AtomDivider child. Clicks anywhere on the root child view are passed to
 * a caller-supplied function. Child views are looked up through getCachedView, which remembers
 * each findViewById result in a lazily created map.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListAddOnTextButton extends ConstraintLayout {
    
    public ListAddOnTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.comp_list_add_on, this);
        setupAttributes(attrs);
    }
    
    private final void setupAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs,
                com.norrarex.norrarex.R.styleable.ListAddOn,
                0, 0
        );
        // The finally block recycles the TypedArray even if one of the setters throws.
        try {
            String label = typedArray.getString(com.norrarex.norrarex.R.styleable.ListAddOn_add_on_label);
            // When the attribute is absent this is 0, which gives the full-width divider.
            int dividerStyle = typedArray.getInt(com.norrarex.norrarex.R.styleable.ListAddOn_add_on_divider, 0);
            this.setLabelStyle();
            this.setText(label);
            this.setDivider(dividerStyle);
        } finally {
            typedArray.recycle();
        }
    }
    
    private final void setLabelStyle() {
        AppCompatTextView list_add_on_label = (AppCompatTextView) this.getCachedView(R.id.list_add_on_label);
        TextViewKt.underlineFullText((TextView) list_add_on_label);
    }
    
    /**
     * A value of 0 shows the full-width divider, 1 shows the margin divider and 2 hides the
     * dividers. Any other value leaves the divider as the layout inflated it.
     */
    private final void setDivider(int divider) {
        switch (divider) {
            case 0:
                this.applyDividerDefault();
                break;
            case 1:
                this.applyDividerAlternate();
                break;
            case 2:
                this.applyDividerWide();
                break;
        }
    }
    
    private final void applyDividerDefault() {
        AtomDivider list_add_on_divider = (AtomDivider) this.getCachedView(R.id.list_add_on_divider);
        list_add_on_divider.showFullWidthDivider();
    }
    
    private final void applyDividerAlternate() {
        AtomDivider list_add_on_divider = (AtomDivider) this.getCachedView(R.id.list_add_on_divider);
        list_add_on_divider.showMarginDivider();
    }
    
    private final void applyDividerWide() {
        AtomDivider list_add_on_divider = (AtomDivider) this.getCachedView(R.id.list_add_on_divider);
        list_add_on_divider.hideDividers();
    }
    
    /**
     * A null text, such as from an absent label attribute, is passed straight to setText.
     */
    public final void setText(String text) {
        AppCompatTextView list_add_on_label = (AppCompatTextView) this.getCachedView(R.id.list_add_on_label);
        list_add_on_label.setText(text);
    }
    
    
    /**
     * The listener is attached to the root child view, so each click on it calls the listener with
     * no arguments. Calling this again replaces the previous listener.
     */
    public final void setOnLabelClickListener(final Function0<Unit> listener) {
        ConstraintLayout list_add_on_root = (ConstraintLayout) this.getCachedView(R.id.list_add_on_root);
        list_add_on_root.setOnClickListener(new OnClickListener() {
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
