/*
 * Builds a UserFeedbackChoicesAdapter with two choices, creates a holder and binds it to position
 * 1, then taps the row twice. Each tap is checked through the string set stored under
 * yoyo_user_feedback_choice, read by a separate SharedPreferenceService on the same context, and
 * through the name's text colour.
 */
package com.norrarex.norrarex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrarex.lib.io.model.yoyo.UserFeedbackChoice;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.SharedPreferenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

/** The feedback sheet's choice rows: a tap picks a choice (kept for the rating that is sent), a second tap drops it. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackChoicesTest {
    @Test
    public void tappingAChoiceKeepsItAndTappingAgainDropsIt() {
        // The themed context lets the row inflate with the app's styles and colours.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        SharedPreferenceService store = new SharedPreferenceService(context);
        UserFeedbackChoicesAdapter adapter = new UserFeedbackChoicesAdapter();
        adapter.setChoices(List.of(new UserFeedbackChoice(2, "Fast"), new UserFeedbackChoice(3, "Friendly")));
        FrameLayout parent = new FrameLayout(context);
        UserFeedbackChoiceViewHolder row = (UserFeedbackChoiceViewHolder) adapter.onCreateViewHolder(parent, 0);
        // Position 1 binds the second choice, "Friendly", whose id is 3.
        adapter.onBindViewHolder(row, 1);
        TextView name = row.itemView.findViewById(R.id.user_feedback_choice_name);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Friendly", name.getText().toString());

        row.itemView.findViewById(R.id.user_feedback_choice_layout).performClick();
        // The chosen id is stored as the string "3" in the set.
        assertEquals(Set.of("3"), store.getStringSet("yoyo_user_feedback_choice"));
        // A picked choice shows its name in white.
        assertEquals(ContextCompat.getColor(context, R.color.white), name.getCurrentTextColor());

        row.itemView.findViewById(R.id.user_feedback_choice_layout).performClick();
        // The second tap leaves an empty set under the key rather than no set, since isEmpty is
        // called on the result.
        assertTrue(store.getStringSet("yoyo_user_feedback_choice").isEmpty());
        // The dropped choice goes back to the alligator_grey_dark colour.
        assertEquals(ContextCompat.getColor(context, R.color.alligator_grey_dark), name.getCurrentTextColor());
    }
}
