/*
 * Shows a header card with an image, title, subtitle and description, filled from XML attributes
 * and switchable between an expanded and a collapsed look. setupAttributes copies the attribute
 * values out, recycles the array, then calls only the setters whose value was given, so absent
 * attributes leave the layout's own content. expandImage shows the subtitle and description and
 * makes the image a square of header_card_expanded_size. collapseImage hides both texts and
 * shrinks the image to header_card_collapsed_size. The single show and hide methods change only
 * the visibility of one text.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class HeaderCard extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public HeaderCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.comp_header_card, this);
        this.setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = this.getContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.HeaderCard, 0, 0);
        // -1 is the value returned when the attribute is absent, and only other values reach
        // setImageResource.
        int imageResId = array.getResourceId(R.styleable.HeaderCard_header_card_image_resource, -1);
        String title = array.getString(R.styleable.HeaderCard_header_card_title);
        String subtitle = array.getString(R.styleable.HeaderCard_header_card_subtitle);
        String description = array.getString(R.styleable.HeaderCard_header_card_description);
        // The array can be recycled here because every value used below has already been copied
        // into locals.
        array.recycle();
        if(imageResId != -1) {
            this.setImageResource(imageResId);
        }

        if(title != null) {
            this.setTitle(title);
        }

        if(subtitle != null) {
            this.setSubtitle(subtitle);
        }

        if(description != null) {
            this.setDescription(description);
        }

    }

    /**
     * The drawable is resolved through AppCompatResources, which can also inflate vector drawables
     * on older platform versions.
     */
    public final void setImageResource(int resId) {
        ((ImageView)this._$_findCachedViewById(R.id.comp_header_card_iv)).setImageDrawable(AppCompatResources.getDrawable(this.getContext(), resId));
    }

    /**
     * Unlike the guarded calls in setupAttributes, these setters pass null straight to setText.
     */
    public final void setTitle(String titleText) {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_title);
        view.setText(titleText);
    }

    public final void setSubtitle(String subtitleText) {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_subtitle);
        view.setText(subtitleText);
    }

    public final void setDescription(String descriptionText) {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_description);
        view.setText(descriptionText);
    }

    /**
     * These methods change visibility only; the image size is changed only by expandImage and
     * collapseImage.
     */
    public final void showSubtitle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_subtitle);
        ViewExtensionsKt.showView(view);
    }

    public final void showDescription() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_description);
        ViewExtensionsKt.showView(view);
    }

    public final void hideSubtitle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_subtitle);
        ViewExtensionsKt.goneView(view);
    }

    public final void hideDescription() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.comp_header_card_description);
        ViewExtensionsKt.goneView(view);
    }

    /**
     * Both width and height come from the same dimension, so the image becomes a square; a 96px
     * value gives 96×96. The existing LayoutParams object is changed and then set back, because
     * setLayoutParams is what requests a new layout, and changing the fields alone would not.
     */
    public final void expandImage() {
        TextView textView = (TextView)this._$_findCachedViewById(R.id.comp_header_card_subtitle);
        ViewExtensionsKt.showView(textView);
        textView = (TextView)this._$_findCachedViewById(R.id.comp_header_card_description);
        ViewExtensionsKt.showView(textView);
        ImageView imageView = (ImageView)this._$_findCachedViewById(R.id.comp_header_card_iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Context context = this.getContext();
        layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.header_card_expanded_size);
        context = this.getContext();
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.header_card_expanded_size);
        imageView = (ImageView)this._$_findCachedViewById(R.id.comp_header_card_iv);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Undoes expandImage: it hides both texts and applies header_card_collapsed_size to both
     * sides. Calling the two methods in turn toggles the card, and repeated calls just reapply the
     * same sizes.
     */
    public final void collapseImage() {
        TextView textView = (TextView)this._$_findCachedViewById(R.id.comp_header_card_subtitle);
        ViewExtensionsKt.goneView(textView);
        textView = (TextView)this._$_findCachedViewById(R.id.comp_header_card_description);
        ViewExtensionsKt.goneView(textView);
        ImageView imageView = (ImageView)this._$_findCachedViewById(R.id.comp_header_card_iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Context context = this.getContext();
        layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.header_card_collapsed_size);
        context = this.getContext();
        layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.header_card_collapsed_size);
        imageView = (ImageView)this._$_findCachedViewById(R.id.comp_header_card_iv);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The first lookup for each id goes to findViewById, and later lookups reuse the map entry; a
     * null result is stored but looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
