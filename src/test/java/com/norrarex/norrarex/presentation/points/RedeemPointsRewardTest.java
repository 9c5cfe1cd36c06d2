package com.norrarex.norrarex.presentation.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Claiming a points reward from its detail screen: the back end takes the points and gives the reward's voucher. */
@RunWith(RobolectricTestRunner.class)
public class RedeemPointsRewardTest extends BackendTestBase {
    /** The user's Harbour Coffee points, as the back end holds them. */
    private static Points harbourPoints() {
        return new PointsVouchersRepository(new VoucherRepository()).getPoints(null, "1", false).blockingFirst().get(0);
    }

    /** The reward's detail, opened with the extras the retailer's space passes, and its claim sheet with the claim pressed. */
    private DetailedPointRewardsAlligatorActivity claim(PointReward reward, int balance) {
        DetailedPointRewardsAlligatorActivity screen = Robolectric.buildActivity(DetailedPointRewardsAlligatorActivity.class,
                new Intent(context, DetailedPointRewardsAlligatorActivity.class).putExtra("points_parcelable_extra", reward)
                        .putExtra("extra_retailer_id", "1").putExtra("verification_lock_extra", true).putExtra("user_points_extra", balance)).setup().get();
        screen.findViewById(R.id.detail_screen_action_button).performClick();
        sheet().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        return screen;
    }

    /** The latest claim sheet (the latest dialog may be the loading one). */
    private static View sheet() {
        View sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.bottom_sheet_offer_buy) != null) sheet = dialog.getWindow().getDecorView();
        }
        return sheet;
    }

    private static PointReward biscuit(Points points) {
        return points.getRewards().stream().filter(r -> "Free biscuit".equals(r.getName())).findFirst().get();
    }

    @Test
    public void claimingARewardSpendsItsPointsAndGivesItsVoucher() {
        signUp("redeem@example.com", "secret-12");
        Points points = harbourPoints();
        assertEquals(20, points.getCurrentPoints());

        DetailedPointRewardsAlligatorActivity screen = claim(biscuit(points), points.getCurrentPoints());

        // the sheet says the reward is claimed; the back end took 15 points and holds the voucher
        assertNotNull(await(() -> shownWithText(sheet(), context.getString(R.string.offer_bottom_sheet_reward_title))));
        assertEquals(5, harbourPoints().getCurrentPoints());
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().stream()
                .filter(v -> "Free biscuit".equals(v.getName())).findFirst().get();

        // its button closes the detail with the new voucher for the caller to show
        sheet().findViewById(R.id.bottom_sheet_offer_buy).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(voucher.getId(), shadowOf(screen).getResultIntent().getLongExtra("voucherId", 0));
    }

    @Test
    public void aClaimTheLeftPointsNoLongerCoverIsRefusedWithTheBackEndsReason() {
        signUp("redeem-twice@example.com", "secret-12");
        Points points = harbourPoints();
        claim(biscuit(points), points.getCurrentPoints());
        await(() -> harbourPoints().getCurrentPoints() == 5 ? true : null);

        // a screen still holding the old balance lets the claim through; the back end refuses it
        claim(biscuit(points), points.getCurrentPoints());
        assertNotNull(await(() -> shownWithText(sheet(), "Not enough points for this reward")));
        assertEquals(5, harbourPoints().getCurrentPoints());
    }
}
