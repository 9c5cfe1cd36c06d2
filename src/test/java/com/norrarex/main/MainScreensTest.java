package com.norrarex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.home.HomeBackgroundFragment;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.wallet.container.WalletContainerFragment;
import com.norrarex.wallet.voucher2.VoucherFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity as the home intent opens it for a signed-in user: the home tab, then the wallet tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends BackendTestBase {
    private static boolean picassoReady;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the back end's answers have arrived and the screen shows what is asked for. */
    private static <T> T await(java.util.function.Supplier<T> found) {
        for (int i = 0; i < 100; i++) {
            idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static Fragment tab(BottomNavigationFragment nav) {
        return nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        return await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return f;
                }
            }
            return null;
        });
    }

    @Test
    public void homeThenWallet() {
        // Android creates the manifest's Picasso provider before the app; Robolectric does not.
        if (!picassoReady) {
            Robolectric.setupContentProvider(PicassoProvider.class);
            picassoReady = true;
        }
        signUp("main@example.com", "secret-12");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        BottomNavigationFragment nav = (BottomNavigationFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomNavigationFragment");
        assertNotNull(nav);

        Fragment home = await(() -> tab(nav));
        assertTrue(home instanceof HomeFeedFragment);
        assertNotNull(child(home, HomeBackgroundFragment.class));

        nav.onTabSelected(2, false);
        Fragment wallet = await(() -> tab(nav) instanceof WalletFragment ? tab(nav) : null);
        assertNotNull(wallet);
        assertNotNull(child(wallet, WalletContainerFragment.class));
        assertEquals(VoucherFragment.class, child(wallet, VoucherFragment.class).getClass());
    }
}
