/*
 * Supplies one fixed colour filter to the Pulse / Burst shape of the link-card animation.
 * LinkCardFragment.tintAnimation builds the filter and passes it in. Lottie then calls getValue,
 * which forwards to getFilter.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

// Returns the same tint filter for every frame.
final class BurstCallback<T> implements SimpleLottieValueCallback<ColorFilter> {
    final PorterDuffColorFilter filter;

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frame) {
        return this.getFilter(frame);
    }

    public final PorterDuffColorFilter getFilter(LottieFrameInfo<ColorFilter> frame) {
        return this.filter;
    }

    BurstCallback(PorterDuffColorFilter filter) {
        this.filter = filter;
    }
}
