/*
 * Callback fired by Slider when a slide is released past its completion threshold.
 */
package com.norrarex.norrarex.components.slider;

public interface SlideCompleteListener {
    void onSlideComplete(SliderButton sliderButton);
}
