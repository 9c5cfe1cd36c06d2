/*
 * Builds a list row from comp_row_standard: a label, an optional sub label, a left icon, a right
 * chevron, a bottom divider and a padded container. The constructor inflates the layout and then
 * passes each XML attribute to a setter, several of which callers can also use later. Every child
 * lookup goes through findCachedViewById and its shared map. Click callbacks are Kotlin
 * no-argument functions, each wrapped in a small per-target click listener class.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StandardRow extends androidx.appcompat.widget.LinearLayoutCompat {
    public static final Companion companion;
    /**
     * Child views keyed by boxed resource id, filled on first lookup.
     */
    private HashMap viewCache;

    /**
     * Reads the StandardRow attributes from the theme and applies each one through its setter. An
     * absent reference comes back as 0 and an absent string as null; the setters treat these as
     * "leave unchanged", or as "hide" for the two icons.
     */
    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.StandardRow, 0, 0);
        String string = obtainStyledAttributes.getString(R.styleable.StandardRow_text);
        int resourceId = obtainStyledAttributes.getResourceId(R.styleable.StandardRow_textColor, 0);
        String string2 = obtainStyledAttributes.getString(R.styleable.StandardRow_subText);
        int resourceId2 = obtainStyledAttributes.getResourceId(R.styleable.StandardRow_subTextColor, 0);
        int resourceId3 = obtainStyledAttributes.getResourceId(R.styleable.StandardRow_iconLeft, 0);
        int resourceId4 = obtainStyledAttributes.getResourceId(R.styleable.StandardRow_iconRight, 0);
        // Defaults when an attribute is absent: divider 0, both text styles 1, vertical size 1.
        int i = obtainStyledAttributes.getInt(R.styleable.StandardRow_row_divider_size, 0);
        int resourceId5 = obtainStyledAttributes.getInt(R.styleable.StandardRow_body_style, 1);
        int resourceId6 = obtainStyledAttributes.getInt(R.styleable.StandardRow_body_two_style, 1);
        int i2 = obtainStyledAttributes.getInt(R.styleable.StandardRow_vertical_size, 1);
        // With only the text given in XML, the defaults give a full-width divider, Body_2 for both
        // labels and space_small vertical padding.
        setBody(string);
        setBodyColor(resourceId);
        setBodyTwo(string2);
        setBodyTwoColor(resourceId2);
        setImageLeft(resourceId3);
        setImageRight(resourceId4);
        setDivider(i);
        setBodyStyle(resourceId5);
        setBodyTwoStyle(resourceId6);
        setVerticalSize(i2);
        // Recycled only after every value is read, since a recycled TypedArray must not be read
        // again.
        obtainStyledAttributes.recycle();
    }

    /**
     * A non-zero drawable id replaces the icon image, and 0 makes the icon gone. Unlike
     * setImageRight, this method does not call showView.
     */
    private final void setImageLeft(int i) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.list_standard_row_icon);
        if (i != 0) {
            appCompatImageView.setImageResource(i);
        } else {
            ViewExtensionsKt.goneView(appCompatImageView);
        }
    }

    /**
     * A non-zero id shows the chevron and sets its image; 0 makes it gone, the same as
     * hideChevron.
     */
    public final void setImageRight(int i) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.list_standard_row_chevron);
        if (i != 0) {
            ViewExtensionsKt.showView(appCompatImageView);
            appCompatImageView.setImageResource(i);
            return;
        }
        ViewExtensionsKt.goneView(appCompatImageView);
    }

    /**
     * Changes the left icon's background, not its image; 0 clears it with a null drawable.
     */
    public final void setBackgroundImageLeft(int i) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.list_standard_row_icon);
        if (i != 0) {
            appCompatImageView.setBackgroundResource(i);
        } else {
            appCompatImageView.setBackground((Drawable) null);
        }
    }

    /**
     * A view holds a single click listener, so each call replaces the container's previous one.
     */
    public final void setOnContainerClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) findCachedViewById(R.id.list_standard_row_container)).setOnClickListener(new ContainerClickListener(listener));
    }

    /**
     * Same as the container hook but on the chevron; while the chevron is gone, it receives no
     * clicks.
     */
    public final void setOnChevronClickListener(Function0<Unit> listener) {
        ((AppCompatImageView) findCachedViewById(R.id.list_standard_row_chevron)).setOnClickListener(new ChevronClickListener(listener));
    }

    public final void showChevron() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.list_standard_row_chevron);
        ViewExtensionsKt.showView(appCompatImageView);
    }

    public final void hideChevron() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findCachedViewById(R.id.list_standard_row_chevron);
        ViewExtensionsKt.goneView(appCompatImageView);
    }

    /**
     * Null keeps the current label text rather than clearing it, which covers an absent text
     * attribute.
     */
    public final void setBody(String str) {
        if (str != null) {
            TextView textView = (TextView) findCachedViewById(R.id.list_standard_row_label);
            textView.setText(str);
        }
    }

    /**
     * Takes a color resource id and resolves it for the current context; 0 keeps the layout's
     * color.
     */
    private final void setBodyColor(int i) {
        if (i != 0) {
            ((TextView) findCachedViewById(R.id.list_standard_row_label)).setTextColor(ContextCompat.getColor(getContext(), i));
        }
    }

    /**
     * Sets and shows the sub label only for non-null text. Null neither clears nor hides it, so
     * its visibility then comes from the layout or from earlier calls.
     */
    public final void setBodyTwo(String str) {
        if (str != null) {
            TextView textView = (TextView) findCachedViewById(R.id.list_standard_row_sub_label);
            textView.setText(str);
            ViewExtensionsKt.showView(textView);
        }
    }

    private final void setBodyTwoColor(int i) {
        if (i != 0) {
            ((TextView) findCachedViewById(R.id.list_standard_row_sub_label)).setTextColor(ContextCompat.getColor(getContext(), i));
        }
    }

    /**
     * Maps the value onto divider_bottom: 0 calls showFullWidthDivider, 1 calls showMarginDivider
     * and 2 calls hideDividers. Any other value leaves the divider as inflated.
     */
    private final void setDivider(int i) {
        if (i == 0) {
            setDividerNone();
        } else if (i == 1) {
            setDividerDefault();
        } else if (i == 2) {
            setDividerThick();
        }
    }

    private final void setDividerNone() {
        ((AtomDivider) findCachedViewById(R.id.divider_bottom)).showFullWidthDivider();
    }

    private final void setDividerDefault() {
        ((AtomDivider) findCachedViewById(R.id.divider_bottom)).showMarginDivider();
    }

    private final void setDividerThick() {
        ((AtomDivider) findCachedViewById(R.id.divider_bottom)).hideDividers();
    }

    /**
     * Values 0 to 3 select Body_3, Body_2, Body and Body_Bold for the label, so the default 1
     * gives Body_2. Other values keep the inflated style.
     */
    private final void setBodyStyle(int i) {
        if (i == 0) {
            TextView textView = (TextView) findCachedViewById(R.id.list_standard_row_label);
            TextViewKt.changeTextStyle(textView, R.style.Body_3);
        } else if (i == 1) {
            TextView textView2 = (TextView) findCachedViewById(R.id.list_standard_row_label);
            TextViewKt.changeTextStyle(textView2, R.style.Body_2);
        } else if (i == 2) {
            TextView textView3 = (TextView) findCachedViewById(R.id.list_standard_row_label);
            TextViewKt.changeTextStyle(textView3, R.style.Body);
        } else if (i == 3) {
            TextView textView4 = (TextView) findCachedViewById(R.id.list_standard_row_label);
            TextViewKt.changeTextStyle(textView4, R.style.Body_Bold);
        }
    }

    /**
     * Only value 1, the default, applies a style (Body_2); other values keep the sub label's
     * inflated style.
     */
    private final void setBodyTwoStyle(int i) {
        if (i == 1) {
            TextView textView = (TextView) findCachedViewById(R.id.list_standard_row_sub_label);
            TextViewKt.changeTextStyle(textView, R.style.Body_2);
        }
    }

    /**
     * Horizontal padding is space_medium in every handled case. Vertical padding is
     * space_micro_medium for 0, space_small for 1 and space_medium for 2, and other values leave
     * the padding untouched. Pixel offsets truncate to whole pixels.
     */
    private final void setVerticalSize(int i) {
        Context context = getContext();
        Resources resources = context.getResources();
        if (i == 0) {
            ((ConstraintLayout) findCachedViewById(R.id.list_standard_row_container)).setPadding(resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_micro_medium), resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_micro_medium));
        } else if (i == 1) {
            ((ConstraintLayout) findCachedViewById(R.id.list_standard_row_container)).setPadding(resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_small), resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_small));
        } else if (i == 2) {
            ((ConstraintLayout) findCachedViewById(R.id.list_standard_row_container)).setPadding(resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_medium), resources.getDimensionPixelOffset(R.dimen.space_medium));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion companion2 = new Companion((DefaultConstructorMarker) null);
        companion = companion2;
    }

    /**
     * The layout must be inflated before setupAttributes, because every setter finds its child by
     * id. Before inflation, the lookups return null and the casts or calls fail.
     */
    public StandardRow(Context context, AttributeSet set) {
        super(context, set);
        View.inflate(context, R.layout.comp_row_standard, this);
        setupAttributes(set);
    }

    // Looks up a child view by id, caching the result.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A miss falls back to findViewById and stores the result. A stored null reads back as a
        // miss, so a missing view is searched for again on every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
