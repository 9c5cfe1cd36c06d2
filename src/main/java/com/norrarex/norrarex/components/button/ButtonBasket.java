/*
 * Builds a basket button from the comp_button_basket layout and fills its label, quantity and
 * amount text views, first from XML attributes and later through the public setters. The
 * constructor inflates the layout into this view before setupAttributes runs, so
 * _$_findCachedViewById can find the inflated children. The quantity field is shared state:
 * setQuantityLabel, setQuantity and setQuantityAndLabel each write it, and the click listener
 * reads it at click time to decide whether to forward the click. The enabled flag lives on the
 * inner container, which is also the view that receives clicks.
 */
package com.norrarex.norrarex.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonBasket extends ConstraintLayout {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    /**
     * Holds the last quantity passed to a quantity setter and starts at 0, so clicks are ignored
     * until a positive value is set. It is read when a click happens, not when the listener is
     * attached.
     */
    private int quantity;

    public ButtonBasket(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.comp_button_basket, this, true);
        setupAttributes(attributeSet);
    }

    @Override
    public boolean isEnabled() {
        // Reports the inner container's flag rather than this view's own, because setEnabled keeps
        // both in step and the container is the view that takes clicks.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container);
        return constraintLayout.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container);
        // The inner container is a separate child view, so calling only super would leave its
        // enabled flag, and its click handling, unchanged.
        constraintLayout.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    private final void setupAttributes(AttributeSet attributeSet) {
        Context context = getContext();
        // The default style attribute and default style resource are both 0, so values come only
        // from the XML attributes and the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ButtonBasket, 0, 0);
        String label = typedArray.getString(R.styleable.ButtonBasket_label);
        int quantityValue = typedArray.getInt(R.styleable.ButtonBasket_quantity, 0);
        String currency = typedArray.getString(R.styleable.ButtonBasket_total_currency);
        float price = typedArray.getFloat(R.styleable.ButtonBasket_total_price, 0.0f);
        boolean positive = typedArray.getBoolean(R.styleable.ButtonBasket_total_positive, false);
        // option_quantity chooses the display mode: 0 shows the quantity and the label separately,
        // 1 formats the quantity into the label, and 2 shows the label and amount with no
        // quantity. Any other value keeps the result of the three calls just below.
        int option = typedArray.getInt(R.styleable.ButtonBasket_option_quantity, 0);
        // These three calls run for every option. With option 1 and a positive quantity, the
        // separate quantity view is first passed to showView by setQuantityLabel and then to
        // goneView by setQuantityAndLabel.
        setLabel(label);
        setQuantityLabel(quantityValue);
        setAmountPayable(Double.valueOf((double) price), currency, positive);
        if (option == 0) {
            setQuantityLabel(quantityValue);
            setLabel(label);
            setAmountPayable(Double.valueOf((double) price), currency, positive);
        } else if (option == 1) {
            // The label serves as both the format string and the zero-quantity text. For example,
            // label "%d items" with quantity 3 gives "3 items", while quantity 0 shows the raw "%d
            // items".
            setQuantityAndLabel(quantityValue, label, label);
            setAmountPayable(Double.valueOf((double) price), currency, positive);
        } else if (option == 2) {
            setLabel(label);
            setAmountPayable(Double.valueOf((double) price), currency, positive);
        }
        typedArray.recycle();
    }

    public final void setLabel(String label) {
        // A null label, as from an unset attribute, leaves the view and its text untouched.
        if (label != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            ViewExtensionsKt.showView(textView);
            textView.setText(label);
        }
    }

    public final void setQuantityLabel(int quantity) {
        // The field is stored even when nothing is displayed, so a quantity of 0 or less still
        // blocks clicks. The view is not hidden for such values, so an earlier number stays on
        // screen.
        this.quantity = quantity;
        if (quantity > 0) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_quantity_textView);
            ViewExtensionsKt.showView(textView);
            textView.setText(String.valueOf(quantity));
        }
    }

    /**
     * Changes only the value that gates clicks; no view is updated.
     */
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setAmountPayable(Double amount, String currency, boolean positive) {
        // Null, zero and negative amounts skip the update, so the text view keeps its earlier
        // text; hideAmountPayable is the way to remove it.
        if (amount != null && amount.doubleValue() > ((double) 0)) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_amount_payable_textView);
            ViewExtensionsKt.showView(textView);
            // mask 4 leaves the third argument at its default
            textView.setText(CurrencyFormatter.formatCurrency$default(currency, amount.doubleValue(), null, positive, 4, null));
        }
    }

    /**
     * Hides the separate quantity view and puts the count into the label instead. For a positive
     * quantity the label is labelFormat formatted with the quantity, or null when labelFormat is
     * null, which clears the text. Otherwise emptyLabel is shown as given.
     */
    public final void setQuantityAndLabel(int quantity, String labelFormat, String emptyLabel) {
        this.quantity = quantity;
        TextView quantityView = (TextView) _$_findCachedViewById(R.id.order_total_quantity_textView);
        ViewExtensionsKt.goneView(quantityView);
        String formattedLabel = null;
        if (quantity > 0) {
            TextView shownLabelView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            ViewExtensionsKt.showView(shownLabelView);
            TextView labelView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
            if (labelFormat != null) {
                Object[] formatArgs = {Integer.valueOf(quantity)};
                // String.format uses the default locale. A format with no specifier ignores the
                // count, while a specifier that does not accept an Integer, such as %f, throws
                // IllegalFormatConversionException.
                formattedLabel = String.format(labelFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            }
            labelView.setText(formattedLabel);
            return;
        }
        TextView shownLabelView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
        ViewExtensionsKt.showView(shownLabelView);
        TextView labelView = (TextView) _$_findCachedViewById(R.id.order_total_label_textView);
        labelView.setText(emptyLabel);
    }

    public final void hideAmountPayable() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.order_total_amount_payable_textView);
        ViewExtensionsKt.goneView(textView);
    }

    /**
     * The listener replaces any earlier one on the inner container. Because the quantity check
     * runs on each click, the listener can be attached before any quantity is set.
     */
    public final void setOnBasketClickListener(Function0<Unit> listener) {
        ((ConstraintLayout) _$_findCachedViewById(R.id.button_order_total_container)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // clicks only count while the basket holds something
                if (quantity > 0) {
                    listener.invoke();
                }
            }
        });
    }

    /**
     * Looks each child up by id once and keeps it in a map created on first use. An id that
     * findViewById does not resolve is stored as null, which the check below treats as a miss, so
     * that search repeats on each call.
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
