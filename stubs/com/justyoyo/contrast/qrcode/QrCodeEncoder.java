// Stand-in for the contrast barcode library's QrCodeEncoder: encodes with ZXing's QR writer into a
// black-on-white square bitmap of the given width.
package com.justyoyo.contrast.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.justyoyo.contrast.EncodeHint;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {

    private final String contents;
    private final int dimension;
    private final Map<EncodeHint, Object> hints;

    public QrCodeEncoder(String contents, int dimension, Map<EncodeHint, Object> hints) {
        this.contents = contents;
        this.dimension = dimension;
        this.hints = hints;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Map.Entry<EncodeHint, Object> hint : hints.entrySet()) {
                zxingHints.put(hint.getKey().toZxing(), hint.getValue());
            }
        }
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, zxingHints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
