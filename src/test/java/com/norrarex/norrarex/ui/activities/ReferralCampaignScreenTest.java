/*
 * Drives the referral campaign detail activity under Robolectric against the back end that
 * BackendTestBase provides, and each test first signs a user up. One test parses a campaign from
 * JSON, passes it in the referral_campaign_extra extra and reads back the title, description and
 * earned count. It then checks that a start with no extra leaves the screen finishing. The shared
 * helper loads the first campaign from ReferralRepository, presses the share button and unwraps
 * the share intent from the chooser, and two tests check that intent's subject, text, link and end
 * date. The last test checks the reward's name and type after a second read with the flag set to
 * true.
 */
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
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.ReferralRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A retailer's referral campaign opened as the retailer screen's router opens it, and shared. */
@RunWith(RobolectricTestRunner.class)
public class ReferralCampaignScreenTest extends BackendTestBase {

    @Test
    public void showsTheCampaignAndClosesWithoutOne() {
        signUp("ref@example.com", "secret-12");
        // userProgress.earnedRewards is 2, so the earned-number view must read "2". lockedRewards
        // is set here but never asserted.
        ReferredCampaign campaign = new Gson().fromJson("{\"refereeReward\":{\"type\":\"voucher\",\"name\":\"Free coffee\",\"quantity\":1,"
                + "\"rewardImmediately\":true},\"retailerName\":\"Harbour Coffee\",\"userProgress\":{\"earnedRewards\":2,\"lockedRewards\":1},"
                + "\"campaignId\":71,\"description\":\"Give a coffee, get a coffee\",\"retailerId\":1,\"title\":\"Invite a friend\"}", ReferredCampaign.class);
        DetailedReferralCampaignAlligatorActivity screen = Robolectric.buildActivity(DetailedReferralCampaignAlligatorActivity.class,
                new Intent(context, DetailedReferralCampaignAlligatorActivity.class).putExtra("referral_campaign_extra", campaign)).setup().get();
        // Runs the main looper's queued work so the views have been bound to the campaign before
        // their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invite a friend", text(screen, R.id.detail_screen_referral_title));
        assertEquals("Give a coffee, get a coffee", text(screen, R.id.detail_screen_referral_description));
        assertEquals("2", text(screen, R.id.detail_screen_referral_earned_number));

        // Same activity, but the intent has no campaign extra. setup() still runs the full
        // lifecycle, and the screen is expected to be finishing afterwards.
        DetailedReferralCampaignAlligatorActivity empty = Robolectric.buildActivity(DetailedReferralCampaignAlligatorActivity.class,
                new Intent(context, DetailedReferralCampaignAlligatorActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    /** The campaign's detail, opened with the back end's campaign as the retailer's space opens it, and its share button pressed. */
    private Intent shared() {
        // blockingFirst takes the first list the repository stream emits. The false flag matches
        // the first, loading read in the cached-campaign test below.
        ReferredCampaign campaign = new ReferralRepository().getReferredCampaigns(false).blockingFirst().get(0);
        DetailedReferralCampaignAlligatorActivity screen = Robolectric.buildActivity(DetailedReferralCampaignAlligatorActivity.class,
                new Intent(context, DetailedReferralCampaignAlligatorActivity.class).putExtra("referral_campaign_extra", campaign)).setup().get();
        screen.findViewById(R.id.detail_screen_action_button_referral).performClick();
        // The share button starts a chooser, so the recorded intent is the chooser, and the real
        // share intent sits in its EXTRA_INTENT.
        Intent chooser = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theShareCarriesTheRewardTheLinkAndTheEndDate() {
        User user = signUp("ref-share@example.com", "secret-12");
        Intent share = shared();
        assertEquals("Join me on NorraRex", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The end date is read from the back end rather than fixed, and it is formatted with the
        // default locale and time zone, so the expected text follows the device settings.
        Date end = new ReferralRepository().getReferredCampaigns(false).blockingFirst().get(0).getEndDate();
        // For campaign 71 with a quantity-1 voucher named Free coffee, the text is the reward
        // phrase, then the refer link carrying this user's own referral code, then the end date in
        // brackets.
        assertEquals("Join me on NorraRex and get 1 Free coffee voucher: http://localhost:8089/refer/71?code=" + user.getReferralCode()
                + " (until " + DateUtilsKt.toShortDateString(end, Locale.getDefault(), TimeZone.getDefault()) + ")", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCampaignWithoutARewardSharesTheLinkAlone() throws Exception {
        // The lambda edits the back end's data as JSON. Removing refereeReward from the first
        // entry of referralCampaigns leaves that campaign with no reward.
        restartBackend(data -> data.getAsJsonArray("referralCampaigns").get(0).getAsJsonObject().remove("refereeReward"));
        User user = signUp("ref-plain@example.com", "secret-12");
        // Without a reward, the text loses both the reward phrase and the bracketed end date,
        // leaving only the colon and the link.
        assertEquals("Join me on NorraRex: http://localhost:8089/refer/71?code=" + user.getReferralCode(), shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCachedCampaignKeepsItsRewardNameAndType() {
        signUp("ref-cache@example.com", "secret-12");
        // This load runs first, so the read with true on the next line follows a campaign that has
        // already been fetched.
        new ReferralRepository().getReferredCampaigns(false).blockingFirst();
        RewardReferralCampaign cached = new ReferralRepository().getReferredCampaigns(true).blockingFirst().get(0).getReward();
        assertEquals("Free coffee", cached.getName());
        assertEquals("voucher", cached.getType());
    }

    /**
     * Reads a view's text by id. The cast throws ClassCastException if the id belongs to a view
     * that is not a TextView.
     */
    private static String text(DetailedReferralCampaignAlligatorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
