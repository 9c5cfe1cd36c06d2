/*
 * Turns a list of orders into banner text, returned as a header and body pair.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;

import java.util.List;

import kotlin.Pair;

public interface BannerTextSource {

    public Pair<String, String> buildBannerText(List<OrderListOrder> orders);
}
