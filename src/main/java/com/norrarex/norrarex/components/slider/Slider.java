/*
 * Seek bar used as a slide-to-confirm control. A drag may start only on the thumb, and a release
 * above 75 progress notifies a SlideCompleteListener before the bar snaps back to 0. setThumb
 * records the thumb drawable so that onTouchEvent can hit-test its bounds. setSlideListener
 * supplies the listener and the SliderButton passed back to it.
 */
package com.norrarex.norrarex.components.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class Slider extends AppCompatSeekBar {
    /**
     * onTouchEvent tests presses against this drawable's bounds. While it is null, every press is
     * rejected.
     */
    private Drawable thumb;
    private SlideCompleteListener slideListener;
    private SliderButton sliderButton;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    @Override
    public Drawable getThumb() {
        return super.getThumb();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = thumb != null ? thumb.getBounds() : null;
            if (rect != null) {
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    // Once the thumb is grabbed, scrolling parents can no longer take over the
                    // drag. The hold is released on ACTION_UP.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    super.onTouchEvent(event);
                } else {
                    // Returning false on ACTION_DOWN declines the gesture, so a press on the track
                    // does not move the progress.
                    return false;
                }
            } else {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Completion fires only when the bar is released above 75 progress. The release itself
            // is passed to the superclass after that check.
            if (getProgress() > 75) {
                if (slideListener != null) {
                    slideListener.onSlideComplete(sliderButton);
                }
            }
            super.onTouchEvent(event);
            getParent().requestDisallowInterceptTouchEvent(false);
            // Resetting to 0 snaps the thumb back after every release, whether or not completion
            // fired.
            setProgress(0);
        } else {
            super.onTouchEvent(event);
        }
        return true;
    }

    public final void setSlideListener(
            SlideCompleteListener slideListener, SliderButton button) {
        this.slideListener = slideListener;
        this.sliderButton = button;
    }
}
