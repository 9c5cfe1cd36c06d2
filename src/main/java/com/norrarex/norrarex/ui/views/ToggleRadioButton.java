/*
 * A radio button that can be unchecked by tapping it again, because toggle flips the checked state
 * instead of only setting it.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class ToggleRadioButton extends AppCompatRadioButton {
    public ToggleRadioButton(Context context) {
        super(context);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
