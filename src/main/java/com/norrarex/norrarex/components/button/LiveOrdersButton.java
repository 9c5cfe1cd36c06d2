/*
 * Builds a live-orders button from comp_button_live_orders with header text, body text and an
 * optional right icon, all set from XML attributes during construction. setupAttributes reads the
 * attributes inside try/finally, so the TypedArray is recycled even if a setter throws. Clicks on
 * the inner container go through LiveOrdersClickListener, which forwards each one to the supplied
 * callback.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveOrdersButton extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;

    public LiveOrdersButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.comp_button_live_orders, this, true);
        setupAttributes(attributeSet);
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ButtonLiveOrders, 0, 0);
        try {
            String header = typedArray.getString(R.styleable.ButtonLiveOrders_live_orders_header);
            String body = typedArray.getString(R.styleable.ButtonLiveOrders_live_orders_body);
            int resourceId = typedArray.getResourceId(R.styleable.ButtonLiveOrders_live_orders_icon_right, -1);
            // Header and body are set even when null, which clears any text from the layout file.
            // The icon, by contrast, is skipped when absent.
            setHeader(header);
            setBody(body);
            setIconRight(resourceId);
        } finally {
            typedArray.recycle();
        }
    }

    public final void setHeader(String header) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_live_orders_header);
        textView.setText(header);
    }

    public final void setBody(String body) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.button_live_orders_body);
        textView.setText(body);
    }

    /**
     * -1 means the icon attribute was not set. In that case the icon view keeps the visibility
     * from its layout, and it is passed to showView only when a resource is given.
     */
    private final void setIconRight(int resourceId) {
        if (resourceId != -1) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.button_live_orders_icon_right);
            ViewExtensionsKt.showView(imageView);
            ((ImageView) _$_findCachedViewById(R.id.button_live_orders_icon_right)).setImageResource(resourceId);
        }
    }

    public final void setOnLiveOrdersClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_live_orders_container)).setOnClickListener(new LiveOrdersClickListener(listener));
    }

    /**
     * Caches child lookups in a map created on first use; a null result counts as a miss, so the
     * search repeats.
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
