/*
 * Shows a title and subtitle from a two-TextView layout, set from XML attributes at construction,
 * and carries those strings through view state save and restore. onSaveInstanceState packs
 * stateTitle, stateSubtitle and the parent's state into a Bundle. onRestoreInstanceState unpacks
 * them and pushes the strings back to the TextViews through setStateTitle and setStateSubtitle.
 * The two state fields change only through those private setters, and only the restore path calls
 * them.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;

import java.util.HashMap;

public final class BarInfoHeader extends ConstraintLayout {
    private String stateTitle;
    private String stateSubtitle;
    public static final BarInfoHeader.Companion Companion = new BarInfoHeader.Companion();
    private HashMap _$_findViewCache;

    /**
     * Records the title for the next save, updates the TextView and asks for a redraw. A null
     * title is stored, but the text stays as it is because setTitle skips nulls.
     */
    private final void setStateTitle(String title) {
        this.stateTitle = title;
        this.setTitle(title);
        this.invalidate();
    }

    private final void setStateSubtitle(String subtitle) {
        this.stateSubtitle = subtitle;
        this.setSubtitle(subtitle);
        this.invalidate();
    }

    public BarInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.comp_bar_info_header, this);
        this.setupAttributes(attrs);
    }

    private final void setupAttributes(AttributeSet set) {
        Context context = this.getContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.BarInfoHeader, 0, 0);

        // The finally block recycles the array even when a lookup or a setter throws.
        try {
            String title = array.getString(R.styleable.BarInfoHeader_bih_title);
            String subtitle = array.getString(R.styleable.BarInfoHeader_bih_subtitle);
            this.setTitle(title);
            this.setSubtitle(subtitle);
        } finally {
            array.recycle();
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // The title is saved under "address" and the subtitle under "prep_time".
        // onRestoreInstanceState reads the same keys, so they must be changed together.
        bundle.putString("address", this.stateTitle);
        bundle.putString("prep_time", this.stateSubtitle);
        bundle.putParcelable("state_bundle", superState);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a Bundle goes to the superclass unchanged. For a Bundle without
        // "state_bundle", the Bundle itself is passed on as the fallback.
        Parcelable superState = state;
        if(state instanceof Bundle) {
            this.setStateTitle(((Bundle)state).getString("address", null));
            this.setStateSubtitle(((Bundle)state).getString("prep_time", null));
            superState = ((Bundle)state).getParcelable("state_bundle");
            if(superState == null) {
                superState = state;
            }
        }

        super.onRestoreInstanceState(superState);
    }

    /**
     * Null leaves the current text in place rather than clearing it.
     */
    public final void setTitle(String title) {
        if(title != null) {
            TextView view = (TextView)this._$_findCachedViewById(R.id.order_location_title_textView);
            view.setText(title);
        }

    }

    public final void setSubtitle(String subtitle) {
        if(subtitle != null) {
            TextView view = (TextView)this._$_findCachedViewById(R.id.order_location_subtitle_textView);
            view.setText(subtitle);
        }

    }

    /**
     * The first lookup for each id goes to findViewById, and later lookups reuse the map entry; a
     * null result is looked up again next time.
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

    public static final class Companion {
        private Companion() {
        }
    }
}
