/*
 * Exercises the season presenters against the back end with real repositories. @Before signs up
 * and places an order, which completes the season's first challenge. Each test then drives a
 * presenter and reads what it handed its view through the base's calls and args records. The
 * seasons repository is shared between presenters and direct reads, so after a presenter call a
 * test can check what the back end now records.
 */
package com.norrarex.challenges.seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.lib.io.repository.SeasonRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.contentflags.ContentFlagRepository;
import com.norrarex.norrarex.seasons.SeasonsRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeasonPresentersTest extends FeedTestBase {
    /**
     * JUnit builds a new instance for each test, so these repository objects are never shared
     * between tests.
     */
    private final SeasonsRepositoryImpl seasons = new SeasonsRepositoryImpl(new SeasonRepository());
    private final VoucherRepositoryImpl vouchers = new VoucherRepositoryImpl(new AppConfigService(), new VoucherRepository());

    @Before
    public void anOrderCompletesTheFirstChallenge() {
        signUp("ann@example.com", "secret-1");
        placeOrder();
    }

    @Test
    public void theRetailersSeasonIsShownWithTheChallengesProgress() {
        new ChallengesPresenterImpl(view(ChallengesContract.ChallengesView.class), LIFECYCLE, seasons,
                new ContentFlagRepository(new com.norrarex.lib.io.repository.ContentFlagRepository())).loadSeason(1);

        // The season handed to showSeason totals 50 points, and after the order only its first
        // challenge is complete.
        Season season = (Season) arg("showSeason");
        assertEquals("Autumn season", season.getName());
        assertEquals(50, season.getTotalPoints());
        assertTrue(season.getGroups().get(0).getChallenges().get(0).isComplete());
        assertFalse(season.getGroups().get(0).getChallenges().get(1).isComplete());
        assertFalse(calls.contains("showEmptyState"));
    }

    @Test
    public void theRetailersSeasonIsStoredForWhenTheBackEndCannotBeReached() throws Exception {
        // The first read fills the repository's store, so the second read, made after the back end
        // is shut down, still yields the season.
        seasons.getSeasons(1).blockingFirst();
        backend.shutdown();
        assertEquals("Autumn season", seasons.getSeasons(1).blockingFirst().getName());
    }

    @Test
    public void aRewardWithinTheSeasonsPointsIsClaimedOnce() {
        SeasonDetailPresenterImpl presenter = new SeasonDetailPresenterImpl(view(SeasonDetailContract.SeasonDetailView.class), LIFECYCLE, seasons, vouchers);

        // Reaching hideLoading marks the claim as finished before the season is read back.
        presenter.claimReward("r1", "s1", 1);
        arg("hideLoading");

        List<SeasonReward> rewards = seasons.getSeasons(1).blockingFirst().getRewards();
        assertTrue(rewards.get(0).isClaimed());
        assertFalse(rewards.get(1).isClaimed());
        // The reloaded season is fed back to the presenter before r2 is tried; that claim ends in
        // showNoRewards and leaves the second reward unclaimed.
        presenter.onSeasonLoaded(seasons.getSeasons(1).blockingFirst());
        assertEquals(3, args.get("showRewards")[1]);
        presenter.claimReward("r2", "s1", 1);
        arg("showNoRewards");
        assertFalse(seasons.getSeasons(1).blockingFirst().getRewards().get(1).isClaimed());
    }

    @Test
    public void aRewardAboveTheSeasonsPointsShowsThePointsStillNeeded() {
        Season season = seasons.getSeasons(1).blockingFirst();
        RewardDetailPresenterImpl presenter = new RewardDetailPresenterImpl(view(RewardDetailContract.RewardDetailView.class), LIFECYCLE, seasons, vouchers);

        // The second reward is 100 points beyond what the season holds, so the presenter shows
        // that shortfall and the insufficient-points state; the first reward is offered as
        // claimable.
        presenter.onRewardOpened(season.getRewards().get(1), season);
        assertEquals(100, arg("setPointsNeeded"));
        assertTrue(calls.contains("showInsufficientPoints"));

        presenter.onRewardOpened(season.getRewards().get(0), season);
        assertEquals("r1", ((SeasonReward) arg("showClaimable")).getId());
    }
}
