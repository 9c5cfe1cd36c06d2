/*
 * Linear layout manager that gives both sides equal padding, so an item of itemWidth sits centred
 * in a viewport of viewportWidth.
 */
package com.norrarex.norrarex.ui.views;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CenteredLayoutManager extends LinearLayoutManager {
  private int viewportWidth;
  
  private int itemWidth;
  
  @Override
  public int getPaddingLeft() {
    // Example: viewport 1080 and item 600 give 540 - 300 = 240 px on each side.
    return Math.round(this.viewportWidth / 2.0F - this.itemWidth / 2.0F);
  }
  
  @Override
  public int getPaddingRight() {
    return getPaddingLeft();
  }
  
  protected CenteredLayoutManager() {
    super(null);
  }
}
