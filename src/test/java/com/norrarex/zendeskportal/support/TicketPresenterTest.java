/*
 * Checks the ticket thread presenter: comments come back oldest first, a reply is added and shows
 * on the next load, and a closed ticket refuses a reply with an error. presenter() builds a new
 * presenter per call, all reporting to one recorded view.
 */
package com.norrarex.zendeskportal.support;

import static org.junit.Assert.assertEquals;

import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.EndUserComment;
import zendesk.support.Request;
import zendesk.support.RequestStatus;
import zendesk.support.Support;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TicketPresenterTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();

    private TicketPresenter presenter() {
        return new TicketPresenter(ViewRecorder.of(SupportContract.SupportView.class, view), lifecycle, requests, new ConnectivityMonitor(context));
    }

    private static EndUserComment reply(String text) {
        EndUserComment comment = new EndUserComment();
        comment.setValue(text);
        return comment;
    }

    /**
     * Gives the bodies of the last comment list shown; each load replaces what arg returns.
     */
    private List<String> thread() {
        List<String> bodies = new ArrayList<>();
        for (CommentResponse comment : (List<CommentResponse>) view.arg("showComments")) bodies.add(comment.getBody());
        return bodies;
    }

    @Test
    public void aTicketsThreadIsReadOldestFirstAndAnswered() {
        Request sent = ticket("My voucher is missing");
        // The agent's comment is added straight through the request provider, with no status
        // passed.
        Support.INSTANCE.provider().requestProvider().addAgentComment(sent.getId(), "Sam", "Which voucher?", null);

        presenter().loadComments(sent.getId());
        // Copied before the reply, because the second load replaces what thread() reads.
        List<String> before = thread();
        presenter().addComment(sent.getId(), reply("The welcome one"));
        presenter().loadComments(sent.getId());

        // Worked order: the ticket's own message first, then the agent's question, and after the
        // reply, the reply last.
        assertEquals(List.of("My voucher is missing", "Which voucher?"), before);
        assertEquals(List.of("My voucher is missing", "Which voucher?", "The welcome one"), thread());
        assertEquals(1, view.calls.stream().filter("onCommentAdded"::equals).count());
    }

    @Test
    public void aClosedTicketTakesNoAnswer() {
        Request sent = ticket("Refund please");
        // The closing status arrives together with the agent's answer.
        Support.INSTANCE.provider().requestProvider().addAgentComment(sent.getId(), "Sam", "Done", RequestStatus.Closed);

        presenter().addComment(sent.getId(), reply("Thanks"));

        // The refusal arrives as the error text, read without waiting.
        assertEquals("Request is closed", view.arg("showError"));
    }
}
