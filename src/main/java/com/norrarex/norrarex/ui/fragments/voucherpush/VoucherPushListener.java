/*
 * Host activity callback that is given the voucher id when the push dialog's card is tapped.
 */
package com.norrarex.norrarex.ui.fragments.voucherpush;

public interface VoucherPushListener {
    void onPushDismissed(long retailerId);
}
