/*
 * Composite slide-to-confirm button: a Slider over a background, with a text label. The
 * constructor inflates the layout, then setupAttributes registers this view as the Slider's change
 * listener. It also applies the sb_* attributes for the text, thumb icon, track drawable and
 * background. During a drag, onProgressChanged fades the label. Completion is reported through
 * setOnSlideCompleteListener, which hands the listener and this button to the Slider.
 */
package com.norrarex.norrarex.components.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;

import java.util.HashMap;

public final class SliderButton extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * These hold drawable resource ids read from the attributes, and -1 marks an absent attribute.
     */
    private Integer backgroundResId;
    private Integer iconResId;
    private Integer imageBackgroundResId;
    private String text;
    private HashMap views;

    public SliderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstraintLayout.inflate(context, R.layout.comp_slider_button, this);
        setupAttributes(attrs);
    }

    public final void setupAttributes(AttributeSet attrs) {
        Slider slider = (Slider) findCachedView(R.id.slider_button_image);
        // If the slider id is not found, no listener is registered and the label never fades.
        if (slider != null) {
            slider.setOnSeekBarChangeListener(this);
        }

        // Obtain a typed array of attributes.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SliderButton,
                0, 0
        );

        try {
            // Extract custom attributes into member variables.
            this.backgroundResId = typedArray.getResourceId(R.styleable.SliderButton_sb_background, -1);
            this.iconResId = typedArray.getResourceId(R.styleable.SliderButton_sb_image_icon, -1);
            this.imageBackgroundResId = typedArray.getResourceId(R.styleable.SliderButton_sb_image_background, -1);
            this.text = typedArray.getString(R.styleable.SliderButton_sb_text);

            // Set values from those custom attributes.
            setText(text);
            if (iconResId != null && iconResId != -1) setImageButton(iconResId);
            if (imageBackgroundResId != null && imageBackgroundResId != -1) setImageBackground(imageBackgroundResId);
            if (backgroundResId != null && backgroundResId != -1) setSliderBackground(backgroundResId);
        } finally {
            typedArray.recycle();
        }
    }

    private final void setText(CharSequence text) {
        ((AppCompatTextView) findCachedView(R.id.slider_button_text)).setText(text);
    }

    private final void setImageButton(@DrawableRes int drawableId) {
        Slider slider = (Slider) findCachedView(R.id.slider_button_image);
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        // An id that resolves to no drawable throws here instead of leaving the Slider without a
        // thumb.
        if (drawable == null) {
            throw new NullPointerException();
        }
        // Going through Slider.setThumb also records the drawable that Slider uses to hit-test
        // presses.
        slider.setThumb(drawable);
    }

    private final void setImageBackground(@DrawableRes int drawableId) {
        Slider slider = (Slider) findCachedView(R.id.slider_button_image);
        slider.setProgressDrawable(ContextCompat.getDrawable(getContext(), drawableId));
    }

    private final void setSliderBackground(@DrawableRes int drawableId) {
        ConstraintLayout background = (ConstraintLayout) findCachedView(R.id.slider_button_background);
        background.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    public final void setOnSlideCompleteListener(SlideCompleteListener slideListener) {
        Slider slider = (Slider) findCachedView(R.id.slider_button_image);
        if (slider != null) {
            // Passing this tells the listener which SliderButton completed. The Slider calls it
            // only on a release above 75 progress.
            slider.setSlideListener(slideListener, this);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AppCompatTextView sliderText = (AppCompatTextView) findCachedView(R.id.slider_button_text);
        if (sliderText != null) {
            // Alpha falls twice as fast as progress: 0 gives 1, 25 gives 0.5 and 50 gives 0, so
            // the label is gone by the halfway point.
            sliderText.setAlpha(1 - (2 * progress) / 100f);
        }
    }

    public View findCachedView(int resId) {
        if (views == null)
            views = new HashMap();
        View view = (View) this.views.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.views.put(resId, view);
        }
        return view;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
