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
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The live orders banner (OrdersPresenter) of Harbour Coffee's space, opened on the main screen's stack: it follows the
 * orders' status pushes, also after the user has left the app and come back. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrdersBannerTest extends BackendTestBase {
    /** An order ahead at Harbour Coffee Strand, placed and paid as the ordering screens do; its id. */
    private static String placeOrder() {
        String card = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst().getCards().get(0).getId();
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Arrays.asList(new SelectedMenuItem(1002, Collections.emptyList(), 2.2, 1),
                new SelectedMenuItem(1001, Collections.emptyList(), 3.2, 1)));
        ValidatedBasket basket = new OrderingRepository().createBasket(items, "GBP", 11, OrderService.PICK_UP, 5.4, null, MenuType.ORDER_AHEAD).blockingGet();
        return new OrderingRepository().payBasket(new BasketPrePayment(basket, items, "GBP", null), card, null, null).blockingFirst().getUuid();
    }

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
        new PushMessagingService().onMessageReceived(statusChanged(placeOrder()));
        await(() -> banner.getVisibility() == View.VISIBLE ? banner : null);
        assertEquals("1 live order", ((TextView) banner.findViewById(R.id.button_live_orders_header)).getText().toString());
        assertTrue(((TextView) banner.findViewById(R.id.button_live_orders_body)).getText().toString().startsWith("Harbour Coffee"));
    }
}
