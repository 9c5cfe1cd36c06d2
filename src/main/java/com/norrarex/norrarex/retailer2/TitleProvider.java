/*
 * Single-method contract supplying a title string.
 */
package com.norrarex.norrarex.retailer2;

public interface TitleProvider {
    String getTitle();
}
