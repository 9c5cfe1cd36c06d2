/*
 * Tests the loyalty wallet's vouchers page presenter. Before each test a user signs up, and the
 * presenter gets real repositories plus a PreferenceRepository built on FeatureFlags. One test
 * shares away every voucher with one use or fewer and expects only the no-vouchers state. The
 * other opts in to marketing first and sees the vouchers hidden, then accepts the opt-in and
 * expects the fetched list to hold the single pound-off voucher.
 */
package com.norrarex.wallet.loyaltyvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.lib.io.repository.UserPreferenceRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.preferences.PreferenceRepository;
import com.norrarex.norrarex.services.AppConfigService;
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

/** The loyalty wallet's vouchers page: its presenter with the app's repositories on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VouchersPresenterTest extends FeedTestBase {
    private VouchersPresenter presenter;
    /**
     * Kept as a field so a test can opt in to marketing before loading.
     */
    private PreferenceRepository preferences;

    @Before
    public void theLoyaltyWalletsVouchersPage() {
        signUp("ann@example.com", "secret-1");
        preferences = new PreferenceRepository(new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context),
                new SessionStoreImpl(context), new SharedPreferenceService(context), new UserPreferenceRepository());
        presenter = new VouchersPresenter(view(VouchersContract.View.class), LIFECYCLE, new VouchersRepository(new AppConfigService(), new VoucherRepository()),
                view(Navigator.class), preferences, new TermsRepository());
    }

    @Test
    public void aWalletHoldingOnlyAMultiUseVoucherShowsTheNoVouchersState() {
        VoucherRepository vouchers = new VoucherRepository();
        // the single-use welcome voucher is shared away; the two-use loaf stays, which this page does not list
        for (Voucher voucher : vouchers.getVouchers(null, false, null, false, null).blockingFirst()) {
            // A voucher whose limit reads 0 is shared too, and each share finishes before the loop
            // moves on.
            if (voucher.getMaxRedemptions() <= 1) vouchers.applyVoucher("bob@example.com", voucher.getId()).blockingAwait();
        }
        // Fetching the wallet again after the shares means the presenter loads the reduced list.
        vouchers.getVouchers(null, false, null, false, null).blockingFirst();

        presenter.loadVouchers();

        // The empty state must be shown without the list being shown or hideEmptyState being
        // called.
        arg("showNoVouchers");
        assertFalse(calls.contains("showVouchers"));
        assertFalse(calls.contains("hideEmptyState"));
    }

    @Test
    public void optingInFromTheEmptyPageFetchesTheWalletAgainAndShowsItsVoucher() {
        // offers answered elsewhere: the empty page goes on to the opt-in prompt; the wallet is not fetched yet
        preferences.optInMarketing().blockingFirst();
        // With marketing already answered, loading hides the vouchers rather than showing them.
        presenter.loadVouchers();
        arg("hideVouchers");

        presenter.onOptInAccepted(); // the prompt's Opt in button

        @SuppressWarnings("unchecked")
        List<Voucher> shown = (List<Voucher>) arg("showVouchers");
        // Exactly one voucher is shown after opting in: the pound-off one, not the multi-use loaf.
        assertEquals(1, shown.size());
        assertEquals("\u00a31 off your next order", shown.get(0).getName());
    }
}
