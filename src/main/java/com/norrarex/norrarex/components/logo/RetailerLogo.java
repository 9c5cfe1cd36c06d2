/*
 * Builds a circular logo from an image view and a nested InitialsLogo. The constructor inflates
 * the layout, then reads the rl_size, rl_label and rl_image_background_color attributes. It
 * applies them through setSize, setLabel and setImageViewBackgroundColor. setSize uses the same
 * size-code table as InitialsLogo and passes the raw code on to the nested InitialsLogo, so both
 * get the same diameter. Child views are found through a memoizing findCachedView.
 */
package com.norrarex.norrarex.components.logo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DensityUtils;

import java.util.HashMap;

public final class RetailerLogo extends FrameLayout {
    public static final Companion companion = new Companion();
    /**
     * This holds a color resource id, not a color value; setupAttributes resolves it with
     * ContextCompat.getColor.
     */
    private static final int defaultBackgroundColor = R.color.alligator_primary;
    /**
     * Created on the first findCachedView call, it maps a view id to its child view.
     */
    private HashMap views;

    public RetailerLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.comp_retailer_logo, this);
        setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RetailerLogo,
                0, 0);
        try {
            // A missing size reads as 0, which maps to the default 56dp.
            int logoSize = typedArray.getInt(R.styleable.RetailerLogo_rl_size, 0);
            String retailerLogoText = typedArray.getString(R.styleable.RetailerLogo_rl_label);

            // Without the attribute, the fallback is the color value resolved from the default resource.
            int retailerLogoBackgroundColor =
                    typedArray.getColor(R.styleable.RetailerLogo_rl_image_background_color,
                            ContextCompat.getColor(context, defaultBackgroundColor));

            setSize(logoSize);
            setLabel(retailerLogoText);
            setImageViewBackgroundColor(retailerLogoBackgroundColor);
        } finally {
            typedArray.recycle();
        }
    }

    private final void setImageViewBackgroundColor(int color) {
        ((CircularImageView) findCachedView(R.id.retailer_logo_image)).setBackgroundColor(color);
    }

    public final void setSize(int size) {
        // Size attribute value to logo diameter in dp
        int sizeInPixels = 0;
        // For example, code 4 maps to 48dp, and any code outside 1 to 4 falls back to 56dp.
        switch (size) {
            case 1:
                sizeInPixels = 64;
                break;
            case 2:
                sizeInPixels = 96;
                break;
            case 3:
                sizeInPixels = 40;
                break;
            case 4:
                sizeInPixels = 48;
                break;
            default:
                sizeInPixels = 56;
                break;
        }
        Context context = getContext();
        sizeInPixels = DensityUtils.dpToPx(sizeInPixels, context);
        ((InitialsLogo) findCachedView(R.id.retailer_logo_initials)).setSize(size);
        FrameLayout rootView = (FrameLayout) findCachedView(R.id.retailer_logo_root);
        // The root becomes a square of the computed side. Unlike InitialsLogo, no corner radius is
        // set here.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(sizeInPixels, sizeInPixels));
        ((FrameLayout) findCachedView(R.id.retailer_logo_root)).requestLayout();
    }

    /**
     * Sets the initials label; a null label hides the initials view, otherwise the text is displayed
     */
    public final void setLabel(String text) {
        // initials_logo_root is the id InitialsLogo uses for its card. This lookup therefore
        // reaches into the nested InitialsLogo and toggles that card, not this whole view.
        CardView view = (CardView) findCachedView(R.id.initials_logo_root);
        if (text != null) {
            AppCompatTextView initialsText = view.findViewById(R.id.initials_logo_label);
            initialsText.setText(text);
            ViewExtensionsKt.showView(view);
        } else {
            ViewExtensionsKt.goneView(view);
        }
    }

    public View findCachedView(int resId) {
        if (views == null)
            views = new HashMap();
        View view = (View) this.views.get(resId);
        // Null results are stored but still read as a miss, so an absent id is searched on every
        // call.
        if (view == null) {
            view = this.findViewById(resId);
            this.views.put(resId, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
