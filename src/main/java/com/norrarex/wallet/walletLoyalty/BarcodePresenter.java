package com.norrarex.wallet.walletLoyalty;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

/**
 * Turns a loaded code into a bitmap for a QrCodeView.
 */
public interface BarcodePresenter {
    void loadCode(String code);

    void refresh();

    /**
     * size is the square side in pixels; throws when the code can't be encoded.
     */
    Bitmap generateBitmap(String code, int size) throws WriterException;
}
