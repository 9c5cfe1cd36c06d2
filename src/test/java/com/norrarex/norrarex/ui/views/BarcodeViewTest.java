/*
 * Draws a voucher's time-based code into a BarcodeView laid out at 300 by 200 and waits until the
 * view is no longer busy. It then reads the view's private bitmap back with ZXing's QR reader. The
 * test passes if the decoded text equals a code the voucher produced just before or just after the
 * drawing.
 */
package com.norrarex.norrarex.ui.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

/** A voucher's redemption code is drawn as a QR code that a till can read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BarcodeViewTest {

    @Test
    public void aVouchersCodeIsDrawnAsAReadableQrCode() throws Exception {
        BarcodeView view = new BarcodeView(RuntimeEnvironment.getApplication());
        // The view is laid out at 300 by 200, and the bitmap is later checked to be 200 by 200,
        // the shorter side.
        view.layout(0, 0, 300, 200);
        OtpConfig voucher = OtpConfig.factory.createVoucher(4711L, 31L, "voucher-seed-0001".getBytes(StandardCharsets.UTF_8));
        // Codes taken before and after drawing bracket the moment the view drew, so the read text
        // may equal either if the time step turns over in between.
        String before = voucher.generate(new Date()).generateCode();

        view.displayCode(voucher);
        // Polls up to 250 times at 20 ms, about 5 seconds, while the view is still busy drawing.
        for (int i = 0; i < 250 && view.isActive(); i++) Thread.sleep(20);
        assertFalse("no code was drawn", view.isActive());
        String after = voucher.generate(new Date()).generateCode();

        // Reflection reads the private field by its name "bitmap", so renaming that field breaks
        // this test.
        Field field = BarcodeView.class.getDeclaredField("bitmap");
        field.setAccessible(true);
        Bitmap qr = (Bitmap) field.get(view);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource takes the ARGB ints from getPixels, HybridBinarizer turns them into
        // black and white, and decode throws if no QR code is found.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        assertTrue(qr.getWidth() == 200 && qr.getHeight() == 200);
        assertTrue(read, Arrays.asList(before, after).contains(read));
        view.onDetachedFromWindow(); // stops the refresh timer
    }
}
