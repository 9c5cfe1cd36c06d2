package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A retailer's referral campaign opened as the retailer screen's router opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReferralCampaignScreenTest extends BackendTestBase {

    @Test
    public void showsTheCampaignAndClosesWithoutOne() {
        signUp("ref@example.com", "secret-12");
        ReferredCampaign campaign = new Gson().fromJson("{\"refereeReward\":{\"type\":\"voucher\",\"name\":\"Free coffee\",\"quantity\":1,"
                + "\"rewardImmediately\":true},\"retailerName\":\"Harbour Coffee\",\"userProgress\":{\"earnedRewards\":2,\"lockedRewards\":1},"
                + "\"campaignId\":71,\"description\":\"Give a coffee, get a coffee\",\"retailerId\":1,\"title\":\"Invite a friend\"}", ReferredCampaign.class);
        DetailedReferralCampaignAlligatorActivity screen = Robolectric.buildActivity(DetailedReferralCampaignAlligatorActivity.class,
                new Intent(context, DetailedReferralCampaignAlligatorActivity.class).putExtra("referral_campaign_extra", campaign)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invite a friend", text(screen, R.id.detail_screen_referral_title));
        assertEquals("Give a coffee, get a coffee", text(screen, R.id.detail_screen_referral_description));
        assertEquals("2", text(screen, R.id.detail_screen_referral_earned_number));

        DetailedReferralCampaignAlligatorActivity empty = Robolectric.buildActivity(DetailedReferralCampaignAlligatorActivity.class,
                new Intent(context, DetailedReferralCampaignAlligatorActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    private static String text(DetailedReferralCampaignAlligatorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
