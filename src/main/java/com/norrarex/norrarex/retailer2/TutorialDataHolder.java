/*
 * Single shared holder for the tutorial row, tagged DataHolderType.Tutorial and carrying no data;
 * setListener hands it to the binder's handleTutorialData. The private constructor keeps INSTANCE
 * the only instance, and no equals or hashCode is declared here.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDataHolder extends DataHolderPresenter {

    public static final TutorialDataHolder INSTANCE = new TutorialDataHolder();
    private static final DataHolderType type = DataHolderType.Tutorial;

    private TutorialDataHolder() {
        super(null);
    }

    @Override
    public void setListener(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getBinder().handleTutorialData(this);
    }

    @Override
    public DataHolderType getType() {
        return type;
    }
}
