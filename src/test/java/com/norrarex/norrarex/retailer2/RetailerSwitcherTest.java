package com.norrarex.norrarex.retailer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.LandingDestination;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The home tab's retailer space before a retailer is known, and the retailer switcher: choosing a retailer, removing one. */
@RunWith(RobolectricTestRunner.class)
public class RetailerSwitcherTest extends BackendTestBase {
    /** The app resolves its brand once per process from the build flavour (AppConfig's lazies); this sets what they hold. */
    private static void brand(AppConfig brand) throws Exception {
        Field value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value");
        value.setAccessible(true);
        value.set(AppConfig.getFromFlavour(), brand);
        value.set(AppConfig.getIsYoyo(), brand == AppConfig.YOYO);
        value.set(AppConfig.getIsDirect(), brand == AppConfig.DIRECT);
    }

    @After
    public void defaultBrand() throws Exception {
        brand(AppConfig.YOYO);
    }

    private static boolean mine(int retailerId) {
        for (RetailerSpace space : new RetailerRepository().getRetailerSpaces().blockingFirst()) {
            if (space.getRetailerId() == retailerId) return true;
        }
        return false;
    }

    private Fragment homeContent(MainActivity main, Class<? extends Fragment> shown) {
        BottomNavigationFragment nav = bottomNavigation(main);
        return tabContent(nav, shown);
    }

    /** The switcher banner of a retailer's space on the home tab sends this destination; MainActivity shows the sheet. */
    private RecyclerView openSwitcher(MainActivity main) {
        main.getNavigator().navigate(LandingDestination.instance);
        Fragment sheet = await(() -> main.getSupportFragmentManager().findFragmentByTag("RetailerSwitcherBottomSheet"));
        RecyclerView list = await(() -> sheet.getView() == null ? null : sheet.requireView().findViewById(R.id.retailer_switcher_rv));
        // the user's retailer, then the footer
        await(() -> list.getChildCount() == 2 ? true : null);
        assertEquals("Harbour Coffee", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_header)).getText().toString());
        return list;
    }

    @Test
    public void withNoRetailerTheHomeTabShowsTheLoadingScreenOrThePlaceholder() throws Exception {
        restartBackend(seed -> {
            for (JsonElement space : seed.getAsJsonArray("retailerSpaces")) space.getAsJsonObject().addProperty("invisible", true);
        });
        signUp("placeholder@example.com", "secret-12");

        // the default brand has the home feed: it waits for a retailer
        homeContent(Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get(), RetailerLoadingFragment.class);

        // a brand with retailer content and no home feed shows the placeholder
        brand(AppConfig.DIRECT);
        Fragment placeholder = homeContent(Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get(),
                RetailerPlaceholderFragment.class);
        TextView title = placeholder.requireView().findViewById(R.id.fragment_retailer_placeholder_title);
        assertEquals("Get started", await(() -> title.getText().length() > 0 ? title.getText().toString() : null));
    }

    @Test
    public void aRetailerChosenInTheSwitcherOpensItsSpaceAndOneIsRemoved() {
        signUp("switcher@example.com", "secret-12");
        // Harbour Coffee in the user's space, added as the places screen adds it
        new RetailerRepository().getRetailerSpacesByIds(new Integer[]{1}).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();

        RecyclerView list = openSwitcher(main);
        list.getChildAt(0).performClick();
        RetailerContentFragment space = (RetailerContentFragment) await(
                () -> main.getSupportFragmentManager().findFragmentByTag("RetailerSpaceOnStack"));
        assertEquals("Harbour Coffee", await(() -> space.getView() == null ? null
                : ((TextView) space.requireView().findViewById(R.id.retailer_name_logo)).getText().toString()));

        list = openSwitcher(main);
        list.getChildAt(0).findViewById(R.id.list_item_right_image).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> mine(1) ? null : true));
    }

    /** The first row's counts: "1 voucher • 20 points • 0 stamps". */
    private static String counts(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.list_item_body_two)).getText().toString();
    }

    @Test
    public void aVoucherGainedWhileTheSwitcherIsOpenIsCountedInItsRow() {
        signUp("switcher-count@example.com", "secret-12");
        new RetailerRepository().getRetailerSpacesByIds(new Integer[]{1}).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        RecyclerView list = openSwitcher(main);
        await(() -> counts(list).startsWith("1 voucher ") ? true : null);

        // Harbour Coffee's "Free biscuit" claimed for points, as its detail screen claims it: the wallet gains its voucher
        new PointsVouchersRepository(new VoucherRepository()).getRetailerVouchers(212).blockingFirst();
        assertTrue(await(() -> counts(list).startsWith("2 vouchers ") ? true : null));
    }
}
