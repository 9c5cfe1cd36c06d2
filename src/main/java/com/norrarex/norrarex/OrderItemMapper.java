package com.norrarex.norrarex;

import java.util.List;

/**
 * Maps a list of F to a list of T, one item for each input item, keeping the input order.
 */
public interface OrderItemMapper<F, T> {
    List<T> mapList(List<F> from);
}
