/*
 * Joins the Lifecycle and VoucherActionListener contracts into one type without adding members.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.mvp.Lifecycle;

public interface RetailerContract extends Lifecycle, VoucherActionListener
{
}
