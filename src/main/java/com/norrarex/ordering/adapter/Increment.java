/*
 * Click handler for a stepper card's plus icon, run as a Kotlin Function0. Each tap raises the
 * adapter's shared quantity by one, then refreshes the card's stepper state and quantity text from
 * the new value.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.norrarex.components.StepperCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Increment extends Lambda<Unit> implements Function0<Unit> {
    final MenuItemDetailAdapter adapter;
    final StepperCard stepperCard;

    /**
     * There is no upper bound here; from 2 the quantity becomes 3 and the card shows "3". The
     * state is set before the text, in the same order Decrement uses.
     */
    public final void increment() {
        MenuItemDetailAdapter menuItemDetailAdapter = this.adapter;
        MenuItemDetailAdapter.setQuantity(menuItemDetailAdapter, MenuItemDetailAdapter.getQuantity(menuItemDetailAdapter) + 1);
        this.stepperCard.setStepperState(MenuItemDetailAdapter.getQuantity(this.adapter));
        this.stepperCard.setQuantityText(String.valueOf(MenuItemDetailAdapter.getQuantity(this.adapter)));
        MenuItemDetailAdapter.getMenuItemFragmentInterface(this.adapter).removeOptionAt(MenuItemDetailAdapter.getQuantity(this.adapter));
    }

    Increment(StepperCard stepperCard, MenuItemDetailAdapter menuItemDetailAdapter) {
        // The 0 is the lambda's arity, matching Function0's zero parameters.
        super(0);
        this.stepperCard = stepperCard;
        this.adapter = menuItemDetailAdapter;
    }

    @Override
    public Unit invoke() {
        increment();
        return Unit.INSTANCE;
    }
}
