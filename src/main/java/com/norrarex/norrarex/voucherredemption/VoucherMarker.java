/*
 * Empty marker interface; it declares no methods and adds no behavior.
 */
package com.norrarex.norrarex.voucherredemption;

public interface VoucherMarker {
}
