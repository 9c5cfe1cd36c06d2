package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Base of CircularImageView: an image view that subclasses draw in their own shape. */
public abstract class AbstractImageView extends AppCompatImageView {

    public AbstractImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
