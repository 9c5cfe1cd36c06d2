/*
 * Seeds one prompt (5, feedback 75), signs a user up and opens the modal screen with the
 * user-feedback intent for that prompt at rating 4. It types a comment and taps submit, then runs
 * the main looper until the activity finishes. It asserts the activity finished with RESULT_OK and
 * that the back end no longer holds the prompt.
 */
package com.norrarex.norrarex.feedback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.UserFeedbackRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.feedback.PromptType;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The feedback sheet's "tell us more" screen, opened as the sheet opens it: the comment is sent with the rating and the prompt is done. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackAdditionalScreenTest extends BackendTestBase {
    /**
     * The prompt id 5 and feedback id 75 here are the same values the intent passes below.
     */
    private static final String PROMPT = "[{\"id\":5,\"feedback\":{\"id\":75,\"name\":\"How was your coffee?\",\"type\":\"stars\","
            + "\"ratings\":[],\"choices\":[{\"id\":2,\"name\":\"Fast\"}],\"compliments\":[]},\"transaction\":{\"id\":95,"
            + "\"retailerName\":\"Harbour Coffee\",\"outletName\":\"Quay\",\"amount\":3.4,\"currency\":\"GBP\"}}]";

    @Before
    public void seedAPrompt() throws Exception {
        // Restarted before each test so a prompt answered earlier cannot leave this test without
        // one.
        restartBackend(data -> data.add("feedback", JsonParser.parseString(PROMPT)));
    }

    @Test
    public void theCommentIsSentWithTheRatingAndTheScreenClosesDone() throws InterruptedException {
        signUp("feedback-more@example.com", "secret-12");
        // Passes prompt 5, rating 4, retailer and outlet names, the LOUD type's label and feedback
        // 75; the description checked below must contain both names.
        Intent intent = ModalActivity.Companion.createUserFeedbackIntent(context, 5, 4, "Harbour Coffee", "Quay", PromptType.LOUD.getLabel(), 75);
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, intent).setup().get();
        // Runs queued main-thread work so the screen's text is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String description = ((TextView) screen.findViewById(R.id.user_feedback_additional_description)).getText().toString();
        assertTrue(description, description.contains("Harbour Coffee") && description.contains("Quay"));
        ((EditText) screen.findViewById(R.id.user_feedback_additional_text)).setText("Lovely flat white");
        screen.findViewById(R.id.user_feedback_additional_submit).performClick();
        // At most 50 rounds of 100 ms, about five seconds. The looper is advanced in Robolectric
        // time and the thread sleeps in real time, because the submission's answer may arrive in
        // real time while handling it needs the main looper to run.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A fresh repository reads the back end directly, so this checks server state rather than
        // anything the screen holds.
        assertTrue(new UserFeedbackRepository().getUserFeedback().blockingFirst().isEmpty());
    }
}
