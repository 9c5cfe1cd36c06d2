/*
 * Signs up through FeedTestBase, links two cards with PaymentSourceRepository, and takes the Visa
 * ending 4242 from the second response. It then builds a CardMethodsPresenter over recorded views
 * and calls linkCard with that Visa. Afterwards the view must be shown only the 4444 card, and a
 * fresh fetch must return one payment source.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import static org.junit.Assert.assertEquals;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.paymentcard.PaymentCardsInteractor;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardRemovalTest extends FeedTestBase {

    @Test
    public void removingOneOfTwoCardsShowsTheOtherAndTheBackEndKeepsOnlyIt() {
        // Payment sources are created for a signed-in user, so the sign-up must come first.
        signUp("ann@example.com", "secret-1");
        PaymentSourceRepository sources = new PaymentSourceRepository();
        sources.createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        // The test expects the second response's cards to include both linked cards, since the
        // Visa is looked up in this list.
        List<PaymentCard> linked = sources.createPaymentSource("5555 5555 5555 4444", "11/31", "321", "SW1A 1AA", "Ann", null)
                .blockingFirst().getCards();
        // get throws if no card ends in 4242, which fails the test before the presenter runs.
        PaymentCard visa = linked.stream().filter(c -> c.getLast4().equals("4242")).findFirst().get();

        new CardMethodsPresenter(view(CardContainerContract.CardMethodsView.class), LIFECYCLE, new PaymentCardsInteractor(sources),
                new AppConfigService(), new CardStringsProvider(context), view(ExperimentService.class), view(AnalyticsTracker.class),
                new AnalyticsStrings2(context), sources, new UserProfileRepositoryImpl(new UserApiImpl())).linkCard(visa);

        // The cast is unchecked because the recorder keeps arguments as plain objects.
        @SuppressWarnings("unchecked") List<PaymentCard> shown = (List<PaymentCard>) arg("showCards");
        assertEquals(1, shown.size());
        assertEquals("4444", shown.get(0).getLast4());
        // This is a new request to the backend, not the presenter's list, and blockingLast waits
        // for its final value.
        assertEquals(1, sources.getPaymentSources(null, "").blockingLast().size());
    }
}
