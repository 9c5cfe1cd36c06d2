/*
 * A card view that loads its child layout into itself and then applies the XML attributes for
 * background, title, footer size and text, and progress bar visibility. Every child lookup goes
 * through getCachedView, which keeps findViewById results in a map that is created on first use.
 * setFooterSize picks one of two footer views and stores it in footerView. setFooterText and
 * setFooterTextColor write to that stored view, so they do nothing while it is still null.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemCard extends CardView {
    
    
    /**
     * The footer currently in use, either the small or the medium one. Only setFooterSize assigns
     * it.
     */
    private TextView footerView;
    
    
    public ItemCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before setupAttributes runs, because every setter finds its
        // child views in that layout. If the order were reversed, each lookup would find nothing.
        View.inflate(context, R.layout.comp_item_card, this);
        setupAttributes(attrs);
    }
    
    private final void setupAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs,
                com.norrarex.norrarex.R.styleable.ItemCard,
                0, 0
                                                            );
        // When the attribute is absent, getResourceId returns the default -1, and the check below
        // uses that to skip setting a background.
        int background = typedArray.getResourceId(com.norrarex.norrarex.R.styleable.ItemCard_layoutBackground, -1);
        String title = typedArray.getString(com.norrarex.norrarex.R.styleable.ItemCard_titleText);
        String footerText = typedArray.getString(com.norrarex.norrarex.R.styleable.ItemCard_footerText);
        // When the attribute is absent this is 0, which selects the small footer.
        int footerSize = typedArray.getInt(com.norrarex.norrarex.R.styleable.ItemCard_footerSize, 0);
        boolean hasProgressBar = typedArray.getBoolean(com.norrarex.norrarex.R.styleable.ItemCard_hasProgressBar, false);
        // Every value has already been read into locals, so the array can be recycled before the
        // setters run.
        typedArray.recycle();
        if (background != -1) {
            this.setLayoutBackground(background);
        }
        if (title != null) {
            this.setTitle(title);
        }
        // This call must come before setFooterText, because the text goes to the footer that is
        // chosen here. If the order were reversed, footerView would still be null and the text
        // would be lost.
        setFooterSize(footerSize);
        if (footerText != null) {
            setFooterText(footerText);
        }
        // The progress bar is always given an explicit state, shown or gone, rather than keeping
        // whatever visibility the layout set.
        if (hasProgressBar) {
            showProgressBar();
        }
        else {
            hideProgressBar();
        }
    }
    
    private final void setLayoutBackground(int background) {
        // The drawable is applied to the child view with id item_card_container, not to this card
        // itself.
        CardView background_container = (CardView) this.getCachedView(R.id.item_card_container);
        Context context = this.getContext();
        background_container.setBackground(ContextExtensionsKt.getDrawableCompat(context, background));
    }
    
    
    public final void setTitle(String title) {
        AppCompatTextView item_card_title = (AppCompatTextView) this.getCachedView(R.id.item_card_title);
        item_card_title.setText(title);
    }
    
    /**
     * Only one footer is visible at a time. For example, footerSize 2 shows the medium footer,
     * hides the small one and stores the medium one in footerView. footerSize 0 does the reverse.
     */
    private final void setFooterSize(int footerSize) {
        // Any non-zero size uses the medium footer, otherwise the small one
        if (footerSize != 0) {
            AppCompatTextView item_card_footer_medium = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_medium);
            footerView = item_card_footer_medium;
            item_card_footer_medium = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_medium);
            ViewExtensionsKt.showView(item_card_footer_medium);
            item_card_footer_medium = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_small);
            ViewExtensionsKt.goneView(item_card_footer_medium);
        }
        else {
            AppCompatTextView item_card_footer_small = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_small);
            footerView = item_card_footer_small;
            item_card_footer_small = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_small);
            ViewExtensionsKt.showView(item_card_footer_small);
            item_card_footer_small = (AppCompatTextView) this.getCachedView(R.id.item_card_footer_medium);
            ViewExtensionsKt.goneView(item_card_footer_small);
        }
    }
    
    
    /**
     * This has no effect while footerView is null.
     */
    public final void setFooterText(String footerText) {
        TextView footer = this.footerView;
        if (footer != null) {
            footer.setText(footerText);
        }
    }
    
    /**
     * Passing true sets the footer to white and passing false sets it to alligator_utility_error.
     * The colour is resolved through the footer view.
     */
    public final void setFooterTextColor(boolean white) {
        TextView footer = this.footerView;
        if (footer != null) {
            if (white) {
                footer.setTextColor(ViewExtensionsKt.getColor(footer, R.color.white));
            }
            else {
                footer.setTextColor(ViewExtensionsKt.getColor(footer, R.color.alligator_utility_error));
            }
        }
    }
    
    private final void showProgressBar() {
        ProgressBar item_card_progress_bar = (ProgressBar) this.getCachedView(R.id.item_card_progress_bar);
        ViewExtensionsKt.showView(item_card_progress_bar);
    }
    
    private final void hideProgressBar() {
        ProgressBar item_card_progress_bar = (ProgressBar) this.getCachedView(R.id.item_card_progress_bar);
        ViewExtensionsKt.goneView(item_card_progress_bar);
    }
    
    /**
     * A view holds only one click listener, so calling this again replaces the previous listener.
     * Each click invokes the listener with no arguments.
     */
    public final void setOnItemCardClickListener(final Function0<Unit> listener) {
        CardView item_card_container = (CardView) this.getCachedView(R.id.item_card_container);
        item_card_container.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.invoke();
            }
        });
    }
    
    
    /**
     * The maximum is set before the progress because ProgressBar clamps progress to its current
     * maximum. For example, current 150 with total 200 gives 150 of 200, but setting the progress
     * first under a maximum of 100 would store 100. With current 3 and total 10, the bar is 30%
     * full.
     */
    public final void setProgress(int current, int total) {
        ProgressBar item_card_progress_bar = (ProgressBar) this.getCachedView(R.id.item_card_progress_bar);
        item_card_progress_bar.setMax(total);
        item_card_progress_bar = (ProgressBar) this.getCachedView(R.id.item_card_progress_bar);
        item_card_progress_bar.setProgress(current);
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
        
        // The int id is boxed to an Integer key. A null result is stored but still counts as a
        // miss, so a later call searches the layout again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        
        return view;
    }
}
