/*
 * Supplies one fixed colour integer to a Lottie value callback, ignoring the frame information, so
 * every frame of the tinted property gets the colour given at construction.
 */
package com.norrarex.norrarex.ui.activities;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

final class ColorCallback<T> implements SimpleLottieValueCallback<Integer> {
    final int colour;

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return getColor(frameInfo);
    }

    public final int getColor(LottieFrameInfo<Integer> frameInfo) {
        return colour;
    }

    ColorCallback(int colour) {
        this.colour = colour;
    }
}
