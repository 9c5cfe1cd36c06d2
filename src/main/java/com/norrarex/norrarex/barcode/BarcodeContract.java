/*
 * Declares the two sides of the barcode screen: a presenter that holds a one-time-code generator,
 * drives a periodic refresh and renders codes into bitmaps, and a view that displays tokens.
 */
package com.norrarex.norrarex.barcode;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.norrarex.norrarex.utils.totp.OtpConfig;
import com.norrarex.norrarex.utils.totp.OtpToken;

public interface BarcodeContract {

    interface Presenter {
        void setCodeGenerator(OtpConfig otpConfig);

        boolean isRunning();

        void stopRefresh();

        void startRefresh();

        android.graphics.Bitmap renderBarcode(String code, int size) throws WriterException;
    }

    interface View2 {
        boolean isActive();

        void stopRefresh();

        void showCode(OtpToken otpToken);

        void showLoading();
    }
}
