/*
 * Popular-tag label, icon and colour for menu items.
 */
package com.norrarex.ordering;

import com.norrarex.lib.io.model.yoyo.Tag;

public interface TagStyleProvider {
  String getPopularLabel(Tag tag);
  Integer getPopularIcon(Tag tag);
  int getPopularColor();
}
