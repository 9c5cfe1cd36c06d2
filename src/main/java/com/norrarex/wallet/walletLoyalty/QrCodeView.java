/*
 * View-side contract for rendering a code string and recomputing its drawing bounds.
 */
package com.norrarex.wallet.walletLoyalty;

public interface QrCodeView {
    void renderCode(String code);

    void updateBounds();
}
