package com.norrarex.norrarex.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.app.push.PushMessagingService;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.ordering.OrderingJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The live orders banner (OrdersPresenter) of Harbour Coffee's space, opened on the main screen's stack: it follows the
 * orders' status pushes, also after the user has left the app and come back. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrdersBannerTest extends BackendTestBase {
    /** The push the back end sends when an order's status changes. */
    private static RemoteMessage statusChanged(String orderId) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "event")
                .addData("what", "order_status_changed").addData("order_id", orderId).build();
    }

    @Test
    public void anOrderWhoseStatusChangesAfterTheUserLeftTheAppAndCameBackShowsInTheBanner() {
        signUp("live-banner@example.com", "secret-12");
        RetailerSpace harbour = new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst().get(0);
        assertEquals("Harbour Coffee", harbour.getName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        main.get().getNavigator().navigateToRetailerSpaceOnStack(harbour, null);
        RetailerContentFragment space = (RetailerContentFragment) await(() -> main.get().getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        View view = await(space::getView);
        View banner = view.findViewById(R.id.retailer_live_orders_banner);
        settle();
        // no order yet: no banner
        assertEquals(View.GONE, banner.getVisibility());

        // the app is left and come back to; the space stays as it was
        main.pause().stop().restart().resume();
        settle();
        assertSame(view, space.getView());
        assertEquals(View.GONE, banner.getVisibility());

        // an order placed, and its status pushed: the banner shows it
        new PushMessagingService().onMessageReceived(statusChanged(OrderingJobsTest.placeOrder(11)));
        await(() -> banner.getVisibility() == View.VISIBLE ? banner : null);
        assertEquals("1 live order", ((TextView) banner.findViewById(R.id.button_live_orders_header)).getText().toString());
        assertTrue(((TextView) banner.findViewById(R.id.button_live_orders_body)).getText().toString().startsWith("Harbour Coffee"));
    }
}
