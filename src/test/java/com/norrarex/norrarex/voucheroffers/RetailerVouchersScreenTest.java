/*
 * Opens a retailer's vouchers screen in ModalActivity and counts the items its list fragment's
 * adapter holds after loading. The local voucher cache is filled from the repository first, and
 * each retailer's screen is expected to list exactly one voucher. A second test binds a hand-built
 * timer voucher, with no start or expiry, through a CardListAdapter and checks that one of its
 * footers shows the no-expiry text.
 */
package com.norrarex.norrarex.voucheroffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.adapters.CardListAdapter;
import com.norrarex.norrarex.ui.adapters.VoucherItem;
import com.norrarex.norrarex.ui.fragments.VoucherListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** A retailer's vouchers screen: the user's vouchers of that retailer from the back end, none of another retailer's. */
@RunWith(RobolectricTestRunner.class)
public class RetailerVouchersScreenTest extends BackendTestBase {
    /**
     * Gets its count by polling up to 30 times: each pass moves the main looper clock on by 100 ms
     * and sleeps 100 ms of real time so background loading can post its results. It stops at the
     * first non-zero count, so a list still empty after about 3 seconds returns 0.
     */
    private int shown(int retailerId) throws InterruptedException {
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createRetailerVouchersIntent(context, retailerId)).setup().get();
        // The fragment at index 0 is taken as the list, so the cast throws if the activity adds
        // another fragment before it.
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
        // One voucher for retailer 1 and one for retailer 2 means neither screen also listed the
        // other retailer's voucher.
        assertEquals(1, shown(1));
        assertEquals(1, shown(2));
    }

    @Test
    public void aTimerVoucherNotYetStartedAndWithoutExpiryShowsNoExpiryOnItsCompactCard() {
        signUp("vouchers-timer@example.com", "secret-12");
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createRetailerVouchersIntent(context, 1)).setup().get();
        VoucherListFragment list = (VoucherListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The adapter is built over the screen's fragment and bound by hand, so the card's text
        // comes only from the voucher given here.
        CardListAdapter grid = new CardListAdapter(list, true);
        // The JSON sets a timer redemption but no start or expiry fields, so those stay unset
        // after Gson parses it.
        Voucher voucher = new Gson().fromJson("{\"id\":31,\"name\":\"Timed treat\",\"retailerId\":1,\"isValid\":true,\"redemption\":{\"type\":\"timer\"}}", Voucher.class);
        grid.setItems(Collections.singletonList(new VoucherItem(voucher, false)));
        // The screen's recycler view is passed as the parent so the card inflates with the same
        // layout parameters as in the list.
        RecyclerView.ViewHolder card = grid.onCreateViewHolder(screen.findViewById(R.id.view_all_rv), grid.getItemViewType(0));
        grid.onBindViewHolder(card, 0);
        String noExpiry = context.getString(R.string.retailer_voucher_no_expiry_text);
        // Either footer is accepted, so the check holds whichever of the two the adapter fills for
        // this card.
        assertTrue(noExpiry.equals(((TextView) card.itemView.findViewById(R.id.item_card_footer_small)).getText().toString())
                || noExpiry.equals(((TextView) card.itemView.findViewById(R.id.item_card_footer_medium)).getText().toString()));
    }
}
