/*
 * Checks the share and friends presenters with a real voucher repository. @Before signs up bob,
 * clears the session and signs up ann, then takes the first voucher in ann's wallet.
 * SharePresenter asks its view to share the voucher's name, a second name and a claim link, or
 * reports a connectivity error when no network is active. FriendsPresenter sends the voucher to
 * bob, which the test confirms by logging in as him.
 */
package com.norrarex.friendsyoyo.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareVoucherPresentersTest extends FeedTestBase {
    private final VoucherRepositoryImpl vouchers = new VoucherRepositoryImpl(new AppConfigService(), new VoucherRepository());
    private Voucher voucher;

    @Before
    public void annHasAVoucher() {
        signUp("bob@example.com", "secret-1");
        // Clearing the session makes the second sign-up leave ann, not bob, logged in for every
        // test.
        SessionManager.clearSession(SessionManager.INSTANCE);
        signUp("ann@example.com", "secret-1");
        voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
    }

    private SharePresenter share() {
        return new SharePresenter(view(ShareContract.ShareView.class), LIFECYCLE, new ConnectivityMonitor(context), vouchers);
    }

    @Test
    public void sharingAVoucherOpensTheShareWithItsNameAndLink() {
        share().shareVoucher(voucher);

        // arg is called first so that showShare has been recorded before its argument array is
        // read.
        arg("showShare");
        Object[] shown = args.get("showShare");
        assertEquals("£1 off your next order", shown[0]);
        assertEquals("Harbour Coffee", shown[1]);
        // The link is passed as the failure message, so a mismatch prints it.
        assertTrue((String) shown[2], ((String) shown[2]).contains("vouchers/" + voucher.getId() + "/claim"));
    }

    @Test
    public void offlineNoShareIsAsked() {
        // With no active network the first view call is the connectivity error, and no share is
        // requested.
        shadowOf((ConnectivityManager) context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        share().shareVoucher(voucher);

        assertEquals("showConnectivityError", calls.get(0));
        assertFalse(calls.contains("showShare"));
    }

    @Test
    public void aVoucherSentToAFriendOnTheAppLeavesTheWalletAndReachesTheFriend() {
        FriendsPresenter friends = new FriendsPresenter(view(FriendsContract.FriendsView.class), LIFECYCLE, vouchers);

        friends.sendVoucherSms(voucher.getId(), "bob@example.com");

        arg("onSmsSent");
        // The voucher no longer appears in ann's wallet once the send finishes.
        assertTrue(new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().stream().noneMatch(v -> v.getId() == voucher.getId()));
        SessionManager.clearSession(SessionManager.INSTANCE);
        // Logging in as bob with his sign-up password shows the voucher arrived in his wallet.
        new AccountRepository().login("bob@example.com", "secret-1", "device-1", null).blockingFirst();
        Voucher gift = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
        assertEquals("£1 off your next order", gift.getName());
    }
}
