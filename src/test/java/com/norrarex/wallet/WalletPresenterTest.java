/*
 * Checks the wallet badge counts end to end. A seed gives every user one competition entry, and
 * the presenter is wired to real repositories against the back end, with a recording view and an
 * experiment service that answers isBadgeCountEnabled with true. The test first loads the vouchers
 * and the entry, then binds the app data caches into a list of subscriptions, then subscribes the
 * presenter to counts. The voucher badge must settle on the voucher count paired with that count
 * plus the entry. After saveOptInTime the competition badge must show the single entry, and the
 * caches are disposed last.
 */
package com.norrarex.wallet;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.io.repository.ContentFlagRepository;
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
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.data.AppDataRepository;
import com.norrarex.norrarex.preferences.PreferenceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStoreImpl;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WalletPresenterTest extends HelpCentreTestBase {

    /** Each user holds one unopened competition entry. */
    @Override
    protected Path seed() throws Exception {
        // JsonObject.add replaces any competitionEntries array already in the seed data, so the
        // user starts with exactly this one entry, id 5, whatever the default file holds.
        return withSeed(data -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", 5);
            data.add("competitionEntries", new JsonArray());
            data.getAsJsonArray("competitionEntries").add(entry);
        });
    }

    @Test
    public void theBadgeCountsNewVouchersAndUnopenedEntriesUntilTheVouchersAreSeen() {
        // The expected voucher count comes from the back end's own listing; with, say, three
        // vouchers the badge must read (3, 4), the second value adding the one entry.
        int vouchers = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().size();
        FeedRepository activity = new FeedRepository();
        // blockingLast waits until the entry fetch completes, so the entry is loaded before any
        // count is taken.
        activity.getCompetitionEntries(false).blockingLast();
        ViewRecorder view = new ViewRecorder();
        // The same experiments instance feeds both the preference repository and the presenter, so
        // the badge flag reads true in both places.
        ExperimentService experiments = ViewRecorder.of(ExperimentService.class, new ViewRecorder().answer("isBadgeCountEnabled", true));
        AppConfigService config = new AppConfigService();
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        VoucherRepository voucherApi = new VoucherRepository();
        // The app data repository shares the config, the feed repository and the one voucher API
        // with the presenter's own repositories.
        AppDataRepository appData = new AppDataRepository(context, config, activity, new OffersRepositoryImpl(), new PaymentSourceRepository(),
                new PurchaseRepository(voucherApi), new ModuleOrderRepository(), new PointsVouchersRepository(voucherApi),
                new ReferralRepository(), new RetailerRepository(), new StampCardRepository(), new UserPreferenceRepository(),
                voucherApi, new UserApiImpl());
        WalletPresenterImpl presenter = new WalletPresenterImpl(ViewRecorder.of(WalletView.class, view), lifecycle,
                new VouchersRepository(config, voucherApi), ViewRecorder.of(AnalyticsTracker.class, new ViewRecorder()), preferences,
                new PreferenceRepository(experiments, new SessionStoreImpl(context), preferences, new UserPreferenceRepository()),
                new com.norrarex.norrarex.contentflags.ContentFlagRepository(new ContentFlagRepository()), experiments,
                new VoucherRepositoryImpl(config, voucherApi),
                appData,
                new SessionStoreImpl(context), new AnalyticsStrings2(context), new TermsRepository());

        // This list is handed to disposeAll and then disposed at the end of the test.
        List<Disposable> caches = new ArrayList<>();
        appData.disposeAll(caches); // the local caches, as the bottom navigation binds them at start
        // Counts are subscribed only after the caches are bound, in the same order the app uses at
        // start.
        presenter.subscribeToCounts();
        // The caches' reads from the local tables land on their own threads: the badge settles on the latest.
        ViewRecorder.eventually(() -> view.count("showVoucherCount") > 0
                && Arrays.equals(new Object[]{vouchers, vouchers + 1}, view.args("showVoucherCount")), "vouchers and entry counted: " + view.calls);

        // Saving the opt-in time is followed by a wait for one competition-count call, whose
        // argument must be 1, the seeded entry.
        presenter.saveOptInTime();
        view.await("showCompetitionCount", 1);
        assertEquals(1, view.arg("showCompetitionCount"));
        // Disposing the cache subscriptions keeps them from running on into later tests.
        caches.forEach(Disposable::dispose);
    }
}
