/*
 * Common type for binders that an adapter can clear through reset.
 */
package com.norrarex.norrarex.viewholder;

public interface Bindable {
    void reset();
}
