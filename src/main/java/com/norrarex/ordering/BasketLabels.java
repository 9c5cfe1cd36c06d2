/*
 * Label strings a basket screen needs for its subtotal, menu type and menu total.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface BasketLabels {
  String getSubtotalLabel();

  String getMenuTypeLabel(MenuType menuType);

  String getMenuTotalLabel();
}
