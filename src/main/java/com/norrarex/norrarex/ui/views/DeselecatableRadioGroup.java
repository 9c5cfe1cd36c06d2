/*
 * Radio group whose checked button can be cleared. It registers itself as the group's only real
 * change listener and forwards changes to a listener stored separately.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class DeselecatableRadioGroup extends RadioGroup implements android.widget.RadioGroup.OnCheckedChangeListener {
    private int lastCheckedId;
    private android.widget.RadioGroup.OnCheckedChangeListener checkedListener;

    public final RadioGroup.OnCheckedChangeListener getCheckedListener() {
        return checkedListener;
    }

    public final void setCheckedListener(RadioGroup.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    // Checking the already checked button again clears the selection
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Trace: with id 5 last seen, a second callback for 5 calls check(-1). The group then
        // reports -1, which differs from 5, so lastCheckedId becomes -1 and the stored listener
        // receives -1.
        if (checkedId == this.lastCheckedId) {
            this.lastCheckedId = checkedId;
            this.check(-1);
        } else {
            this.lastCheckedId = checkedId;
            android.widget.RadioGroup.OnCheckedChangeListener listener = this.checkedListener;
            if (listener != null) {
                listener.onCheckedChanged(group, checkedId);
            }
        }
    }

    // Only this view is registered with the RadioGroup; other listeners are notified from onCheckedChanged
    @Override
    public void setOnCheckedChangeListener(android.widget.RadioGroup.OnCheckedChangeListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Any other listener is only stored, so outside code cannot displace this view as the
        // group's registered listener; a null listener fails the parameter check.
        if (Intrinsics.areEqual(listener, this)) {
            super.setOnCheckedChangeListener(listener);
        } else {
            this.checkedListener = listener;
        }
    }

    public DeselecatableRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnCheckedChangeListener(this);

        // -1 is the group's no-selection id, so the first selection of a button differs from it
        // and is forwarded.
        this.lastCheckedId = -1;

    }

    public DeselecatableRadioGroup(Context context) {
        this(context, null);
    }
}
