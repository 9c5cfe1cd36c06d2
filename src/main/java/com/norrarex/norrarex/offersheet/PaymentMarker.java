/*
 * Empty marker interface with no methods or state.
 */
package com.norrarex.norrarex.offersheet;

public interface PaymentMarker {
}
