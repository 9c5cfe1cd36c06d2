package com.norrarex.norrarex.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.app.push.PushMessagingService;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.wallet.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A payment made at the till while the wallet is open: the back end's transactions push brings up the post-transaction dialog. */
@RunWith(RobolectricTestRunner.class)
public class PostTransactionDialogTest extends BackendTestBase {
    @Test
    public void eachTransactionPushShowsItsPaymentTimeOverTheWalletUntilClosed() throws Exception {
        signUp("till@example.com", "secret-12");
        ShadowChoreographer.setPaused(true); // the dialog's animation (it closes the dialog when it ends) runs as the clock moves on
        // the user has already answered the preferences screen of a first transaction
        new SharedPreferenceService(context).putBoolean("ptc_opt_in_flag", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);
        nav.onTabSelected(2, false);
        await(() -> {
            Fragment shown = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            return shown instanceof WalletFragment && shown.isResumed() ? shown : null;
        });

        // a payment made yesterday and one made 40 days ago, at this time of day: each dialog shows its own time
        for (int daysAgo : new int[] {1, 40}) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.DAY_OF_MONTH, -daysAgo);
            at.set(Calendar.MILLISECOND, 0);
            Date paid = at.getTime();
            new PushMessagingService().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("type", "event").addData("what", "transactions").addData("source", "POS")
                    .addData("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(paid)).build());

            PostTransactionDialog dialog = (PostTransactionDialog) await(
                    () -> nav.getChildFragmentManager().findFragmentByTag("post_transaction_dialog"));
            TextView date = await(() -> dialog.getView() == null ? null : dialog.requireView().findViewById(R.id.dialog_post_transaction_date));
            assertEquals(View.VISIBLE, date.getVisibility());
            assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(paid), date.getText().toString());
            assertEquals(context.getString(R.string.post_transaction_payment_title),
                    ((TextView) dialog.requireView().findViewById(R.id.post_transaction_title)).getText().toString());
            assertEquals(300, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

            // the user closes it (back or a tap outside); the fragment's removal runs on the next frame
            assertTrue(dialog.requireDialog().isShowing());
            dialog.requireDialog().cancel();
            assertFalse(dialog.requireDialog().isShowing());
            await(() -> nav.getChildFragmentManager().findFragmentByTag("post_transaction_dialog") == null ? dialog : null);
        }
    }
}
