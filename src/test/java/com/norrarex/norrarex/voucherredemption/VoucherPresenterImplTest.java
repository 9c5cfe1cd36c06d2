/*
 * Loads the first voucher from the repository, then asks the presenter to load it twice through a
 * recording view. The first load should show the voucher with its timer expiry set. The second
 * load should report an error without showing the voucher again. ViewRecorder stands behind the
 * view interface, records each call's name and argument, and lets the test wait for a given number
 * of calls.
 */
package com.norrarex.norrarex.voucherredemption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoucherPresenterImplTest extends HelpCentreTestBase {

    @Test
    public void slidingToRedeemStartsTheVouchersTimerAndAUsedVoucherIsRefused() {
        com.norrarex.lib.io.repository.VoucherRepository vouchers = new com.norrarex.lib.io.repository.VoucherRepository();
        Voucher voucher = vouchers.getVouchers(null, false, null, false, null).blockingFirst().get(0);
        ViewRecorder view = new ViewRecorder();
        VoucherPresenterImpl presenter = new VoucherPresenterImpl(ViewRecorder.of(VoucherContract.View.class, view), lifecycle,
                new VoucherRepositoryImpl(new AppConfigService(), vouchers));

        // The first load starts the voucher's timer, so the voucher handed to showVoucher carries
        // an expiry.
        presenter.loadVoucher(voucher.getId());
        view.await("showVoucher", 1);
        Voucher started = (Voucher) view.arg("showVoucher");
        // The same id is loaded again once the voucher is in use; the view must then get
        // showError.
        presenter.loadVoucher(voucher.getId());
        view.await("showError", 1);

        assertEquals(voucher.getId(), started.getId());
        assertNotNull(started.getTimerExpiresAt());
        // Exactly one showVoucher call proves the refused second load did not also show the
        // voucher.
        assertEquals(1, view.calls.stream().filter("showVoucher"::equals).count());
        assertTrue(view.calls.contains("showError"));
    }
}
