/*
 * Abstract base for presenters: each attaches itself to a view holder through setListener and
 * reports its DataHolderType through getType.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DataHolderPresenter {
    /**
     * Private, so subclasses can only reach it through the marker constructor below.
     */
    private DataHolderPresenter() {}

    // Constructor used by the subclasses of this sealed hierarchy
    public DataHolderPresenter(DefaultConstructorMarker marker) {
        this();
    }

    public abstract void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder);

    public abstract DataHolderType getType();
}
