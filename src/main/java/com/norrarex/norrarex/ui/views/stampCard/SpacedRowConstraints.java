/*
 * Spreads a list of views horizontally across an anchor as a ConstraintSet action, the horizontal
 * counterpart of the row-stacking action. An empty list is left alone, one view is tied to the
 * anchor's left and right with the margin, and two or more form a packed horizontal chain with
 * start and end margins.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SpacedRowConstraints extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    final List views;
    final View anchor;
    final int margin;

    @Override
    public Unit invoke(ConstraintSet p1) {
        applyConstraints(p1);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstraintSet set) {

        // Side ids are ConstraintSet constants: 1 is LEFT, 2 is RIGHT, 6 is START and 7 is END.
        switch (views.size()) {
            case 0:
                break;
            case 1:
                // With one view that view is constrained to both sides of the anchor and
                // carries the margin itself.
                set.connect(((View) CollectionsKt.first(views)).getId(), 1, anchor.getId(), 1, margin);
                set.connect(((View) CollectionsKt.first(views)).getId(), 2, anchor.getId(), 2, margin);
                break;
            default:
                List<Integer> ids = new ArrayList<>();
                for (View view : (List<View>) views) {
                    ids.add(view.getId());
                }
                // Chain style 2 is CHAIN_PACKED, so the views sit together as one block between
                // the anchor's left and right edges, separated only by their margins.
                set.createHorizontalChain(anchor.getId(), 1, anchor.getId(), 2, CollectionsKt.toIntArray(ids), null, 2);

                Iterator<View> slotIterator = views.iterator();

                while (slotIterator.hasNext()) {
                    View view = slotIterator.next();
                    set.setMargin(view.getId(), 6, margin);
                    set.setMargin(view.getId(), 7, margin);
                }
        }
    }

    SpacedRowConstraints(List views, View anchor, int margin) {
        super(1);
        this.views = views;
        this.anchor = anchor;
        this.margin = margin;
    }
}
