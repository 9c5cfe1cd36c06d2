/*
 * Single-method callback for reporting a dismissal; the caller decides when it fires.
 */
package com.norrarex.norrarex.offersheet;

public interface PaymentDismissListener {
    void onDismiss();
}
