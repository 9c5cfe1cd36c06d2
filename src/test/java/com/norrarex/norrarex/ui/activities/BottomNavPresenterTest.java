/*
 * Checks BottomNavPresenter, built from real repositories over the back end of HelpCentreTestBase,
 * with its tab view, navigator, analytics and experiment flags as ViewRecorder proxies. The seed
 * adds a competitionEntries array holding one entry with id 5. The cases load the home tab's
 * retailer space and the activity badge, and report the first tab picked after account creation.
 * They also follow connectivity through broadcasts: the no-connection message shows when no
 * network is active and hides when one returns. The view and analytics recorders and the
 * preferences are fields, read by the asserts after the presenter writes to them.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.ModuleOrderRepository;
import com.norrarex.lib.io.repository.OffersRepositoryImpl;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.ReferralRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.lib.io.repository.UserPreferenceRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.data.AppDataRepository;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;

/** The bottom navigation as BottomNavModule joins it: the screen's tabs are the recorded view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomNavPresenterTest extends HelpCentreTestBase {
    /**
     * Records the tab view's calls; the cases wait on them, count them and read their arguments by
     * method name.
     */
    private final ViewRecorder view = new ViewRecorder();
    /**
     * Records analytics calls so the tab report can be read and counted.
     */
    private final ViewRecorder analytics = new ViewRecorder();
    /**
     * The same preferences go to the presenter and to LastRetailerSpaceSource; the first-tab case
     * writes to them before building the presenter.
     */
    private final SharedPreferenceService preferences = new SharedPreferenceService(context);

    /** Each user holds one unopened competition entry. */
    @Override
    protected Path seed() throws Exception {
        // Sets competitionEntries to a new array, replacing any seeded one, then adds the single
        // entry.
        return withSeed(data -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", 5);
            data.add("competitionEntries", new JsonArray());
            data.getAsJsonArray("competitionEntries").add(entry);
        });
    }

    private BottomNavPresenter presenter() {
        AppConfigService config = new AppConfigService();
        VoucherRepository vouchers = new VoucherRepository();
        // One VoucherRepository is shared by the purchase, points-vouchers and app-data
        // repositories and by VoucherRepositoryImpl below.
        AppDataRepository data = new AppDataRepository(context, config, new FeedRepository(), new OffersRepositoryImpl(),
                new PaymentSourceRepository(), new PurchaseRepository(vouchers), new ModuleOrderRepository(),
                new PointsVouchersRepository(vouchers), new ReferralRepository(), new RetailerRepository(), new StampCardRepository(),
                new UserPreferenceRepository(), vouchers, new UserApiImpl());
        // The navigator and experiment flags get fresh recorders that no case reads.
        return new BottomNavPresenter(lifecycle, ViewRecorder.of(RetailerSpaceView.class, view), data, new ConnectivityMonitor(context), preferences,
                new StringProvider(context), new LastRetailerSpaceSource(data, preferences),
                ViewRecorder.of(Navigator.class, new ViewRecorder()), ViewRecorder.of(AnalyticsTracker.class, analytics),
                new AnalyticsStrings2(context), support, requests, ViewRecorder.of(ExperimentService.class, new ViewRecorder()),
                new com.norrarex.norrarex.contentflags.ContentFlagRepository(new com.norrarex.lib.io.repository.ContentFlagRepository()),
                new VoucherRepositoryImpl(config, vouchers), null, config, null, null, new PaymentSourceRepository(), new TermsRepository());
    }

    @Test
    public void theHomeTabShowsTheUsersRetailerAndTheActivityTabBadgeCountsUnopenedEntries() {
        // Loads retailer space id 1 and the competition entries through the repositories up front;
        // blockingLast waits until the entries stream completes.
        new RetailerRepository().getRetailerSpacesByIds(new Integer[]{1}).blockingFirst();
        new FeedRepository().getCompetitionEntries(false).blockingLast();
        BottomNavPresenter presenter = presenter();

        presenter.loadRetailerSpaces();
        presenter.loadActivityBadge();

        // Both loads are asynchronous, so the case waits for one call of each before reading their
        // arguments.
        view.await("showRetailerSpace", 1).await("setActivityBadge", 1);
        assertEquals("Harbour Coffee", ((RetailerSpace) view.arg("showRetailerSpace")).getName());
        // The badge counts the single seeded entry, which is unopened.
        assertEquals(1, view.arg("setActivityBadge"));
    }

    @Test
    public void aNewAccountsFirstTabIsReportedOnceWithWhetherItHasARetailer() {
        // Marks the account as just created, which makes the first tab selection reportable.
        preferences.putBoolean("account_created", true);
        BottomNavPresenter presenter = presenter();

        // Two selections, but only the first is reported, with false for having a retailer and the
        // tab name Activity.
        presenter.trackTabSelected("Activity");
        presenter.trackTabSelected("Settings");

        analytics.await("trackButtonToggle", 1);
        assertArrayEquals(new Object[]{false, "Activity"}, analytics.args("trackButtonToggle"));
        // Exactly one report, so the Settings selection that followed was not tracked.
        assertEquals(1, analytics.count("trackButtonToggle"));
    }

    @Test
    public void theNoConnectionMessageShowsOnlyWhileTheDeviceIsOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so the online state can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        BottomNavPresenter presenter = presenter();
        // Starts observing before any broadcast, so both changes below reach the presenter.
        presenter.observeConnectivity();

        // Going offline means clearing the active network and then sending the connectivity
        // broadcast; idling the main looper delivers it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.count("showNoConnectionMessage"));
        assertEquals(0, view.count("hideNoConnectionMessage"));
        // The message shown is the connectivity error string from StringProvider.
        assertEquals(new StringProvider(context).getNetworkConnectivityErrorMessage(), view.arg("showNoConnectionMessage"));

        // Restoring the network hides the message once and does not show it again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.count("showNoConnectionMessage"));
        assertEquals(1, view.count("hideNoConnectionMessage"));
    }
}
