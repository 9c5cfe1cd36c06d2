/*
 * Tests the empty state of the wallet voucher tab's presenter. Before each test a user signs up,
 * and the presenter is built with real voucher and preference repositories and with a recording
 * view and analytics tracker. The test shares vouchers away until the back end lists none, then
 * starts the presenter. It expects the empty state, no voucher list, and the verification-required
 * notice hidden.
 */
package com.norrarex.wallet.voucher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.lib.io.repository.UserPreferenceRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.PreferenceRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.wallet.VouchersRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VouchersPresenterTest extends FeedTestBase {
    private VouchersPresenter presenter;

    @Before
    public void theWalletsVoucherTab() {
        signUp("ann@example.com", "secret-1");
        presenter = new VouchersPresenter(view(VoucherView.class), LIFECYCLE, new VouchersRepository(new AppConfigService(), new VoucherRepository()),
                new PreferenceRepository(new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context), new SessionStoreImpl(context), new SharedPreferenceService(context), new UserPreferenceRepository()),
                view(AnalyticsTracker.class), new TermsRepository());
    }

    @Test
    public void withNoVouchersTheEmptyStateShows() {
        VoucherRepository vouchers = new VoucherRepository();
        // each share takes one use; the wallet is empty once every use is given away
        for (List<Voucher> left = vouchers.getVouchers(null, false, null, false, null).blockingFirst(); !left.isEmpty();
             left = vouchers.getVouchers(null, false, null, false, null).blockingFirst()) {
            // Only the first voucher is shared per pass and the list is fetched again, so a
            // two-use voucher takes two passes; the loop ends only once a fetch returns an empty
            // list.
            vouchers.applyVoucher("bob@example.com", left.get(0).getId()).blockingAwait();
        }

        // Starting after the wallet is emptied means the presenter's first load sees no vouchers.
        presenter.start();

        arg("showEmptyState");
        assertFalse(calls.contains("showVouchers"));
        // hideVerificationRequired is checked as called, not merely absent.
        assertTrue(calls.contains("hideVerificationRequired"));
    }
}
