/*
 * Supplies one fixed colour filter to the Pulse / Green Fill 2 ellipse of the link-card animation.
 * LinkCardFragment.tintAnimation passes in the filter it shares with the other two callbacks. Each
 * getValue call from Lottie forwards to getFilter.
 */
package com.norrarex.wallet.linkcard;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

// Returns the same tint filter for every frame.
final class PulseFillTwoCallback<T> implements SimpleLottieValueCallback<ColorFilter> {
    final PorterDuffColorFilter filter;

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frame) {
        return this.getFilter(frame);
    }

    public final PorterDuffColorFilter getFilter(LottieFrameInfo<ColorFilter> frame) {
        return this.filter;
    }

    PulseFillTwoCallback(PorterDuffColorFilter filter) {
        this.filter = filter;
    }
}
