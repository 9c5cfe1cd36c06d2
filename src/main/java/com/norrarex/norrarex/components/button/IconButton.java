/*
 * Builds an icon-only button from comp_icon_button and sizes its single image view from XML
 * attributes. setupAttributes sets the drawable when icon_image_resource is given, then maps
 * icon_size to one of five square sizes. Each size is converted from dp to pixels and applied by
 * replacing the image view's layout params. The size methods and image setters are public, so
 * callers can change them after construction; every call reaches the image view through
 * _$_findCachedViewById.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.context.DensityUtils;

import java.util.HashMap;

public final class IconButton extends LinearLayoutCompat {
    private HashMap _$_findViewCache;

    public IconButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.comp_icon_button, this, true);
        setupAttributes(attributeSet);
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.IconButton, 0, 0);
        int resourceId = typedArray.getResourceId(R.styleable.IconButton_icon_image_resource, -1);
        // icon_size 0 to 4 selects 16, 24, 32, 40 or 48 dp, with 0 as the default. Other values
        // keep the size set in the layout file.
        int iconSize = typedArray.getInt(R.styleable.IconButton_icon_size, 0);
        if (resourceId != -1) {
            setImageResource(resourceId);
        }
        if (iconSize == 0) {
            setSmallIcon();
        } else if (iconSize == 1) {
            setMediumIcon();
        } else if (iconSize == 2) {
            setLargeIcon();
        } else if (iconSize == 3) {
            setExtraLargeIcon();
        } else if (iconSize == 4) {
            setHugeIcon();
        }
        typedArray.recycle();
    }

    /**
     * The icon is square, because width and height both come from dpToPx with the same 16, so they
     * are equal at any screen density. The four methods below follow the same pattern with 24, 32,
     * 40 and 48.
     */
    public final void setSmallIcon() {
        Context widthContext = getContext();
        int width = DensityUtils.dpToPx(16, widthContext);
        Context heightContext = getContext();
        setIconLayoutSize(width, DensityUtils.dpToPx(16, heightContext));
    }

    public final void setMediumIcon() {
        Context widthContext = getContext();
        int width = DensityUtils.dpToPx(24, widthContext);
        Context heightContext = getContext();
        setIconLayoutSize(width, DensityUtils.dpToPx(24, heightContext));
    }

    public final void setLargeIcon() {
        Context widthContext = getContext();
        int width = DensityUtils.dpToPx(32, widthContext);
        Context heightContext = getContext();
        setIconLayoutSize(width, DensityUtils.dpToPx(32, heightContext));
    }

    public final void setExtraLargeIcon() {
        Context widthContext = getContext();
        int width = DensityUtils.dpToPx(40, widthContext);
        Context heightContext = getContext();
        setIconLayoutSize(width, DensityUtils.dpToPx(40, heightContext));
    }

    public final void setHugeIcon() {
        Context widthContext = getContext();
        int width = DensityUtils.dpToPx(48, widthContext);
        Context heightContext = getContext();
        setIconLayoutSize(width, DensityUtils.dpToPx(48, heightContext));
    }

    /**
     * New LinearLayoutCompat params replace the old ones outright, so any margins or gravity set
     * on the image view in the layout file are dropped.
     */
    private final void setIconLayoutSize(int width, int height) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(width, height);
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image);
        appCompatImageView.setLayoutParams(layoutParams);
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).requestLayout();
    }

    /**
     * AppCompatResources is used to load the drawable so that vector resources also work on older
     * platform versions.
     */
    public final void setImageResource(int resourceId) {
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceId));
    }

    public final void setImageDrawable(Drawable drawable) {
        ((AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image)).setImageDrawable(drawable);
    }

    /**
     * Only the image view's enabled flag changes, which affects a state-list drawable on it; this
     * LinearLayoutCompat's own enabled flag is left as it was.
     */
    public final void setIconEnabled(boolean enabled) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.button_round_icon_image);
        appCompatImageView.setEnabled(enabled);
    }

    /**
     * Caches child lookups in a map created on first use. An unresolved id stores null, which
     * counts as a miss on later calls.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
