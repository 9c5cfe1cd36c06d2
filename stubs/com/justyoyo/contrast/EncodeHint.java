// Stand-in for the contrast barcode library's EncodeHint: the encoding hints the app sets, each
// the ZXing hint it stands for.
package com.justyoyo.contrast;

import com.google.zxing.EncodeHintType;

public enum EncodeHint {
    CHARACTER_SET(EncodeHintType.CHARACTER_SET),
    MARGIN(EncodeHintType.MARGIN);

    private final EncodeHintType zxingHint;

    EncodeHint(EncodeHintType zxingHint) {
        this.zxingHint = zxingHint;
    }

    public EncodeHintType toZxing() {
        return zxingHint;
    }
}
