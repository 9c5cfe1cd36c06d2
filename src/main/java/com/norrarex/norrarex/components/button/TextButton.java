/*
 * Builds an underlined text button from comp_text_button, whose label takes its text, text style
 * and vertical margins from XML attributes. setupAttributes applies the size first and the label
 * second inside try/finally, so the TypedArray is recycled even when a step throws. setUpLabel
 * applies underlineFullText after each text change, while setText alone skips that step. Clicks
 * are registered on the root container through TextButtonClickListener.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextButton extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    /**
     * These are the text appearance resources used by setSize: Body_2 for size 0 and Body for size
     * 1.
     */
    private static final int bodyStyle = R.style.Body;
    private static final int largeBodyStyle = R.style.Body_2;
    private HashMap _$_findViewCache;

    public TextButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.comp_text_button, this, true);
        setupAttributes(attributeSet);
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TextButton, 0, 0);
        try {
            String label = typedArray.getString(R.styleable.TextButton_tb_label);
            // tb_size defaults to 0, the large variant. Values other than 0 and 1 keep the margins
            // and style from the layout.
            setSize(typedArray.getInt(R.styleable.TextButton_tb_size, 0));
            setUpLabel(label);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Both sizes set the same bottom margin and differ only in top margin and text style. The
     * margins are pixel values read from dimension resources.
     */
    private final void setSize(int size) {
        if (size == 0) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            // mask 5 leaves the left and right margins at their defaults
            ViewExtensionsKt.setMargins$default(appCompatTextView, (Integer) null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_top_large)), (Integer) null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_bottom)), 5, (Object) null);
            AppCompatTextView labelView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            TextViewKt.setTextStyle((TextView) labelView, largeBodyStyle);
        } else if (size == 1) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            ViewExtensionsKt.setMargins$default(appCompatTextView, (Integer) null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_top_small)), (Integer) null, Integer.valueOf(getPixelSize(R.dimen.text_button_margin_bottom)), 5, (Object) null);
            AppCompatTextView labelView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
            TextViewKt.setTextStyle((TextView) labelView, bodyStyle);
        }
    }

    /**
     * Underlining is applied after the text is set, so it covers the new string; a null label is
     * passed on to setText unchanged.
     */
    public final void setUpLabel(String label) {
        setText(label);
        applyLabelStyle();
    }

    public final void setText(String text) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
        appCompatTextView.setText(text);
    }

    private final void applyLabelStyle() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.text_button_label);
        TextViewKt.underlineFullText((TextView) appCompatTextView);
    }

    public final void setOnTextButtonClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.text_button_label_root)).setOnClickListener(new TextButtonClickListener(listener));
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels and keeps a nonzero size at one
     * pixel or more.
     */
    private final int getPixelSize(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Caches child lookups in a map created on first use. An id that findViewById cannot resolve
     * is stored as null and looked up again on each call.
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

    public static final class Companion {
        private Companion() {
        }
    }
}
