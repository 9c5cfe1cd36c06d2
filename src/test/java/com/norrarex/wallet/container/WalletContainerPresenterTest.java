/*
 * Tests which page the wallet container presenter picks, using the strategy that WalletModule
 * builds from a recording experiment service, the content-flag interactor, app config and shared
 * preferences. With a linked card the presenter shows the showNorraRex page and stores the card's
 * id as card_favorited_id. With no card it shows showCardWallet instead, and each test checks that
 * the other call is absent.
 */
package com.norrarex.wallet.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.repository.ContentFlagRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SharedPreferenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletContainerPresenterTest extends FeedTestBase {
    /**
     * The same preference service goes into the strategy, so the test can read back what the
     * presenter stores.
     */
    private final SharedPreferenceService preferences = new SharedPreferenceService(context);

    /** The wallet tab as WalletModule puts it together. */
    private void openWallet() {
        WalletModule module = new WalletModule();
        new WalletContainerPresenterImpl(view(WalletContainerView.class), LIFECYCLE, view(WalletContainerNavigator.class),
                module.provideStrategy(view(ExperimentService.class), module.provideInteractor(new ContentFlagRepository()),
                        new AppConfigService(), preferences)).bindEvents();
    }

    @Test
    public void withALinkedCardTheWalletShowsTheCardAndRemembersItAsTheFavourite() {
        signUp("ann@example.com", "secret-1");
        // The first card of the new payment source is the one expected as the favourite.
        PaymentCard card = new PaymentSourceRepository()
                .createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0);

        openWallet();

        arg("showNorraRex");
        assertEquals(card.getId(), preferences.getString("card_favorited_id"));
        assertFalse(calls.contains("showCardWallet"));
    }

    @Test
    public void withNoCardTheWalletOffersToLinkOne() {
        signUp("ann@example.com", "secret-1");
        // Fetching the payment sources to completion loads the empty list before the wallet opens.
        new PaymentSourceRepository().getPaymentSources(null, "").blockingLast();

        openWallet();

        arg("showCardWallet");
        assertFalse(calls.contains("showNorraRex"));
    }
}
