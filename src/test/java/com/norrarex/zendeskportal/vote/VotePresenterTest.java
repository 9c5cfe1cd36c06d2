/*
 * Uses Robolectric to check that VotePresenter thanks a helpful vote and an unhelpful vote with
 * their matching messages, and that a vote on article 123456 shows the general error, in the same
 * order as the votes.
 */
package com.norrarex.zendeskportal.vote;

import static org.junit.Assert.assertEquals;

import com.norrarex.norrarex.R;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VotePresenterTest extends HelpCentreTestBase {

    @Test
    public void aVoteOnAnArticleIsThankedAndAVoteOnAnUnknownArticleShowsTheGeneralError() {
        ViewRecorder view = new ViewRecorder();
        VotePresenter presenter = new VotePresenter(ViewRecorder.of(VoteContract.View.class, view), lifecycle, helpCentre);

        presenter.markArticleHelpful(9001L);
        presenter.markArticleUnhelpful(9003L);
        presenter.markArticleHelpful(123456L);

        // The list is compared whole and in order, so any extra, missing or reordered view call
        // fails the test.
        assertEquals(List.of("showHelpfulThanks", "showUnhelpfulThanks", "showError"), view.calls);
        // The text passed with showError must be the app string any_error_zendesk, resolved
        // through the base class's context.
        assertEquals(context.getString(R.string.any_error_zendesk), view.arg("showError"));
    }
}
