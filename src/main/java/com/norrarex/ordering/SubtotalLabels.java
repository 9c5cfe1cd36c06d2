/*
 * Subtotal and menu type label strings for display.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface SubtotalLabels {
  String getSubtotalLabel();

  String getMenuTypeLabel(MenuType menuType);
}
