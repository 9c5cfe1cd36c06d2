/*
 * Builds the add-card presenter after sign-up, using a recording view and real services, and
 * submits card number and PIN pairs through both the plain and the async submit methods. Results
 * are read from FeedTestBase's recording: arg for the arguments of a method's latest call, and the
 * tail of calls for the method called last. Within one test the state carries over, so a second
 * transfer of the same card meets the merge made by the first.
 */
package com.norrarex.addLoyaltyCard.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.LoyaltyRepository;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.PermissionCheckerImpl;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.utils.DeviceLocaleProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoyaltyCardPresenterTest extends FeedTestBase {
    private LoyaltyCardPresenter presenter;

    @Before
    public void theAddCardScreen() {
        signUp("ann@example.com", "secret-1");
        // A new presenter per test, so calls and args start empty for each one.
        presenter = new LoyaltyCardPresenter(view(LoyaltyCardContract.LoyaltyCardView.class), LIFECYCLE, new PermissionCheckerImpl(context),
                new ConnectivityMonitor(context), new AccountRepository(), new LoyaltyRepository(), new DeviceLocaleProvider(context),
                new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context), new AppConfigService());
    }

    private RetailerLoyaltyStats shownStats() {
        // Waits for showLoyaltyStats, and shownStats then requires exactly one retailer's stats in
        // the list.
        @SuppressWarnings("unchecked") List<RetailerLoyaltyStats> stats = (List<RetailerLoyaltyStats>) arg("showLoyaltyStats");
        assertEquals(1, stats.size());
        return stats.get(0);
    }

    @Test
    public void aCardsNumberAndPinShowWhatItHolds() {
        presenter.submitLoyaltyCard("6000000000000001", true, "432", true);

        assertEquals("Harbour Coffee", shownStats().getRetailerSpace().getName());
        assertEquals(15, (int) shownStats().getPoints());
    }

    @Test
    public void aTransferredCardsPointsJoinTheUsersAndShowInTheFeedOnce() {
        presenter.submitLoyaltyCardAsync("6000000000000001", true, "432", true);

        assertEquals(15, (int) shownStats().getPoints());
        // 35 is the user's points at that retailer after the card's 15 have been added.
        assertEquals(35, new PointsVouchersRepository(new VoucherRepository()).getPoints(null, "1", false).blockingFirst().get(0).getCurrentPoints());
        // The transfer is the newest activity, so it sits at index 0 of the feed.
        assertEquals(Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS, new FeedRepository().getActivities(false).blockingFirst().get(0).getActivityType());
        presenter.submitLoyaltyCardAsync("6000000000000001", true, "432", true);
        // args keeps only each method's latest call, so this is the message from the repeated
        // submission.
        assertEquals("This loyalty card has already been merged", arg("showMessage"));
    }

    @Test
    public void aWrongPinAMissingFieldOrNoNetworkShowTheirOwnMessages() {
        // With a PIN that does not match the card, the presenter must report the card as unknown.
        presenter.submitLoyaltyCard("6000000000000001", true, "000", true);
        assertEquals("This loyalty card is not known", arg("showMessage"));

        presenter.submitLoyaltyCard("6000000000000001", true, "", false);
        // These outcomes are checked by name on the last recorded call, since the tests only need
        // to know which method ran.
        assertEquals("showMissingPin", calls.get(calls.size() - 1));
        presenter.submitLoyaltyCardAsync("", false, "432", true);
        assertEquals("showMissingCardNumber", calls.get(calls.size() - 1));

        // Clearing the active network makes the next submission end in showConnectivityError
        // instead of a lookup.
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        presenter.submitLoyaltyCardAsync("6000000000000001", true, "432", true);
        assertEquals("showConnectivityError", calls.get(calls.size() - 1));
        // None of the submissions above, including the wrong-PIN one, may have shown stats.
        assertFalse(calls.contains("showLoyaltyStats"));
    }
}
