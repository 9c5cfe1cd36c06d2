/*
 * Builds a full-width button from comp_button_full_width, with a text label, an optional left icon
 * and a progress bar inside one inner container that takes clicks and carries the enabled flag.
 * setupAttributes applies attributes in a fixed order: text, style background, loading state, text
 * colour, left icon, then a custom background. Loading and enabled state are tied together:
 * showLoading swaps the label for the progress bar and disables the container, and hideLoading
 * reverses both. Clicks on the container are forwarded to a callback through
 * ButtonFullWidthClickListener.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonFullWidth extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public ButtonFullWidth(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.comp_button_full_width, this, true);
        setupAttributes(attributeSet);
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ButtonFullWidth, 0, 0);
        String buttonText = typedArray.getString(R.styleable.ButtonFullWidth_button_text);
        int buttonStyle = typedArray.getInt(R.styleable.ButtonFullWidth_button_style, 0);
        // loading_state defaults to false, so when it is unset the constructor calls hideLoading,
        // which also enables the container.
        boolean loading = typedArray.getBoolean(R.styleable.ButtonFullWidth_loading_state, false);
        setButtonText(buttonText);
        // -1 marks a resource attribute that was not set. Each of the three resources is applied
        // only when present.
        int textColorId = typedArray.getResourceId(R.styleable.ButtonFullWidth_button_text_color, -1);
        int leftDrawableId = typedArray.getResourceId(R.styleable.ButtonFullWidth_button_left_drawable, -1);
        int backgroundId = typedArray.getResourceId(R.styleable.ButtonFullWidth_button_background_drawable, -1);
        // button_style 0, the default, gives the secondary selector, 1 gives grey and 2 gives lite
        // grey. Any other value keeps the layout's own background.
        if (buttonStyle != 0) {
            if (buttonStyle == 1) {
                setGreyStyle();
            } else if (buttonStyle == 2) {
                setLiteGreyStyle();
            }
        } else {
            setSecondaryStyle();
        }
        // Runs after the style is chosen, so a loading button starts disabled. A later
        // enableButton call would re-enable it while the progress bar is still shown.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
        if (textColorId != -1) {
            setButtonTextColourResource(textColorId);
        }
        if (leftDrawableId != -1) {
            setButtonDrawableLeft(leftDrawableId);
        }
        // Applied last, so a custom background drawable replaces the one chosen by button_style.
        if (backgroundId != -1) {
            setBackground(backgroundId);
        }
        typedArray.recycle();
    }

    /**
     * The listener is set on the inner container, which does not deliver clicks while disabled, so
     * the callback is not invoked during loading.
     */
    public final void setOnButtonClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout)).setOnClickListener(new ButtonFullWidthClickListener(listener));
    }

    private final void setSecondaryStyle() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_secondary));
    }

    private final void setGreyStyle() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_grey_litests));
    }

    private final void setLiteGreyStyle() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_selector_grey_lite));
    }

    /**
     * These methods act on the inner container, not on this view, so calling View.setEnabled on
     * the ButtonFullWidth itself does not change click handling.
     */
    public final void enableButton() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setEnabled(true);
    }

    public final void disableButton() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        constraintLayout.setEnabled(false);
    }

    public final boolean isButtonEnabled() {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        return constraintLayout.isEnabled();
    }

    /**
     * Shows the progress bar, hides the text and disables the container, so taps do not reach the
     * callback until hideLoading or enableButton is called.
     */
    public final void showLoading() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.full_width_loading_bar);
        ViewExtensionsKt.showView(progressBar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
        ViewExtensionsKt.goneView(appCompatTextView);
        disableButton();
    }

    public final void hideLoading() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.full_width_loading_bar);
        ViewExtensionsKt.goneView(progressBar);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
        ViewExtensionsKt.showView(appCompatTextView);
        enableButton();
    }

    public final void setButtonText(String text) {
        // A null text, as from an unset attribute, keeps the text from the layout.
        if (text != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.full_width_text);
            appCompatTextView.setText(text);
        }
    }

    /**
     * colorId must name a colour resource; ContextCompat.getColor throws
     * Resources.NotFoundException for an id it cannot resolve.
     */
    private final void setButtonTextColourResource(int colorId) {
        ((AppCompatTextView) _$_findCachedViewById(R.id.full_width_text)).setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * The icon is set as the image view's background rather than its image source, so it is drawn
     * stretched to the view's bounds.
     */
    private final void setButtonDrawableLeft(int drawableId) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(R.id.full_width_icon);
        ViewExtensionsKt.showView(appCompatImageView);
        AppCompatImageView iconView = (AppCompatImageView) _$_findCachedViewById(R.id.full_width_icon);
        Context context = iconView.getContext();
        iconView.setBackground(ContextExtensionsKt.getDrawableCompat(context, drawableId));
    }

    /**
     * Private overload taking a drawable resource id. It sets the inner container's background,
     * not this view's, and is separate from View.setBackground(Drawable).
     */
    private final void setBackground(int drawableId) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_full_width_layout);
        Context context = getContext();
        constraintLayout.setBackground(ContextExtensionsKt.getDrawableCompat(context, drawableId));
    }

    /**
     * Caches child lookups in a map created on first use. A null result from findViewById is
     * stored but counts as a miss, so that search repeats on each call.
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
