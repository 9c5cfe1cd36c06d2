/*
 * Inflates a two-label table row and styles its left and right TextViews from XML attributes that
 * are read once at construction. The constructor inflates first and then calls setupAttributes, so
 * the label views exist before the setters look them up. The public setters and style methods can
 * also be called later. Each one fetches its TextView through _$_findCachedViewById, which keeps
 * id-to-view lookups in a map that is created on first use.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class AtomTableRow extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public AtomTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before setupAttributes; otherwise the lookups find no label views,
        // and calling setText on the null result throws.
        inflate(context, R.layout.comp_atom_table_row, this);
        this.setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = this.getContext();
        // Attributes missing from the XML fall back to the defaults passed below, which are null
        // labels and option 0, so an unconfigured row gets the default style on both sides.
        TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.AtomTableRow, 0, 0);

        String leftLabel = array.getString(R.styleable.AtomTableRow_left_label);
        String rightLabel = array.getString(R.styleable.AtomTableRow_right_label);
        int leftOption = array.getInt(R.styleable.AtomTableRow_option_left, 0);
        int rightOption = array.getInt(R.styleable.AtomTableRow_option_right, 0);

        this.setLabelLeft(leftLabel);
        this.setLabelRight(rightLabel);

        // option_left: 0 default, 1 dark
        switch(leftOption) {
            case 0:
                this.applyLeftLabelDefaultStyle();
                break;
            case 1:
                this.applyLeftLabelDarkStyle();
        }

        // option_right: 0 default, 1 bold, 2 secondary, 3 hidden
        switch(rightOption) {
            case 0:
                this.applyRightLabelDefaultStyle();
                break;
            case 1:
                this.applyRightLabelBoldStyle();
                break;
            case 2:
                this.applyRightLabelSecondaryStyle();
                break;
            case 3:
                this.hideRightLabel();
        }

        // This runs after every value has been read into locals, because the TypedArray must not
        // be used once it is recycled.
        array.recycle();
    }

    /**
     * Null is passed straight to setText here; BarInfoTableRow filters out nulls before it calls
     * these setters.
     */
    public final void setLabelLeft(String label) {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_left_text);
        view.setText(label);
    }

    public final void setLabelRight(String label) {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_right_text);
        view.setText(label);
    }

    /**
     * The default and dark left styles both use Body_2 and differ only in colour.
     */
    public final void applyLeftLabelDefaultStyle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_left_text);
        TextViewKt.setTextStyle(view, R.style.Body_2);
        TextViewKt.setColour(view, R.color.alligator_grey_dark);
    }

    public final void applyLeftLabelDarkStyle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_left_text);
        TextViewKt.setTextStyle(view, R.style.Body_2);
        TextViewKt.setColour(view, R.color.alligator_grey_darkest);
    }

    public final void applyRightLabelDefaultStyle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_right_text);
        TextViewKt.setTextStyle(view, R.style.Body_2);
        TextViewKt.setColour(view, R.color.alligator_grey_dark);
    }

    /**
     * Only the bold variant switches the text appearance to Body_2_Bold; the other right-label
     * styles keep Body_2 and change only the colour.
     */
    public final void applyRightLabelBoldStyle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_right_text);
        TextViewKt.setTextStyle(view, R.style.Body_2_Bold);
        TextViewKt.setColour(view, R.color.primary);
    }

    public final void applyRightLabelSecondaryStyle() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_right_text);
        TextViewKt.setTextStyle(view, R.style.Body_2);
        TextViewKt.setColour(view, R.color.alligator_secondary);
    }

    public final void hideRightLabel() {
        TextView view = (TextView)this._$_findCachedViewById(R.id.table_row_label_right_text);
        ViewExtensionsKt.goneView(view);
    }

    /**
     * Caches views by id in a map created on first use. For example, the first call with
     * table_row_label_left_text runs findViewById and stores the result, and later calls return
     * the stored view. A null result is stored too, but get returns null for it, so that id is
     * searched again on every call.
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
