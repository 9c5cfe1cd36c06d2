/*
 * Seeds one prompt with five named ratings and signs a user up. It opens the main screen with the
 * user_feedback extra set, as a feedback push does. It polls the activity's fragment manager for
 * the dialog tagged YOYO_MODAL_DIALOG until its rating layout is visible. Then it checks the
 * question, the outlet name and the five-star bar.
 */
package com.norrarex.norrarex.feedback3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

/** A feedback push opens the main screen, which shows the user's feedback prompt from the back end as a star rating. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackDialogTest extends BackendTestBase {
    /**
     * The prompt's name and outlet are the exact strings asserted below.
     */
    private static final String PROMPT = "[{\"id\":5,\"feedback\":{\"id\":75,\"name\":\"How was your coffee?\",\"type\":\"stars\","
            + "\"ratings\":[{\"n\":1,\"name\":\"Bad\"},{\"n\":2,\"name\":\"Poor\"},{\"n\":3,\"name\":\"OK\"},{\"n\":4,\"name\":\"Good\"},{\"n\":5,\"name\":\"Great\"}],"
            + "\"choices\":[{\"id\":2,\"name\":\"Fast\"}],\"compliments\":[]},\"transaction\":{\"id\":95,"
            + "\"retailerName\":\"Harbour Coffee\",\"outletName\":\"Quay\",\"amount\":3.4,\"currency\":\"GBP\"}}]";

    @Before
    public void seedAPrompt() throws Exception {
        // Restarted before each test so the prompt is on the back end before the sign-up that
        // follows.
        restartBackend(data -> data.add("feedback", JsonParser.parseString(PROMPT)));
    }

    @Test
    public void theFeedbackPushShowsThePromptsQuestionOutletAndStars() {
        signUp("feedback-push@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("user_feedback", true)).setup().get();
        // Polled because the dialog is added after setup and its view fills later; null keeps the
        // wait going.
        View sheet = await(() -> {
            UserFeedbackDialog dialog = (UserFeedbackDialog) main.getSupportFragmentManager().findFragmentByTag("YOYO_MODAL_DIALOG");
            View view = dialog == null ? null : dialog.getView();
            return view != null && view.findViewById(R.id.user_feedback_rating_layout).getVisibility() == View.VISIBLE ? view : null;
        });

        assertEquals("How was your coffee?", ((TextView) sheet.findViewById(R.id.user_feedback_rating_description)).getText().toString());
        assertEquals("Quay", ((TextView) sheet.findViewById(R.id.user_feedback_outlet_name)).getText().toString());
        assertEquals(5, ((RatingBar) sheet.findViewById(R.id.user_feedback_rating_bar)).getNumStars());
    }
}
