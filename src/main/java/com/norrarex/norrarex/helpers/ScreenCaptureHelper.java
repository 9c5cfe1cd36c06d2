/*
 * Renders a view over a copy of a background bitmap, saves the composite as a JPEG and returns a
 * file Uri to it. captureToUri draws the view at its current size into an ARGB_8888 bitmap and
 * scales it by the given factor. It then draws the scaled image over the background from the top
 * edge and passes the result to getFileForBitmap. Every call writes the same TempImage.jpeg name
 * inside tempDir, so each capture replaces the previous one. The background passed in is recycled
 * and must not be drawn again by the caller.
 */
package com.norrarex.norrarex.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScreenCaptureHelper {
    // Default-argument bridge: bit 3 of the mask means "scale" was omitted and defaults to 1.2
    public static Uri captureToUri$default(
            ScreenCaptureHelper helper, View view, Bitmap background, File tempDir, double scale, int mask, Object unused) {
        // Mask bit 3 (value 8) selects the default scale of 1.2, so a 500-pixel-wide view is drawn
        // 600 pixels wide.
        return helper.captureToUri(view, background, tempDir, (mask & 8) != 0 ? 1.2 : scale);
    }

    @NotNull
    public final Uri captureToUri(
            @NotNull View view, @NotNull Bitmap background, @NotNull File tempDir, double scale) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(background, "background");
        Intrinsics.checkParameterIsNotNull(tempDir, "tempDir");
        // The output canvas takes the background's size and config, so anything drawn beyond those
        // bounds is clipped.
        Bitmap bitmapCombined = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
        // The view must already be laid out. Bitmap.createBitmap throws IllegalArgumentException
        // when the width or height is zero.
        Bitmap bitmapScreen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas screenCanvas = new Canvas(bitmapScreen);
        view.draw(screenCanvas);
        Canvas canvas = new Canvas(bitmapCombined);
        canvas.drawBitmap(background, new Matrix(), (Paint) null);
        Intrinsics.checkExpressionValueIsNotNull(bitmapScreen, "bitmapScreen");
        double measure = (double) bitmapScreen.getWidth();
        double screenMeasure = (double) bitmapScreen.getHeight();
        // The int casts truncate. For example, a 333-pixel width at scale 1.2 gives 399.6, which
        // becomes 399.
        Bitmap scaledScreen = Bitmap.createScaledBitmap(bitmapScreen, (int) (measure * scale), (int) (screenMeasure * scale), false);
        Intrinsics.checkExpressionValueIsNotNull(bitmapCombined, "bitmapCombined");
        measure = (double) bitmapCombined.getWidth();
        screenMeasure = (double) bitmapScreen.getWidth();
        double divisor = 2;
        // centre the scaled screenshot horizontally over the background
        float left = (float) ((measure - screenMeasure * scale) / divisor);
        canvas.drawBitmap(scaledScreen, left, 0.0F, (Paint) null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmapCombined.compress(Bitmap.CompressFormat.JPEG, 100, (OutputStream) stream);
        background.recycle();
        bitmapScreen.recycle();
        Uri uri = Uri.fromFile(getFileForBitmap(bitmapCombined, tempDir));
        return uri;
    }

    /**
     * Creates tempDir if it is missing. createNewFile does nothing when the file already exists,
     * and FileOutputStream then truncates it before the JPEG is written at quality 90. The bitmap
     * is recycled after writing, so the caller receives only the file.
     */
    private final File getFileForBitmap(Bitmap bitmap, File tempDir) {
        try {
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            File file = new File(tempDir.getPath() + File.separator + "TempImage.jpeg");
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, (OutputStream) ostream);
            ostream.close();
            bitmap.recycle();
            return file;
        } catch (Throwable throwable) {
            // checked exceptions propagate unchanged, without a throws clause
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ScreenCaptureHelper() {}
}
