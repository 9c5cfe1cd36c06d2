/*
 * Builds the detail presenter with FeedTestBase's recording view and real repositories, places an
 * order, and checks what loadTransaction passes to the view. arg waits for showTransaction and
 * returns its first argument, and the first and last entries of calls bracket the load with
 * showLoading and hideLoading.
 */
package com.norrarex.activityfeed.detail;

import static org.junit.Assert.assertEquals;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.repository.TransactionRepository;
import com.norrarex.norrarex.mvp.StringProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionDetailPresenterTest extends FeedTestBase {

    private TransactionDetailPresenter presenter() {
        return new TransactionDetailPresenter(LIFECYCLE, view(TransactionDetailContract.TransactionDetailView.class),
                new TransactionRepository(), new StringProvider(context));
    }

    @Test
    public void anOrdersTransactionIsShownWithItsItemsAndPaymentMethod() {
        signUp("ann@example.com", "secret-1");
        String reference = placeOrder();

        presenter().loadTransaction(reference);

        // arg polls for up to 5 s, because the answer can arrive on the network's threads.
        DetailedTransaction shown = (DetailedTransaction) arg("showTransaction");
        assertEquals(reference, shown.getReference());
        assertEquals("Harbour Coffee", shown.getName());
        assertEquals("Flat white", shown.getItems()[0].getDescription());
        assertEquals("Espresso", shown.getItems()[1].getDescription());
        // The payment method is built from the card that placeOrder links.
        assertEquals("VISA 4242", shown.getPaymentMethod());
        assertEquals("showLoading", calls.get(0));
        assertEquals("hideLoading", calls.get(calls.size() - 1));
    }
}
