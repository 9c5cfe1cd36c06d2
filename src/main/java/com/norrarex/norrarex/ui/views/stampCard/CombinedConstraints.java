/*
 * Merges several ConstraintSet actions into one. Invoking it runs the spaced-row action, then the
 * aligned-row action, then each per-stamp action in list order, all against the same set.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CombinedConstraints extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    final Function1 spacedRowAction;
    final Function1 alignRowAction;
    final List rowActions;

    @Override
    public Unit invoke(ConstraintSet p1) {
        applyConstraints(p1);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstraintSet set) {
        // Order matters when two actions connect the same side of the same view, because a later
        // connect replaces the earlier one for that side.
        Iterator iterator = CollectionsKt.plus(CollectionsKt.listOf(new Function1[]{
                spacedRowAction, alignRowAction
        }), rowActions).iterator();
        while (iterator.hasNext()) {
            Function1 action = (Function1) iterator.next();
            action.invoke(set);
        }
    }

    CombinedConstraints(Function1 spacedRowAction, Function1 alignRowAction, List rowActions) {
        super(1);
        this.spacedRowAction = spacedRowAction;
        this.alignRowAction = alignRowAction;
        this.rowActions = rowActions;
    }
}
