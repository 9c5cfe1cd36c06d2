/*
 * Feeds the adapter the repository's feed after a voucher share and an order, binds every position
 * into a fresh holder by hand, and flattens each row's texts into one string for the assertions. A
 * click on the order's row must reach the recording listener with the order's reference.
 */
package com.norrarex.activityfeed.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.VoucherRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityFeedAdapterTest extends FeedTestBase {

    /**
     * Walks the tree depth-first, emitting each TextView's text followed by "|", so a row reads
     * like "Harbour Coffee|You shared a voucher with a friend|…"; other leaf views add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void todaysOrderAndSharedVoucherAreListedUnderOneDateHeader() {
        signUp("ann@example.com", "secret-1");
        VoucherRepository vouchers = new VoucherRepository();
        // Shares the first of the user's vouchers with another address, and blockingAwait finishes
        // the share before the order is placed.
        vouchers.applyVoucher("bob@example.com", vouchers.getVouchers(null, false, null, false, null).blockingFirst().get(0).getId()).blockingAwait();
        String reference = placeOrder();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup creates the activity.
        controller.get().setTheme(com.norrarex.norrarex.R.style.AppTheme);
        Activity screen = controller.setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        ActivityItemListener listener = view(ActivityItemListener.class);
        ActivityFeedAdapter adapter = new ActivityFeedAdapter(listener);
        list.setAdapter(adapter);
        screen.setContentView(list);

        List<com.norrarex.lib.io.model.yoyo.Activity> feed = new FeedRepository().getActivities(false).blockingFirst();
        adapter.setActivities(feed);
        List<String> rows = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a holder for each position directly, so every row is bound
            // whatever the list's size.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            views.add(holder.itemView);
            rows.add(texts(holder.itemView));
        }
        // the order also gave an entry into the retailer's competition: its row comes between the order's and the share's
        assertEquals(4, adapter.getItemCount());
        assertEquals(4, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("Harbour Coffee"));
        assertTrue(rows.get(1), rows.get(1).contains("£7.80"));
        // The header begins with today's date in the "d MMMM yyyy" pattern and the default locale.
        assertTrue(rows.get(0), rows.get(0).startsWith(new java.text.SimpleDateFormat("d MMMM yyyy").format(new java.util.Date())));
        assertTrue(rows.get(3), rows.get(3).startsWith("Harbour Coffee|You shared a voucher with a friend"));
        views.get(1).performClick();
        // The click must reach showPurchase with a payload whose reference equals the one
        // placeOrder returned.
        assertEquals(reference, ((PurchasedPayload) arg("showPurchase")).getReference());
    }
}
