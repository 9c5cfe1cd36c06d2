package com.norrarex.wallet.walletLoyalty;

/**
 * Lets a barcode presenter push a code and recompute bounds.
 */
public interface BarcodeView2 {
    void renderCode(String code);

    void updateBounds();
}
