/*
 * Pins one view's top and bottom to the matching edges of an anchor with zero margin. It is
 * packaged as a one-argument Kotlin function over a ConstraintSet, so callers can queue it and
 * apply it later.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlignPairConstraints extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    final View view;
    final View anchor;

    @Override
    public Unit invoke(ConstraintSet p1) {
        applyConstraints(p1);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstraintSet set) {
        // Sides 3 and 4 are ConstraintSet.TOP and ConstraintSet.BOTTOM, so the view takes the
        // anchor's exact vertical extent.
        set.connect(view.getId(), 3, anchor.getId(), 3, 0);
        set.connect(view.getId(), 4, anchor.getId(), 4, 0);
    }

    AlignPairConstraints(View view, View anchor) {
        super(1);
        this.view = view;
        this.anchor = anchor;
    }
}
