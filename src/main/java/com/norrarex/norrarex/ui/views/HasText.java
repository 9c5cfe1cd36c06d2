/*
 * Lets a view report whether it currently holds any text.
 */
package com.norrarex.norrarex.ui.views;

public interface HasText {
    boolean hasText();
}
