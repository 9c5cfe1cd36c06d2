/*
 * Provides a quantity control inflated from comp_stepper: a text between a left and a right
 * IconButton. The constructor inflates the layout first and then applies the optional
 * stepper_quantity attribute. Callers attach a click function to each button and can enable or
 * disable the left one. Child views are reached through findCachedViewById, which caches them by
 * id.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.IconButton;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Stepper extends LinearLayout {
    private HashMap viewCache;

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.Stepper, 0, 0);
        // An absent attribute yields null, which setQuantityText ignores, so the layout's text
        // stays.
        setQuantityText(obtainStyledAttributes.getString(R.styleable.Stepper_stepper_quantity));
        obtainStyledAttributes.recycle();
    }

    /**
     * Null keeps the current text; StepperCard forwards its own quantity text here unchanged.
     */
    public final void setQuantityText(String str) {
        if (str != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedViewById(R.id.stepper_quantity_text);
            appCompatTextView.setText(str);
        }
    }

    /**
     * Each call wraps the function in a new click listener and replaces the button's previous one.
     */
    public final void setStepperLeftIconOnClickListener(Function0<Unit> listener) {
        ((IconButton) findCachedViewById(R.id.stepper_left_image)).setOnClickListener(new LeftIconClickListener(listener));
    }

    public final void setStepperRightIconOnClickListener(Function0<Unit> listener) {
        ((IconButton) findCachedViewById(R.id.stepper_right_image)).setOnClickListener(new RightIconClickListener(listener));
    }

    /**
     * Delegates to IconButton.setIconEnabled on the left button only.
     */
    public final void setLeftIconEnabled(boolean z) {
        ((IconButton) findCachedViewById(R.id.stepper_left_image)).setIconEnabled(z);
    }

    public Stepper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.comp_stepper, this);
        setupAttributes(attributeSet);
    }

    // Looks up a child view by id, caching the result.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored but reads back as a miss, so the view is looked up again next
        // time.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
