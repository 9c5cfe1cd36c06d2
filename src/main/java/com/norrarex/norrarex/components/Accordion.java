/*
 * Custom RelativeLayout that inflates comp_accordion and fills its right image, title, description
 * and subtitle from XML attributes at construction. Public setters let callers change those parts
 * later, and the description and subtitle setters make their view visible before setting its text.
 * Child views are looked up through findCachedViewById, which keeps each id's findViewById result
 * in a map created on first use. A tap on the right image can be routed to a Kotlin callback
 * through ImageTapListener.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Accordion extends RelativeLayout {

    /**
     * Maps view ids to views found under this layout; it is created on the first lookup.
     */
    private HashMap viewCache;

    public Accordion(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both arguments must be non-null, so this view is only built with an attribute set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        // Inflation must come before setupAttributes, because every setter looks up the inflated
        // children.
        inflate(context, R.layout.comp_accordion, this);
        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.Accordion,
                0, 0);

        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.theme.obtainStyl\u2026           0, 0\n        )");

        // -1 marks a missing image attribute; the image is then hidden rather than left as
        // inflated.
        int imageRight = typedArray.getResourceId(R.styleable.Accordion_accordion_image_right, -1);
        String titleText = typedArray.getString(R.styleable.Accordion_accordion_title_text);
        String descriptionText = typedArray.getString(R.styleable.Accordion_accordion_description_text);
        String subtitleText = typedArray.getString(R.styleable.Accordion_accordion_subtitle_text);
        // All values are copied out before recycling, so the setters below never touch the
        // TypedArray.
        typedArray.recycle();

        if (imageRight != -1) {
            setImageRight(imageRight);
        } else {
            hideImageRight();
        }

        // A missing title keeps whatever text the layout provides.
        if (titleText != null) {
            setTitle(titleText);
        }

        // Blank text such as "  " counts as absent, so the description is hidden instead of
        // showing empty space.
        if (descriptionText == null || StringsKt.isBlank(descriptionText)) {
            hideDescription();
        } else {
            setDescription(descriptionText);
        }

        if (subtitleText == null || StringsKt.isBlank(subtitleText)) {
            hideSubtitle();
        } else {
            setSubtitleText(subtitleText);
        }
    }

    /**
     * Shows the image before setting the drawable, so calling it after hideImageRight makes the
     * image visible again; atomImageRes is a drawable resource id.
     */
    public final void setImageRight(int atomImageRes) {
        ImageView accordion_image = (ImageView) findCachedViewById(R.id.accordion_image);
        Intrinsics.checkExpressionValueIsNotNull(accordion_image, "accordion_image");
        ViewExtensionsKt.showView(accordion_image);
        ((ImageView) findCachedViewById(R.id.accordion_image)).setImageDrawable(AppCompatResources.getDrawable(getContext(), atomImageRes));
    }

    private void hideImageRight() {
        ImageView accordion_image = (ImageView) findCachedViewById(R.id.accordion_image);
        Intrinsics.checkExpressionValueIsNotNull(accordion_image, "accordion_image");
        ViewExtensionsKt.goneView(accordion_image);
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "titleText");
        TextView accordion_title = (TextView) findCachedViewById(R.id.accordion_title);
        Intrinsics.checkExpressionValueIsNotNull(accordion_title, "accordion_title");
        accordion_title.setText(title);
    }

    /**
     * color is a color resource id, resolved through ContextCompat against this view's context.
     */
    public final void setTitleTextColor(int color) {
        ((TextView) findCachedViewById(R.id.accordion_title)).setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Making the view visible first means this also undoes an earlier hideDescription.
     */
    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "descriptionText");
        showDescription();
        TextView accordion_description = (TextView) findCachedViewById(R.id.accordion_description);
        Intrinsics.checkExpressionValueIsNotNull(accordion_description, "accordion_description");
        accordion_description.setText(description);
    }

    public final void setDescriptionTextColor(int color) {
        ((TextView) findCachedViewById(R.id.accordion_description)).setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public final void showDescription() {
        TextView accordion_description = (TextView) findCachedViewById(R.id.accordion_description);
        Intrinsics.checkExpressionValueIsNotNull(accordion_description, "accordion_description");
        ViewExtensionsKt.showView(accordion_description);
    }

    public final void hideDescription() {
        TextView accordion_description = (TextView) findCachedViewById(R.id.accordion_description);
        Intrinsics.checkExpressionValueIsNotNull(accordion_description, "accordion_description");
        ViewExtensionsKt.goneView(accordion_description);
    }

    public final void showSubtitle() {
        TextView accordion_subtitle = (TextView) findCachedViewById(R.id.accordion_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(accordion_subtitle, "accordion_subtitle");
        ViewExtensionsKt.showView(accordion_subtitle);
    }

    public final void hideSubtitle() {
        TextView accordion_subtitle = (TextView) findCachedViewById(R.id.accordion_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(accordion_subtitle, "accordion_subtitle");
        ViewExtensionsKt.goneView(accordion_subtitle);
    }

    /**
     * Like setDescription, this re-shows a subtitle hidden at construction or by hideSubtitle.
     */
    public final void setSubtitleText(String subtitleText) {
        Intrinsics.checkParameterIsNotNull(subtitleText, "text");
        showSubtitle();
        TextView accordion_subtitle = (TextView) findCachedViewById(R.id.accordion_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(accordion_subtitle, "accordion_subtitle");
        accordion_subtitle.setText(subtitleText);
    }

    /**
     * Replaces any earlier click listener on the image; the callback's return value is ignored.
     */
    public final void setImageTapListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ((ImageView) findCachedViewById(R.id.accordion_image)).setOnClickListener(new ImageTapListener(listener));
    }

    /**
     * Stores the first findViewById result per id; a null result is stored too but causes a fresh
     * lookup next time, since get returns null.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
            return view;
        } else {
            return view;
        }
    }
}
