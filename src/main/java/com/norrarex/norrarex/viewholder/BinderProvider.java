/*
 * Lets a view holder expose its binder, typed by T, to the adapter.
 */
package com.norrarex.norrarex.viewholder;

public interface BinderProvider<T extends Bindable> {
    T getBinder();
}
