/*
 * Base holder for list rows: inflates the layout via ParentViewHolder and keeps the listener,
 * typed by V, readable through getListener.
 */
package com.norrarex.norrarex.viewholder;

import android.view.ViewGroup;

public abstract class ListenerViewHolder<B extends Bindable, V> extends ParentViewHolder implements BinderProvider<B> {
    private final V listener;

    public V getListener() {
        return listener;
    }

    public ListenerViewHolder(int layoutId, ViewGroup parent, V listener) {
        super(layoutId, parent);
        this.listener = listener;
    }
}
