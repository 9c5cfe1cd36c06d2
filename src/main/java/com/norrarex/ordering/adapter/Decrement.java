/*
 * Click handler for a stepper card's minus icon, run as a Kotlin Function0 with no arguments. It
 * lowers the adapter's shared quantity by one, keeps it at 1 or above, and then pushes the new
 * value to the stepper card and the options view.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.norrarex.components.StepperCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Decrement extends Lambda<Unit> implements Function0<Unit> {
    final MenuItemDetailAdapter adapter;
    final StepperCard stepperCard;

    /**
     * The guard makes a tap at quantity 1 do nothing. From 3, for example, the quantity becomes 2.
     * The card's state and text are then set to 2, and removeOptionAt receives 2, the new
     * quantity.
     */
    public final void decrement() {
        if (MenuItemDetailAdapter.getQuantity(this.adapter) > 1) {
            MenuItemDetailAdapter menuItemDetailAdapter = this.adapter;
            MenuItemDetailAdapter.setQuantity(menuItemDetailAdapter, MenuItemDetailAdapter.getQuantity(menuItemDetailAdapter) - 1);
            this.stepperCard.setStepperState(MenuItemDetailAdapter.getQuantity(this.adapter));
            this.stepperCard.setQuantityText(String.valueOf(MenuItemDetailAdapter.getQuantity(this.adapter)));
            MenuItemDetailAdapter.getMenuItemFragmentInterface(this.adapter).removeOptionAt(MenuItemDetailAdapter.getQuantity(this.adapter));
        }
    }

    Decrement(StepperCard stepperCard, MenuItemDetailAdapter menuItemDetailAdapter) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.stepperCard = stepperCard;
        this.adapter = menuItemDetailAdapter;
    }

    @Override
    public Unit invoke() {
        // Function0 must return a value, so invoke returns Unit.INSTANCE after the work is done.
        decrement();
        return Unit.INSTANCE;
    }
}
