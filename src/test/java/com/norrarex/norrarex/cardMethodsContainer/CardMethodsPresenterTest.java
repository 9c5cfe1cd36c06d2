/*
 * Checks that CardMethodsPresenter steers a user whose phone is not verified into the link-card
 * flow with a verification message, instead of listing cards. HelpCentreTestBase supplies the
 * context and lifecycle. The presenter gets real repositories, and its view, experiments and
 * analytics are recorded through ViewRecorder. loadCards works asynchronously, so the test waits
 * for the link-flow call before reading what the view was told.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.paymentcard.PaymentCardsInteractor;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardMethodsPresenterTest extends HelpCentreTestBase {

    @Test
    public void aUserWhosePhoneIsNotVerifiedIsAskedToVerifyItBeforeLinkingACard() {
        PaymentSourceRepository sources = new PaymentSourceRepository();
        // blockingLast waits for the whole payment-source stream to complete, so this request
        // finishes before the presenter is built.
        sources.getPaymentSources(null, "").blockingLast();
        ViewRecorder view = new ViewRecorder();
        // The same provider feeds the presenter and the expected value, so the comparison does not
        // depend on the resource text.
        CardStringsProvider strings = new CardStringsProvider(context);

        // Experiments and analytics get their own recorders, whose calls the test never reads.
        new CardMethodsPresenter(ViewRecorder.of(CardContainerContract.CardMethodsView.class, view), lifecycle,
                new PaymentCardsInteractor(sources), new AppConfigService(), strings, ViewRecorder.of(ExperimentService.class, new ViewRecorder()),
                ViewRecorder.of(AnalyticsTracker.class, new ViewRecorder()), new AnalyticsStrings2(context), sources,
                new UserProfileRepositoryImpl(new UserApiImpl())).loadCards();
        // This waits until showLinkCardFlow has been recorded once, because the presenter's
        // loading finishes later.
        view.await("showLinkCardFlow", 1);

        assertEquals(strings.getVerificationRequiredMessage(), view.arg("showLinkMessage"));
        assertEquals(1, view.count("setVerifyPhoneAction"));
        // showCards is never called, so no card list reaches the view on this path.
        assertFalse(view.calls.contains("showCards"));
    }
}
