/*
 * Stacks a list of views vertically inside an anchor as a ConstraintSet action. An empty list gets
 * no connections, a single view is pinned to the anchor's top and bottom, and two or more form a
 * packed vertical chain between the anchor's top and bottom. Every view then gets the same top and
 * bottom margin.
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

final class AlignRowConstraints extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    final List views;
    final View anchor;
    final int margin;

    @Override
    public Unit invoke(ConstraintSet p1) {
        applyConstraints(p1);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstraintSet set) {
        switch (views.size()) {
            case 0:
                break;
            case 1: {
                View view = (View) CollectionsKt.first(views);
                set.connect(view.getId(), 3, anchor.getId(), 3, 0);
                set.connect(view.getId(), 4, anchor.getId(), 4, 0);
                break;
            }
            default: {
                List<Integer> ids = new ArrayList<>();
                for (View view : (List<View>) views) {
                    ids.add(view.getId());
                }
                // Style 2 is CHAIN_PACKED and null weights leave sizes alone, so the views sit
                // together as one block between the anchor's edges; three views become one stacked
                // group rather than spreading out.
                set.createVerticalChain(anchor.getId(), 3, anchor.getId(), 4, CollectionsKt.toIntArray(ids), null, 2);
                break;
            }
        }

        // This runs for every list size, including the single view, so the margin applies whether
        // a view is chained or connected directly.
        Iterator<View> rowIterator = views.iterator();
        while (rowIterator.hasNext()) {
            View view = rowIterator.next();
            set.setMargin(view.getId(), 3, margin);
            set.setMargin(view.getId(), 4, margin);
        }
    }

    AlignRowConstraints(List views, View anchor, int margin) {
        super(1);
        this.views = views;
        this.anchor = anchor;
        this.margin = margin;
    }
}
