/*
 * Draws a circular card with a text label, sized from a small set of size codes. The constructor
 * inflates the layout and then reads the il_size and il_label XML attributes, passing them to
 * setSize and setLabel. setSize resizes the card and picks the text size from the same code, while
 * setLabel shows or hides the card. Child views are fetched through findCachedView, which memoizes
 * lookups by id.
 */
package com.norrarex.norrarex.components.logo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.TextStyleUtils;
import com.norrarex.norrarex.utils.context.DensityUtils;

import java.util.HashMap;

public final class InitialsLogo extends FrameLayout {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public InitialsLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children here. It must run before
        // setupAttributes, because the setters look up those children.
        FrameLayout.inflate(context, R.layout.comp_initials_logo, this);
        setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InitialsLogo,
                0, 0);
        try {
            // An absent size attribute reads as 0, which falls to the default cases: 56dp diameter
            // and 20sp text.
            int size = typedArray.getInt(R.styleable.InitialsLogo_il_size, 0);
            String label = typedArray.getString(R.styleable.InitialsLogo_il_label);
            setSize(size);
            setLabel(label);
        } finally {
            // Recycling in finally releases the typed array even if a setter throws.
            typedArray.recycle();
        }
    }

    public final void setSize(int size) {
        applySize(size);
        setTextSize(size);
    }

    private final void applySize(int size) {
        // Size attribute value to logo diameter in dp
        int sizeInPixels = 0;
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
        CardView rootView = (CardView) findCachedView(R.id.initials_logo_root);
        // New layout params replace the card's width and height with a square of the computed
        // side.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(sizeInPixels, sizeInPixels));
        // A radius of half the side turns the square card into a circle. Integer division drops an
        // odd pixel, so 113px gives a radius of 56.
        rootView.setRadius(sizeInPixels / 2);
        rootView.requestLayout();
    }

    private final void setTextSize(int size) {
        AppCompatTextView initialsText = (AppCompatTextView) findCachedView(R.id.initials_logo_label);
        float textSize = 0;
        switch (size) {
            case 2:
                textSize = 42;
                break;
            default:
                textSize = 20;
                break;
        }
        // Only size code 2 gets the larger 42sp text; every other code gets 20sp.
        initialsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public final void setLabel(String label) {
        CardView view = (CardView) findCachedView(R.id.initials_logo_root);
        // A null label hides the whole card with goneView. Any non-null string shows it, including
        // an empty one.
        if (label != null) {
            AppCompatTextView initialsText = view.findViewById(R.id.initials_logo_label);
            initialsText.setText(label);
            ViewExtensionsKt.showView(view);
        } else {
            ViewExtensionsKt.goneView(view);
        }
    }

    public final void setLabelFromFullText(String fullText) {
        // Whatever getInitials returns goes through setLabel's null check, so a null result hides
        // the card.
        String label = TextStyleUtils.getInitials(fullText);
        setLabel(label);
    }

    /**
     * Created on the first findCachedView call, it maps a view id to its child view.
     */
    private HashMap views;

    public View findCachedView(int resId) {
        if (views == null)
            views = new HashMap();
        View view = (View) this.views.get(resId);
        // A lookup that finds nothing stores null, which the next call reads as a miss, so a
        // missing id is searched again each time.
        if (view == null) {
            view = this.findViewById(resId);
            this.views.put(resId, view);
        }
        return view;
    }
}
