/*
 * Wraps a nested AtomTableRow and fills its two labels from XML attributes read at construction.
 * The constructor inflates the layout before setupAttributes, so the nested row can be found by
 * id. Both setters forward non-null text to the row's setLabelLeft and setLabelRight.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;

import java.util.HashMap;

public final class BarInfoTableRow extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public BarInfoTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.comp_bar_info_table_row, this);
        this.setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = this.getContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.BarInfoTableRow, 0, 0);
        String rightLabel;
        // A missing attribute gives null, which the setters ignore, so the nested row keeps
        // whatever labels its own XML gave it.
        String leftLabel = array.getString(R.styleable.BarInfoTableRow_bar_info_left_label);
        rightLabel = array.getString(R.styleable.BarInfoTableRow_bar_info_right_label);
        this.setLeftLabel(leftLabel);
        this.setRightLabel(rightLabel);
        array.recycle();
    }

    public final void setLeftLabel(String label) {
        if(label != null) {
            ((AtomTableRow)this._$_findCachedViewById(R.id.bar_info_atom_table_row)).setLabelLeft(label);
        }

    }

    public final void setRightLabel(String label) {
        if(label != null) {
            ((AtomTableRow)this._$_findCachedViewById(R.id.bar_info_atom_table_row)).setLabelRight(label);
        }

    }

    /**
     * Only bar_info_atom_table_row is fetched here, so after the first successful lookup every
     * later call reuses the cached row.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
