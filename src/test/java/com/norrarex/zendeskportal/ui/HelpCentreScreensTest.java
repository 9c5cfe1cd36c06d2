/*
 * Drives the help centre's real screens in Robolectric for a signed-up user: browsing categories,
 * sections and articles, voting, searching, recreation and trips to the background. With the
 * support portal flag on, it also creates, lists, reads and answers tickets. Screens are found by
 * polling: showing waits for a fragment type in the main frame, and tap finds text and clicks the
 * nearest clickable view. requests() and thread() read the back end's own record for the checks.
 * Tests that hold io work swap in a TestScheduler and restore the default in finally; the flag is
 * switched off after every test.
 */
package com.norrarex.zendeskportal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.sdk.Dortevia;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.zendeskportal.R;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import zendesk.support.CommentResponse;
import zendesk.support.CommentsResponse;
import zendesk.support.Request;
import zendesk.support.Support;

/** The help centre as a signed-up user opens it, on the Zendesk stand-in holding its data file's content. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreScreensTest extends BackendTestBase {
    /**
     * Feature flag name read through Dortevia; the ticket tests turn it on before the activity is
     * built.
     */
    private static final String SUPPORT_PORTAL = "ShowCustomerSupportPortal-Android";
    /**
     * Kept so tests can pause, resume or recreate the activity; recreate gives a new activity, so
     * screen is reassigned then.
     */
    private ActivityController<HelpCentreActivity> controller;
    private HelpCentreActivity screen;

    @Before
    public void fileProviderRootsOfThisTest() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is opened by reflection and read with a
        // null target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private View open(String email) {
        signUp(email, "secret-12");
        // setup takes the activity through create, start and resume and makes it visible, so the
        // first screen is live on return.
        controller = Robolectric.buildActivity(HelpCentreActivity.class, new Intent(context, HelpCentreActivity.class)).setup();
        screen = controller.get();
        return screen.getWindow().getDecorView();
    }

    /** The help centre's screen once it is of the given type and has its view. */
    private <F extends Fragment> F showing(Class<F> type) {
        return await(() -> {
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout);
            // Null until the fragment both has the right type and has built its view, so callers
            // can call requireView without it throwing.
            return type.isInstance(shown) && shown.getView() != null ? type.cast(shown) : null;
        });
    }

    /** Taps the text, or the view around it (up to its list row) that takes the tap. */
    private static void tap(View root, String text) {
        // Finds the view showing the text, then climbs to the nearest parent with a click
        // listener, stopping below a RecyclerView so that a list row, not the list, gets the
        // click.
        View target = await(() -> withText(root, text));
        while (!target.hasOnClickListeners() && target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView)) target = (View) target.getParent();
        target.performClick();
    }

    @Test
    public void aCategoryLeadsToItsSectionsAndArticlesAndAnArticleIsReadAndVotedOn() {
        View root = open("reader@example.com");
        await(() -> withText(root, "Where is my order?")); // a popular article of the back end

        tap(root, "Payments");
        showing(SectionsFragment.class);
        await(() -> withText(root, "Vouchers and rewards"));
        tap(root, "Cards");
        showing(ArticleListFragment.class);
        await(() -> withText(root, "Removing a card"));
        tap(root, "How do I add a card?");

        View article = showing(DetailedArticleFragment.class).requireView();
        assertEquals("How do I add a card?", ((TextView) article.findViewById(R.id.detailed_article_toolbar_text)).getText().toString());
        // The shadow keeps the last HTML loaded into the WebView, which holds the article body.
        String html = shadowOf((WebView) article.findViewById(R.id.detailed_article_body)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("tap Add card and enter the card details"));
        // a helpful vote goes back to the section's articles; an unhelpful one offers more help
        article.findViewById(R.id.detailed_article_yes_footer_image).performClick();
        // The helpful vote goes back to the section's article list, where the next article is
        // opened.
        showing(ArticleListFragment.class);
        tap(root, "Removing a card");
        showing(DetailedArticleFragment.class).requireView().findViewById(R.id.detailed_article_no_footer_image).performClick();
        // The unhelpful vote adds a fragment tagged HelpfulOptionsArticle, which is polled for.
        assertNotNull(await(() -> screen.getSupportFragmentManager().findFragmentByTag("HelpfulOptionsArticle")));
    }

    @Test
    public void theHelpCentreRecreatedKeepsTheCategoryTheUserIsIn() {
        View root = open("recreated@example.com");
        tap(root, "Payments");
        showing(SectionsFragment.class);

        // recreate destroys the activity and builds a new one from saved state, so the old screen
        // reference is replaced.
        screen = controller.recreate().get();

        View sections = showing(SectionsFragment.class).requireView();
        tap(sections, "Cards");
        showing(ArticleListFragment.class);
        // Back from the article list must land on the restored category's sections, which must
        // still be listed.
        screen.onBackPressed();
        assertNotNull(await(() -> withText(showing(SectionsFragment.class).requireView(), "Vouchers and rewards")));
    }

    @Test
    public void sectionsStillLoadingWhenTheAppIsLeftAreShownOnReturnWithTheirSpacingOnce() {
        View root = open("leaving@example.com");
        await(() -> withText(root, "Payments"));
        // From here io work waits in the TestScheduler until triggerActions, so the sections load
        // is still pending when the app is left and brought back.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            tap(root, "Payments");
            SectionsFragment sections = showing(SectionsFragment.class);
            controller.pause().stop().restart().resume();
            // Only now does the held load run, after the return.
            io.triggerActions();
            await(() -> withText(sections.requireView(), "Vouchers and rewards"));
            // The progress bar must be gone once the late result is shown.
            assertTrue(!sections.getProgressBar().isShowing());

            controller.pause().stop().restart().resume();
            io.triggerActions();
            settle();
            // After a second trip away and back, the list still has one item decoration, so
            // returning does not add its spacing again.
            assertEquals(1, ((RecyclerView) sections.requireView().findViewById(R.id.section_rv)).getItemDecorationCount());
        } finally {
            // Null restores the default io scheduler for later tests, even when an assertion
            // fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void theSearchButtonOpensASearchThatListsTheMatchesAndSaysWhenNothingMatches() {
        View root = open("searcher@example.com");
        await(() -> withText(root, "How do I add a card?"));

        screen.findViewById(R.id.help_centre_search_btn).performClick();
        View search = showing(SearchArticlesFragment.class).requireView();
        ((SearchView) search.findViewById(R.id.fragment_search_et)).setQuery("remove card", false);
        // The query was set without submitting, so the match must appear from the text alone.
        assertNotNull(await(() -> withText(search, "Removing a card")));

        ((SearchView) search.findViewById(R.id.fragment_search_et)).setQuery("zebra", false);
        TextView none = search.findViewById(R.id.fragment_search_articles_empty_state_title_text);
        // Waits until the empty-state title is shown, then checks that it names the query and that
        // the list is hidden.
        await(() -> none.isShown() ? none : null);
        assertTrue(none.getText().toString(), none.getText().toString().contains("zebra"));
        assertEquals(View.GONE, search.findViewById(R.id.fragment_search_article_rv).getVisibility());
    }

    @Test
    public void aSearchAfterThePopularArticlesShowsEachMatchWithItsText() {
        View root = open("subtitles@example.com");
        await(() -> withText(root, "How do I add a card?"));

        screen.findViewById(R.id.help_centre_search_btn).performClick();
        View search = showing(SearchArticlesFragment.class).requireView();
        // Before anything is typed, the search screen lists the popular articles by title.
        await(() -> withText(search, "Where is my order?")); // the popular articles, without their text
        ((SearchView) search.findViewById(R.id.fragment_search_et)).setQuery("remove card", false);
        await(() -> withText(search, "Removing a card"));

        // A match from the search also shows its text, here "Remove.".
        assertNotNull(await(() -> shownWithText(search, "Remove.")));
    }

    /** The help centre's own ticket screens (the support portal's flag on), for a signed-up user. */
    private View openTickets(String email) {
        // The flag is set and Dortevia restarted before the activity is built, so the help centre
        // opens with its own ticket screens.
        Dortevia.setFeatureFlag(SUPPORT_PORTAL, true);
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
        View root = open(email);
        tap(root, "Contact support");
        showing(TicketListFragment.class);
        return root;
    }

    @After
    public void supportPortalOff() {
        // Switched off and restarted after each test, so the flag does not carry into the next
        // one.
        Dortevia.setFeatureFlag(SUPPORT_PORTAL, false);
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
    }

    /** Writes the message and presses send; the confirmation shows for 4 s, then the ticket list. */
    private void send(View root, String message) {
        ((EditText) root.findViewById(R.id.create_ticket_send_et)).setText(message);
        root.findViewById(R.id.create_ticket_send_text).performClick();
    }

    /** The stand-in's requests of the user. */
    private static List<Request> requests() {
        List<List<Request>> found = new ArrayList<>();
        Support.INSTANCE.provider().requestProvider().getAllRequests(new Answer<>(found));
        // The callback adds its result to found; get(0) needs it to have run before getAllRequests
        // returned.
        return found.get(0);
    }

    /** The thread of the user's request with that description, as the stand-in holds it. */
    private static List<CommentResponse> thread(String description) {
        List<CommentsResponse> found = new ArrayList<>();
        for (Request request : requests()) {
            // Only requests with an equal description are read; found.get(0) then takes the first
            // thread fetched.
            if (description.equals(request.getDescription())) Support.INSTANCE.provider().requestProvider().getComments(request.getId(), new Answer<>(found));
        }
        return found.get(0).getComments();
    }

    /** A callback that keeps the stand-in's answer. */
    private static final class Answer<T> extends ZendeskCallback<T> {
        private final List<T> into;
        Answer(List<T> into) { this.into = into; }
        @Override public void onSuccess(T result) { into.add(result); }
        /**
         * An error from the back end fails the test with its reason, instead of leaving the list
         * empty.
         */
        @Override public void onError(ErrorResponse error) { throw new AssertionError(error.getReason()); }
    }

    @Test
    public void twoTicketsAreSentOneWithAnAttachmentThenListedReadAndAnswered() throws Exception {
        View root = openTickets("tickets@example.com");
        // png gets a type and storage is mounted before the attachment is picked.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        showing(CreateTicketFragment.class);
        tap(root, "card");
        // the document picker answers with a photo of a receipt
        screen.findViewById(R.id.create_ticket_attach_image_wraper).performClick();
        // The photo is written under the app's external files dir and handed back as the picker's
        // result, with a FileProvider URI under the package's .provider authority, whose roots the
        // @Before cleared.
        File photo = new File(context.getExternalFilesDir(null), "invoices/receipt.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo)));
        RecyclerView previews = screen.findViewById(R.id.created_ticket_files_preview_rv);
        // Waits for a preview row; opening it must show the image viewer.
        await(() -> previews.getChildCount() > 0 ? true : null);
        previews.getChildAt(0).findViewById(R.id.preview_image_file_layout).performClick();
        assertEquals(View.VISIBLE, showing(FileDetailedViewFragment.class).requireView().findViewById(R.id.detailed_view_image).getVisibility());
        // Back returns to the ticket form, whose preview must still be listed before sending.
        screen.onBackPressed();
        View create = showing(CreateTicketFragment.class).requireView();
        await(() -> ((RecyclerView) create.findViewById(R.id.created_ticket_files_preview_rv)).getChildCount() > 0 ? true : null);
        send(create, "I was charged twice");
        showing(TicketListFragment.class);
        screen.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        View second = showing(CreateTicketFragment.class).requireView();
        tap(second, "order");
        send(second, "My order never came");

        showing(TicketListFragment.class);
        await(() -> withText(root, "My order never came"));
        // The attachment was sent on the first ticket's opening comment.
        assertEquals("receipt.png", thread("I was charged twice").get(0).getAttachments().get(0).getFileName());
        tap(root, "I was charged twice");
        View thread = showing(TicketThreadFragment.class).requireView();
        await(() -> withText(thread.findViewById(R.id.ticket_thread_messages_rv), "I was charged twice"));
        ((EditText) thread.findViewById(R.id.create_ticket_send_et)).setText("It was on 3 May");
        // Replying from the thread goes back to the ticket list, and the reply is stored as the
        // thread's second comment.
        thread.findViewById(R.id.create_ticket_send_text).performClick();
        showing(TicketListFragment.class);
        assertEquals("It was on 3 May", thread("I was charged twice").get(1).getBody());
    }

    @Test
    public void eachAgentsAnswerInAThreadIsNamedAfterItsAgent() {
        View root = openTickets("agents@example.com");
        screen.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        View create = showing(CreateTicketFragment.class).requireView();
        tap(create, "card");
        send(create, "Where are my points?");
        showing(TicketListFragment.class);
        // The user's only request, which two agents then answer straight through the request
        // provider.
        String id = requests().get(0).getId();
        Support.INSTANCE.provider().requestProvider().addAgentComment(id, "Sam", "Which order was it?", null);
        Support.INSTANCE.provider().requestProvider().addAgentComment(id, "Alex", "They are on their way", null);

        tap(root, "Where are my points?");
        View thread = showing(TicketThreadFragment.class).requireView().findViewById(R.id.ticket_thread_messages_rv);
        await(() -> withText(thread, "They are on their way"));

        // Each agent's comment is labelled with that agent's own name followed by "from the
        // support team".
        assertNotNull(withText(thread, "Sam from the support team"));
        assertNotNull(withText(thread, "Alex from the support team"));
    }

    @Test
    public void ticketsStillLoadingWhenTheAppIsLeftEndTheirProgressDialogOnReturn() {
        // The flag is set here, not through openTickets, because the io scheduler must be swapped
        // before "Contact support" is tapped.
        Dortevia.setFeatureFlag(SUPPORT_PORTAL, true);
        Dortevia.startDortevia(context, "", null, YoyoApplication.ExperimentsLoadedListener.INSTANCE);
        View root = open("waiting@example.com");
        await(() -> withText(root, "Payments"));
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            tap(root, "Contact support");
            TicketListFragment tickets = showing(TicketListFragment.class);
            controller.pause().stop().restart().resume();
            await(() -> {
                // Actions are triggered inside the poll, so work queued by earlier actions also
                // runs, until the progress bar is gone.
                io.triggerActions();
                return tickets.getProgressBar().isShowing() ? null : true;
            });
            assertTrue(root.findViewById(R.id.ticket_list_chat_inactive_text).isShown());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void leavingWhileTheSentTicketIsConfirmedIsNotUndoneByTheTicketList() {
        View root = openTickets("leaver@example.com");
        screen.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        showing(CreateTicketFragment.class);
        tap(root, "card");
        send(root, "Where is my refund?");
        // Waits until the back end holds the ticket, so leaving happens while the confirmation is
        // up.
        await(() -> requests().isEmpty() ? null : true);

        screen.onBackPressed();
        showing(HelpCentreFragment.class);
        // Several settle rounds give any delayed switch to the ticket list the chance to run.
        for (int i = 0; i < 5; i++) settle();

        // The help centre's first screen must still be shown, not the ticket list.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.help_centre_framelayout) instanceof HelpCentreFragment);
    }

    @Test
    public void aTicketWithoutAMessageIsNotSentAndSaysWhy() {
        View root = openTickets("blank@example.com");
        screen.findViewById(R.id.ticket_list_create_new_ticket_button).performClick();
        showing(CreateTicketFragment.class);
        tap(root, "card");

        send(root, "  ");

        // A message of spaces brings a dialog with the select_text_error string, and no request
        // reaches the back end.
        assertEquals(context.getString(R.string.select_text_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(requests().isEmpty());
    }
}
