/*
 * Base for image loaders: each subclass reports whether it can handle a Request and loads it into
 * a Result. Static helpers support a two-pass decode. createBitmapOptions asks for a bounds-only
 * first decode when the request has a target size, and requiresInSampleSize tells the caller a
 * second pass is due. calculateInSampleSize then sets inSampleSize from the measured size and
 * switches bounds-only mode off. Retry hooks default to no replay and no retries, and subclasses
 * can override them.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso.LoadedFrom;

import java.io.IOException;

import static com.squareup.picasso.Utils.checkNotNull;

public abstract class RequestHandler {
    /** Returns true if URI is handleable by this handler. */
    public abstract boolean canHandle(Request data);//能够处理URI？

    /**
     * Loads an image for the given {@link Request}.
     *
     * @param request the data from which the image should be resolved.
     */
    public abstract Result load(Request request, int loadedFrom) throws IOException;

    /**
     * Returns null when the request has no target size, no config and is not purgeable, leaving
     * the decoder on its defaults. requiresInSampleSize treats that null as needing no resize
     * pass.
     */
    static BitmapFactory.Options createBitmapOptions(Request data) {
        final boolean justBounds = data.hasSize();//如果设置了合适的宽高
        final boolean hasConfig = data.config != null;//设置了图片质量
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig || data.purgeable) {
            options = new BitmapFactory.Options();
            // With a target size, the first decode only fills outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = justBounds;
            options.inInputShareable = data.purgeable;//图片数据可共享
            options.inPurgeable = data.purgeable;//图片数据可回收
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    /**
     * These defaults suit handlers whose loads are not repeated: replay is unsupported, the retry
     * count is zero and shouldRetry always returns false.
     */
    boolean supportsReplay() {
        return false;
    }


    /**
     * Returns the current retry count, if retryable. {@code 0} means no retries supported.
     */
    int getRetryCount() {
        return 0;
    }

    /**
     * Whether or not a retryable handler should retry.
     */
    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    static boolean requiresInSampleSize(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options,
                                      Request request) {
        // Reads the dimensions left by the bounds-only decode, so it must run after that decode.
        calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options,
                              request);
    }

    static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height,
                                      BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        // A requested side of 0 leaves that side unconstrained. Example: a 4000x3000 image
        // requested at 1000x1000 gives heightRatio 3 and widthRatio 4. With centerInside, max
        // picks 4, giving 1000x750, which fits inside. Otherwise min picks 3, giving 1333x1000,
        // which covers the target.
        if (height > reqHeight || width > reqWidth) {//需要缩放
            if (reqHeight == 0) {//如果不限制高度
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {//如果不限制宽度
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio)
                                                  : Math.min(heightRatio, widthRatio);
            }
        }
        // Flooring can give 0 when one side is already below the request. BitmapFactory treats any
        // value of 1 or less as no subsampling.
        options.inSampleSize = sampleSize;
        // Clears bounds-only mode so the next decode with these options produces pixels.
        options.inJustDecodeBounds = false;
    }

    /**
     * Carries exactly one of a decoded bitmap or a raw stream, together with where it came from
     * and a rotation value.
     */
    public static final class Result {
        private final LoadedFrom loadedFrom;
        private final Bitmap bitmap;
        private final okio.Source source;
        /**
         * Holds the exifRotation given to the full constructor, returned by getExifOrientation.
         */
        private final int d;

        public Result(Bitmap bitmap, LoadedFrom loadedFrom) {
            // Both public constructors reject a null payload and record a rotation of 0.
            this(checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public Result(okio.Source source, LoadedFrom loadedFrom) {
            this(null, checkNotNull(source, "source == null"), loadedFrom, 0);
        }

        Result(Bitmap bitmap, okio.Source source, LoadedFrom loadedFrom, int exifRotation) {
            // Throws when both or neither of bitmap and source are set, which keeps the two
            // getters mutually exclusive.
            if ((bitmap != null) == (source != null)) {
                throw new AssertionError();
            }
            this.bitmap = bitmap;
            this.source = source;
            this.loadedFrom = checkNotNull(loadedFrom, "loadedFrom == null");
            this.d = exifRotation;
        }

        /** The loaded {@link Bitmap}. Mutually exclusive with {@link #getSource()}. */
        public Bitmap getBitmap() {
            return bitmap;
        }

        /** A stream of image data. Mutually exclusive with {@link #getBitmap()}. */
        public okio.Source getSource() {
            return source;
        }

        public LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }

        int getExifOrientation() {
            return d;
        }
    }

}
