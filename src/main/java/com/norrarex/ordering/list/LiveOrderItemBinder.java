/*
 * View holders implement this to render one LiveOrderListItem at a given list position.
 */
package com.norrarex.ordering.list;

import com.norrarex.ordering.liveOrders.model.LiveOrderListItem;

public interface LiveOrderItemBinder {

    void bind(LiveOrderListItem item, int position);
}
