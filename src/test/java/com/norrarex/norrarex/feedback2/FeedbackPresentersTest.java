/*
 * Drives the two feedback presenters against a back end seeded with prompts 5 and 6. Each
 * presenter's view and analytics calls are captured by separate ViewRecorder proxies. Each test
 * builds a presenter over the shared store, repository and lifecycle, and triggers a load. It
 * waits for the named view call to be recorded, then submits or dismisses. Finally it checks the
 * preference store and polls the back end until its remaining prompt ids match. Every test starts
 * from the same two prompts because seed() supplies them.
 */
package com.norrarex.norrarex.feedback2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.lib.io.repository.UserFeedbackRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.feedback.PromptType;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackPresentersTest extends HelpCentreTestBase {
    /**
     * The seeded back-end data: a JSON array holding prompt 5, then prompt 6, in that order.
     */
    private static final String TWO_PROMPTS = "[" + prompt(5) + "," + prompt(6) + "]";
    /**
     * View and analytics calls go to separate recorders, so the analytics list can be compared on
     * its own without view calls mixed in.
     */
    private final ViewRecorder view = new ViewRecorder();
    private final ViewRecorder analytics = new ViewRecorder();
    /**
     * Shared by presenters and tests alike, so a choice written here before a load is the one the
     * presenter later reads and clears.
     */
    private final SharedPreferenceService store = new SharedPreferenceService(context);
    private final UserFeedbackRepository feedback = new UserFeedbackRepository();

    /**
     * The feedback id is "7" followed by the prompt id, and the transaction id is "9" followed by
     * it, so prompt 5 yields feedback 75 and transaction 95. That 75 is one of the
     * showFeedbackPrompt arguments checked below.
     */
    private static String prompt(int id) {
        return "{\"id\":" + id + ",\"feedback\":{\"id\":7" + id + ",\"name\":\"How was it?\",\"type\":\"rating\",\"ratings\":[],"
                + "\"choices\":[{\"id\":2,\"name\":\"Fast\"}],\"compliments\":[]},\"transaction\":{\"id\":9" + id
                + ",\"retailerName\":\"Harbour Coffee\",\"outletName\":\"Quay\",\"amount\":3.4,\"currency\":\"GBP\"}}";
    }

    /** The back end holds two feedback prompts (5 and 6) for each new user. */
    @Override
    protected Path seed() throws Exception {
        // The array is parsed with Gson and stored under the "feedback" key; getUserFeedback later
        // returns it as prompts 5 and 6.
        return withSeed(data -> data.add("feedback", JsonParser.parseString(TWO_PROMPTS)));
    }

    /**
     * A new presenter instance on each call, but over the same recorders, store and repository, so
     * a second instance sees whatever state the first left behind.
     */
    private UserFeedbackPresenterImpl prompts() {
        return new UserFeedbackPresenterImpl(lifecycle, ViewRecorder.of(UserFeedbackContract.UserFeedbackView.class, view),
                ViewRecorder.of(AnalyticsTracker.class, analytics), feedback, new ConnectivityMonitor(context), store);
    }

    @Test
    public void aRatingWithTheChosenChoicesIsSentAndThePromptIsGoneFromTheBackEnd() {
        // Choice id 2 matches the prompt's only choice; the assertion after submission expects
        // this set to be emptied.
        store.addToStringSet("yoyo_user_feedback_choice", "2");
        FeedbackPresenter presenter = new FeedbackPresenter(lifecycle, ViewRecorder.of(FeedbackDetailContract.FeedbackDetailView.class, view),
                ViewRecorder.of(AnalyticsTracker.class, analytics), feedback, new ConnectivityMonitor(context), store);

        presenter.loadUserFeedback();
        view.await("showFeedback", 1);
        // The submission below uses the id of the prompt actually shown rather than a fixed one.
        int shown = ((UserFeedback) view.arg("showFeedback")).getId();
        presenter.submitFeedbackResult(shown, 4, "Lovely", "Harbour Coffee", 1);
        view.await("notifyFeedbackDismissed", 1);

        assertEquals(5, shown);
        assertTrue(view.calls.contains("notifyFeedbackDismissed"));
        assertTrue(store.getStringSet("yoyo_user_feedback_choice").isEmpty());
        // Answering prompt 5 removes it from the back end, leaving only prompt 6.
        assertEquals(List.of(6), ids(feedback.getUserFeedback().blockingFirst()));
    }

    @Test
    public void theFirstPromptIsShownAndTheOthersAreDismissed() {
        prompts().loadFeedback();
        view.await("showFeedbackPrompt", 1);
        // The other prompt is dismissed after the view call returns, so the back end is polled
        // until one prompt remains instead of being read at once.
        ViewRecorder.eventually(() -> ids(feedback.getUserFeedback().blockingFirst()).size() == 1, "prompt 6 dismissed");

        // Recorded arguments are the prompt id, its feedback id (7 then 5), the prompt type and
        // the retailer name.
        assertArrayEquals(new Object[]{5, 75, PromptType.LOADED, "Harbour Coffee"}, view.args("showFeedbackPrompt"));
        assertEquals(List.of(5), ids(feedback.getUserFeedback().blockingFirst()));
    }

    @Test
    public void aPromptIsCountedAsReceivedAndSeenOnlyOnce() {
        prompts().loadFeedback();
        view.await("showFeedbackPrompt", 1);
        // Copied because analytics.calls keeps growing; the copy freezes the first load's events
        // for the comparison.
        List<String> firstTime = new ArrayList<>(analytics.calls);
        // A second presenter instance over the same store and repository loads the same prompt
        // again.
        prompts().loadFeedback();
        view.await("showFeedbackPrompt", 2);

        assertEquals(List.of("trackRetailerViewed", "trackRetailerViewed", "trackRetailerCount"), firstTime);
        // The second load adds no analytics event, so the record that the prompt was counted
        // outlives the presenter instance that counted it.
        assertEquals(firstTime, analytics.calls);
    }

    @Test
    public void dismissingThePromptShowsItsResultOnceAndTheChoiceIsClearedOnTheBackEnd() {
        UserFeedbackPresenterImpl presenter = prompts();
        store.addToStringSet("yoyo_user_feedback_choice", "2");
        presenter.loadFeedback();
        view.await("showFeedbackPrompt", 1);
        // Dismissed twice so the assertion can check that the result view is shown only once.
        presenter.onFeedbackDismissed(null);
        presenter.onFeedbackDismissed(null);
        // Submitting the choice for prompt 5 is what empties the stored choice set; the store is
        // polled rather than read immediately.
        presenter.submitFeedbackChoice(5, PromptType.LOADED);
        ViewRecorder.eventually(() -> store.getStringSet("yoyo_user_feedback_choice").isEmpty(), "choice cleared");

        assertEquals(1, view.calls.stream().filter("showFeedbackResult"::equals).count());
        assertTrue(store.getStringSet("yoyo_user_feedback_choice").isEmpty());
        // Prompt 6 was dismissed by the load and prompt 5 by the choice, so the back end ends with
        // no prompts.
        ViewRecorder.eventually(() -> feedback.getUserFeedback().blockingFirst().isEmpty(), "both prompts gone from the back end");
    }

    /**
     * Keeps list order, so assertions compare the prompts' ids in the order the back end returns
     * them.
     */
    private static List<Integer> ids(List<UserFeedback> list) {
        return list.stream().map(UserFeedback::getId).collect(java.util.stream.Collectors.toList());
    }
}
