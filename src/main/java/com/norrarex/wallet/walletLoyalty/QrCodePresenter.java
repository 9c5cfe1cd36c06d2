/*
 * Barcode presenter that remembers the last code and asks a QR view to update its bounds and
 * render that code. generateBitmap encodes a given string into a QR bitmap of the given maximum
 * width, using UTF-8 and zero-margin hints.
 */
package com.norrarex.wallet.walletLoyalty;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.justyoyo.contrast.qrcode.QrCodeEncoder;

import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodePresenter implements BarcodePresenter {

    /**
     * Encoding hints, filled once in the constructor and reused for every bitmap.
     */
    private final Map<com.justyoyo.contrast.EncodeHint, Object> hints = new EnumMap(com.justyoyo.contrast.EncodeHint.class);
    private final QrCodeView view;
    private String code;

    public QrCodePresenter(final QrCodeView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        this.hints.put(com.justyoyo.contrast.EncodeHint.CHARACTER_SET, "UTF-8");
        this.hints.put(com.justyoyo.contrast.EncodeHint.MARGIN, 0);
    }

    @Override
    public void loadCode(final String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.code = code;
        refresh();
    }

    @Override
    public void refresh() {
        // Until loadCode has been called the stored code is null, and refresh does nothing.
        String code = this.code;
        if (code != null) {
            this.view.updateBounds();
            this.view.renderCode(code);
        }
    }

    @Override
    public Bitmap generateBitmap(final String code, final int maxWidth) throws WriterException {
        Intrinsics.checkParameterIsNotNull(code, "code");
        final Bitmap renderCode = new QrCodeEncoder(code, maxWidth, this.hints).encodeAsBitmap();
        // If the encoder returns a null bitmap, this ends in a NullPointerException rather than a
        // null return.
        if (renderCode == null) {
            Intrinsics.throwNpe();
        }
        return renderCode;
    }
}
