/*
 * Checks that clicking link card with true opens the regular card-link flow and dismisses the
 * loyalty-only content flag on the back end. The seed adds flag 7 to each user's flags, and the
 * test loads them. It then builds the presenter with recording navigators and the interactor that
 * LinkCardModule provides, clicks, compares the navigator's arguments and fetches the flags again.
 */
package com.norrarex.wallet.linkcard;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.repository.ContentFlagRepository;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.wallet.container.WalletContainerNavigator;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LinkCardPresenterTest extends HelpCentreTestBase {

    /** Each user is offered the loyalty-only card link (flag 7) beside the link-card banner. */
    @Override
    protected Path seed() throws Exception {
        // getAsJsonArray needs a contentFlags array already present in the seed data; the new flag
        // is appended to it, not substituted for it.
        return withSeed(data -> data.getAsJsonArray("contentFlags")
                .add(JsonParser.parseString("{\"id\": 7, \"name\": \"rba-loyalty-only-link-card\"}")));
    }

    @Test
    public void linkingACardOpensTheCardFlowAndDismissesTheLoyaltyOnlyOfferOnTheBackEnd() {
        ContentFlagRepository flags = new ContentFlagRepository();
        flags.getContentFlags(false).blockingLast(); // the wallet's load publishes the user's flags
        ViewRecorder navigator = new ViewRecorder();
        // The interactor is built on the same flags repository that the test reads back
        // afterwards.
        LinkCardPresenterImpl presenter = new LinkCardPresenterImpl(ViewRecorder.of(LinkCardView.class, new ViewRecorder()), lifecycle,
                ViewRecorder.of(Navigator.class, navigator), ViewRecorder.of(WalletContainerNavigator.class, new ViewRecorder()),
                new LinkCardModule().provideContentFlagInteractor(flags), new AnalyticsStrings2(context));

        presenter.onLinkCardClicked(true);

        // The navigator's recorded arguments must be the wallet payment-card source string
        // followed by false.
        assertEquals(Arrays.asList(new AnalyticsStrings2(context).getPaymentCardSourceWallet(), false),
                Arrays.asList(navigator.args("navigateToRegularCardLinkFlow")));
        // A fresh fetch that lists only link_card_banner shows that flag 7 was removed from the
        // user's flags.
        assertEquals(Arrays.asList("link_card_banner"), flags.getContentFlags(false).blockingLast().stream()
                .map(ContentFlag::getName).collect(Collectors.toList()));
    }
}
