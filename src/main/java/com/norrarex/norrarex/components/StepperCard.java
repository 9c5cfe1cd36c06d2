/*
 * Combines a top text, an embedded Stepper and an optional bottom button, all inflated from
 * comp_stepper_card. setupAttributes fills in the texts and decides from stepper_item_state
 * whether the bottom button is visible. The public methods forward quantity text, click functions
 * and enabled state to the inner Stepper, or attach a click function to the bottom button. Child
 * views are cached by id in viewCache.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepperCard extends LinearLayout {
    private HashMap viewCache;

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.StepperCard, 0, 0);
        String string2 = obtainStyledAttributes.getString(R.styleable.StepperCard_stepper_top_text);
        String string3 = obtainStyledAttributes.getString(R.styleable.StepperCard_stepper_bottom_text);
        int i = obtainStyledAttributes.getInt(R.styleable.StepperCard_stepper_item_state, 0);
        setTopText(string2);
        setBottomText(string3);
        // The state check runs after setBottomText, so it decides last. With bottom text "Remove"
        // and state 0, setBottomText shows the button and this branch then hides it; only state 1
        // keeps the button visible and underlined.
        if (i == 1) {
            showBottomButton();
        } else {
            AppCompatButton appCompatButton = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
            ViewExtensionsKt.goneView(appCompatButton);
        }
        obtainStyledAttributes.recycle();
    }

    /**
     * Shows and sets the top text only when the attribute is present; null leaves the view as
     * inflated.
     */
    private final void setTopText(String str) {
        if (str != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedViewById(R.id.stepper_card_top_text);
            ViewExtensionsKt.showView(appCompatTextView);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedViewById(R.id.stepper_card_top_text);
            appCompatTextView2.setText(str);
        }
    }

    /**
     * The bottom text is the button's own label. Non-null text shows the button, but
     * setupAttributes may hide it again right afterwards.
     */
    private final void setBottomText(String str) {
        if (str != null) {
            AppCompatButton appCompatButton = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
            ViewExtensionsKt.showView(appCompatButton);
            AppCompatButton appCompatButton2 = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
            appCompatButton2.setText(str);
        }
    }

    /**
     * Click chain: the Stepper's LeftIconClickListener calls this MinusIconAction, which then
     * invokes the given function. The plus hook works the same way through the right button.
     */
    public final void setMinusIconOnClickListener(Function0<Unit> listener) {
        ((Stepper) findCachedViewById(R.id.stepper_card_stepper_control)).setStepperLeftIconOnClickListener(new MinusIconAction(listener));
    }

    public final void setPlusIconOnClickListener(Function0<Unit> listener) {
        ((Stepper) findCachedViewById(R.id.stepper_card_stepper_control)).setStepperRightIconOnClickListener(new PlusIconAction(listener));
    }

    public final void setQuantityText(String str) {
        ((Stepper) findCachedViewById(R.id.stepper_card_stepper_control)).setQuantityText(str);
    }

    /**
     * Visibility and underline are applied together. Because the flag is ORed in, calling this
     * again leaves the paint flags unchanged.
     */
    public final void showBottomButton() {
        AppCompatButton appCompatButton = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
        ViewExtensionsKt.showView(appCompatButton);
        underlineBottomButton();
    }

    private final void underlineBottomButton() {
        AppCompatButton appCompatButton = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
        AppCompatButton appCompatButton2 = (AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button);
        // 8 is the underline text paint flag
        appCompatButton.setPaintFlags(appCompatButton2.getPaintFlags() | 8);
    }

    public final void setBottomButtonOnClickListener(Function0<Unit> listener) {
        ((AppCompatButton) findCachedViewById(R.id.stepper_card_bottom_button)).setOnClickListener(new BottomButtonClickListener(listener));
    }

    public final void setStepperEnabled(boolean z) {
        ((Stepper) findCachedViewById(R.id.stepper_card_stepper_control)).setLeftIconEnabled(z);
    }

    /**
     * States 0 and 1 disable the stepper's left button, and any other value, for example 2,
     * enables it. The right button is not changed.
     */
    public final void setStepperState(int i) {
        if (i == 0 || i == 1) {
            setStepperEnabled(false);
        } else {
            setStepperEnabled(true);
        }
    }

    /**
     * Inflation must come before setupAttributes, since the setters look up children of the
     * inflated layout.
     */
    public StepperCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.comp_stepper_card, this);
        setupAttributes(attributeSet);
    }

    // Looks up a child view by id, caching the result.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A miss, including a previously stored null, falls through to findViewById, and the
        // result is cached.
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
