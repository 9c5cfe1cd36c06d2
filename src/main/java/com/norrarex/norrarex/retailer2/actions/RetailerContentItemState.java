package com.norrarex.norrarex.retailer2.actions;

/**
 * One item of a retailer's content list; every {@code RetailerContentState} is one.
 */
public interface RetailerContentItemState {
}
