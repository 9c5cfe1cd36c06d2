/*
 * Custom ConstraintLayout that inflates comp_atom_image, an image container holding an icon and a
 * CircularImageView, and optionally sets its icon from the image_resource attribute. setLeftIcon
 * and setIconWithBackground both treat -1 as no icon and then hide the container and the circle.
 * Child views come from a per-id cache built on first lookup.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AtomImage extends ConstraintLayout {

    /**
     * Caches id-to-view lookups; it is created on first use.
     */
    private HashMap viewCache;

    public AtomImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");

        // The layout is inflated before attributes are applied, because setLeftIcon needs the
        // children.
        ConstraintLayout.inflate(context, R.layout.comp_atom_image, this);
        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AtomImage,
                0, 0);

        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.theme.obtainStyl\u2026           0, 0\n        )");
        // -1 is the missing-attribute default; then setLeftIcon is not called and the inflated
        // visibility stays.
        int imageRes = typedArray.getResourceId(R.styleable.AtomImage_image_resource, -1);

        if (imageRes != -1) {
            setLeftIcon(imageRes);
        }

        typedArray.recycle();
    }

    /**
     * A real icon shows the container and sets the icon but leaves the circle's visibility as it
     * was, for example still visible after setIconWithBackground; -1 hides both the container and
     * the circle.
     */
    public final void setLeftIcon(int icon) {
        if (icon != -1) {
            ConstraintLayout atom_image_layout = (ConstraintLayout) findCachedViewById(R.id.atom_image_layout);
            Intrinsics.checkExpressionValueIsNotNull(atom_image_layout, "atom_image_layout");
            ViewExtensionsKt.showView(atom_image_layout);
            ((AppCompatImageView) findCachedViewById(R.id.atom_icon)).setImageResource(icon);
        } else {
            ConstraintLayout atom_image_layout = (ConstraintLayout) findCachedViewById(R.id.atom_image_layout);
            Intrinsics.checkExpressionValueIsNotNull(atom_image_layout, "atom_image_layout");
            ViewExtensionsKt.goneView(atom_image_layout);
            CircularImageView atom_circular_image = (CircularImageView) findCachedViewById(R.id.atom_circular_image);
            Intrinsics.checkExpressionValueIsNotNull(atom_circular_image, "atom_circular_image");
            ViewExtensionsKt.goneView(atom_circular_image);
        }
    }

    /**
     * colorVal goes through ViewExtensionsKt.getColor with this view before it becomes the
     * circle's background; an icon of -1 hides the container and the circle and ignores colorVal.
     */
    public final void setIconWithBackground(int icon, int colorVal) {
        if (icon != -1) {

            ConstraintLayout atom_image_layout = (ConstraintLayout) findCachedViewById(R.id.atom_image_layout);
            Intrinsics.checkExpressionValueIsNotNull(atom_image_layout, "atom_image_layout");
            ViewExtensionsKt.showView(atom_image_layout);

            CircularImageView atom_circular_image = (CircularImageView) findCachedViewById(R.id.atom_circular_image);
            Intrinsics.checkExpressionValueIsNotNull(atom_circular_image, "atom_circular_image");
            // Only this method shows the circle; setLeftIcon never does.
            ViewExtensionsKt.showView(atom_circular_image);
            ((CircularImageView) this.findCachedViewById(R.id.atom_circular_image)).setBackgroundColor(ViewExtensionsKt.getColor(this, colorVal));
            ((AppCompatImageView) this.findCachedViewById(R.id.atom_icon)).setImageResource(icon);
        } else {
            ConstraintLayout atom_image_layout = (ConstraintLayout) this.findCachedViewById(R.id.atom_image_layout);
            Intrinsics.checkExpressionValueIsNotNull(atom_image_layout, "atom_image_layout");
            ViewExtensionsKt.goneView(atom_image_layout);
            CircularImageView atom_circular_image = (CircularImageView) this.findCachedViewById(R.id.atom_circular_image);
            Intrinsics.checkExpressionValueIsNotNull(atom_circular_image, "atom_circular_image");
            ViewExtensionsKt.goneView(atom_circular_image);

            atom_circular_image = (CircularImageView) this.findCachedViewById(R.id.atom_circular_image);
            Intrinsics.checkExpressionValueIsNotNull(atom_circular_image, "atom_circular_image");
            ViewExtensionsKt.goneView(atom_circular_image);
        }
    }

    /**
     * Creates the map on the first call and keeps each id's findViewById result; a stored null is
     * looked up again.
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
