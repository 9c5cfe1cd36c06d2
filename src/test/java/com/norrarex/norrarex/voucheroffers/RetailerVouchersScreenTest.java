package com.norrarex.norrarex.voucheroffers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.fragments.VoucherListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A retailer's vouchers screen: the user's vouchers of that retailer from the back end, none of another retailer's. */
@RunWith(RobolectricTestRunner.class)
public class RetailerVouchersScreenTest extends BackendTestBase {
    private int shown(int retailerId) throws InterruptedException {
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createRetailerVouchersIntent(context, retailerId)).setup().get();
        VoucherListFragment list = (VoucherListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (list.adapter.getItemCount() > 0) break;
        }
        return list.adapter.getItemCount();
    }

    @Test
    public void theRetailersVouchersAreListed() throws InterruptedException {
        signUp("vouchers-list@example.com", "secret-12");
        // the app's refresh fetches the user's vouchers into the local cache that the screen reads
        new VoucherRepository().getVouchers(null, false, null, false, null).blockingLast();
        assertEquals(1, shown(1));
        assertEquals(1, shown(2));
    }
}
