/*
 * Custom ConstraintLayout that inflates comp_atom_divider, which holds a full-width and a margin
 * divider, and picks which one shows from the option_width attribute. Each of the three public
 * methods sets both dividers, so after any call at most one is visible. Views come from the same
 * per-id lookup cache as the other components.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AtomDivider extends ConstraintLayout {

    /**
     * Caches id-to-view lookups; it is created on first use.
     */
    private HashMap viewCache;

    public AtomDivider(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");

        // Children must be inflated before setupAttributes toggles them.
        inflate(context, R.layout.comp_atom_divider, this);

        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AtomDivider,
                0, 0);

        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.theme.obtainStyl\u2026           0, 0\n        )");

        // 0 is also the default, so a missing attribute shows the full-width divider; 1 shows the
        // margin divider, 2 hides both, and any other value leaves the inflated visibility.
        switch (typedArray.getInt(R.styleable.AtomDivider_option_width, 0)) {
            case 0:
                showFullWidthDivider();
                break;
            case 1:
                showMarginDivider();
                break;
            case 2:
                hideDividers();
                break;
            default:
                break;
        }

        typedArray.recycle();
    }

    /**
     * Shows the full-width divider and removes the margin one from layout with goneView.
     */
    public final void showFullWidthDivider() {
        View divider = this.findCachedViewById(R.id.divider_full_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_full_view");
        ViewExtensionsKt.showView(divider);

        divider = this.findCachedViewById(R.id.divider_margin_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_margin_view");
        ViewExtensionsKt.goneView(divider);
    }

    /**
     * Mirror of showFullWidthDivider: the margin divider shows and the full-width one is gone.
     */
    public final void showMarginDivider() {
        View divider = this.findCachedViewById(R.id.divider_margin_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_margin_view");
        ViewExtensionsKt.showView(divider);

        divider = this.findCachedViewById(R.id.divider_full_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_full_view");
        ViewExtensionsKt.goneView(divider);
    }

    public final void hideDividers() {
        View divider = this.findCachedViewById(R.id.divider_full_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_full_view");
        ViewExtensionsKt.goneView(divider);

        divider = this.findCachedViewById(R.id.divider_margin_view);
        Intrinsics.checkExpressionValueIsNotNull(divider, "divider_margin_view");
        ViewExtensionsKt.goneView(divider);
    }

    /**
     * Memoized lookup: one findViewById per id, unless that call returned null, which is looked up
     * again next time.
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
