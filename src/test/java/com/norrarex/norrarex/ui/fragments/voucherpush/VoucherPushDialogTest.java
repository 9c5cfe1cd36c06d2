/*
 * Starts MainActivity for a signed-up user and gets its bottom navigation fragment through the
 * base class helper. It then calls showVoucherPush with STAMP_CARD as the source. The test waits
 * for the fragment tagged VoucherPushDialogFragment to have a view, then checks that its subtitle
 * is the stamp-card description formatted with the voucher name Free coffee.
 */
package com.norrarex.norrarex.ui.fragments.voucherpush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A voucher won from a stamp card, pushed while the main screen is open: its dialog names the voucher. */
@RunWith(RobolectricTestRunner.class)
public class VoucherPushDialogTest extends BackendTestBase {
    @Test
    public void aStampCardVoucherPushShowsItsDialog() {
        signUp("push@example.com", "secret-12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = bottomNavigation(main);

        // Only the second value, Free coffee, appears in the expected subtitle. The other two
        // values are not checked.
        nav.showVoucherPush(new VoucherPushDetails("Harbour Coffee", "Free coffee", 5), "STAMP_CARD");
        Fragment dialog = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("VoucherPushDialogFragment");
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertEquals(context.getString(R.string.voucher_push_flow_description_stampcard, "Free coffee"),
                ((TextView) dialog.requireView().findViewById(R.id.fragment_voucher_push_subtitle)).getText().toString());
    }
}
