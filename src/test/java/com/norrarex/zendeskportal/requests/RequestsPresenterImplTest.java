/*
 * Checks how the ticket list presenter splits the user's requests into open and closed lists and
 * stamps the list as seen. It also checks what the view gets with no tickets or no network. load()
 * builds a new presenter each time, around the same recorded view and store.
 */
package com.norrarex.zendeskportal.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Request;
import zendesk.support.RequestStatus;
import zendesk.support.Support;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestsPresenterImplTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();
    private final SharedPreferenceService store = new SharedPreferenceService(context);

    private void load() {
        new RequestsPresenterImpl(ViewRecorder.of(RequestsContract.RequestsView.class, view), lifecycle, requests,
                new ConnectivityMonitor(context), store).loadRequests();
    }

    private static List<String> descriptions(Object requests) {
        List<String> out = new ArrayList<>();
        for (Request request : (List<Request>) requests) out.add(request.getDescription());
        return out;
    }

    @Test
    public void theTicketListShowsOpenTicketsNewestFirstThenTheClosedOnes() throws Exception {
        ticket("First");
        // The short sleeps give each ticket a distinct creation time, so newest-first order has
        // one answer.
        Thread.sleep(5);
        Request answered = ticket("Second");
        Thread.sleep(5);
        ticket("Third");
        // Closing "Second" through an agent comment moves it into the closed list.
        Support.INSTANCE.provider().requestProvider().addAgentComment(answered.getId(), "Sam", "Sorted", RequestStatus.Closed);

        load();

        // Worked order: open tickets Third then First, newest first, and Second apart as the one
        // closed.
        assertEquals(List.of("Third", "First"), descriptions(view.arg("showRequests")));
        assertEquals(List.of("Second"), descriptions(view.arg("showClosedRequests")));
        // A loaded list writes a positive seen stamp; the next test shows it stays unset without
        // tickets.
        assertTrue(store.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0) > 0);
    }

    @Test
    public void noTicketsShowsTheEmptyStateAndOfflineShowsNoConnection() {
        load();
        // With no active network, the second load must end with showNoConnection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        load();

        assertTrue(view.calls.contains("showEmpty"));
        assertEquals("showNoConnection", view.calls.get(view.calls.size() - 1));
        // Neither the empty load nor the offline one wrote the seen stamp, so the default 0 comes
        // back.
        assertEquals(0, store.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0));
    }
}
