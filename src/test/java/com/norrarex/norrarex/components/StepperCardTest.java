/*
 * Builds a StepperCard under the app theme from an attribute set, gives it a quantity, plus and
 * minus listeners and a stepper state, then checks the texts it shows. It also checks that clicks
 * on the side images reach the listeners in order, and that state 1 disables the inner minus icon
 * while state 2 enables it.
 */
package com.norrarex.norrarex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The quantity card of the ordering screens: inflated from its attributes, it shows and steps the quantity. */
@RunWith(RobolectricTestRunner.class)
public class StepperCardTest {
    @Test
    public void theCardShowsItsTextsAndQuantityAndReportsEachStep() {
        // Wrapping the application in the app theme lets the card resolve themed attributes when
        // it inflates.
        Context activity = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.stepper_top_text, "How many?")
                .addAttribute(R.attr.stepper_bottom_text, "Remove")
                .addAttribute(R.attr.stepper_item_state, "1")
                .build();
        StepperCard card = new StepperCard(activity, attrs);
        List<String> steps = new ArrayList<>();
        card.setQuantityText("2");
        // The listeners are Kotlin function types that return Unit, so each lambda returns
        // Unit.INSTANCE.
        card.setPlusIconOnClickListener(() -> { steps.add("plus"); return Unit.INSTANCE; });
        card.setMinusIconOnClickListener(() -> { steps.add("minus"); return Unit.INSTANCE; });
        card.setStepperState(1);

        assertEquals("How many?", ((TextView) card.findViewById(R.id.stepper_card_top_text)).getText().toString());
        TextView remove = card.findViewById(R.id.stepper_card_bottom_button);
        assertEquals(View.VISIBLE, remove.getVisibility());
        assertEquals("Remove", remove.getText().toString());
        assertEquals("2", ((TextView) card.findViewById(R.id.stepper_quantity_text)).getText().toString());

        card.findViewById(R.id.stepper_right_image).performClick();
        card.findViewById(R.id.stepper_left_image).performClick();
        // The right image reports "plus" and the left reports "minus", in the order the clicks
        // were made.
        assertEquals(List.of("plus", "minus"), steps);
        // The enabled state is read from the round icon inside the left image, not from the outer
        // view that was clicked.
        View minusIcon = card.findViewById(R.id.stepper_left_image).findViewById(R.id.button_round_icon_image);
        // State 1 leaves the minus icon disabled, even though the click on the outer left image
        // still reached its listener above.
        assertFalse(minusIcon.isEnabled());
        card.setStepperState(2);
        assertTrue(minusIcon.isEnabled());
    }
}
