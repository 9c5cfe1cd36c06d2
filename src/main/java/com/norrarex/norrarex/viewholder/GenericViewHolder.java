/*
 * Base holder that stores a listener and inflates through LayoutViewHolder with no root, so parent
 * layout params are not applied.
 */
package com.norrarex.norrarex.viewholder;

import android.view.ViewGroup;

public abstract class GenericViewHolder<B extends Bindable, V> extends LayoutViewHolder implements BinderProvider<B> {
    private final V listener;

    public GenericViewHolder(int layoutId, ViewGroup parent, V listener) {
        super(layoutId, parent);
        this.listener = listener;
    }
}
