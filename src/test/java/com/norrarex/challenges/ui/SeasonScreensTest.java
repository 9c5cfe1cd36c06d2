/*
 * Drives the challenge and season screens end to end against the back end. order() links a card
 * and pays a one-item basket, wallet() reads the user's vouchers, and reward() opens a season
 * reward's detail screen. challengesScreen() starts ChallengesActivity through IntentNavigator, as
 * the app does. Tests sign up, sometimes order, open a screen and act on it, then read the season
 * and wallet back from repositories to see what the back end recorded.
 */
package com.norrarex.challenges.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.challenges.R;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.SeasonRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.navigation.IntentNavigator;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.seasons.SeasonsRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.fragments.push.PushType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A retailer's season from its screens: a reward claimed with the points of an order, and a retailer with no season. */
@RunWith(RobolectricTestRunner.class)
public class SeasonScreensTest extends BackendTestBase {
    private final SeasonsRepositoryImpl seasons = new SeasonsRepositoryImpl(new SeasonRepository());

    /** Links a card and orders an espresso as the ordering screens do: the season's first challenge (50 points) is done. */
    private void order() {
        // A card is created first so payBasket has a card id to charge; the first card in the
        // returned source is used.
        PaymentSource cards = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Collections.singletonList(new SelectedMenuItem(1002, Collections.emptyList(), 2.2, 1)));
        OrderingRepository ordering = new OrderingRepository();
        // Each step blocks on its result, so the order is paid before the caller reads the season
        // or wallet.
        ValidatedBasket basket = ordering.createBasket(items, "GBP", 11, OrderService.PICK_UP, 2.2, null, MenuType.ORDER_AHEAD).blockingGet();
        ordering.payBasket(new BasketPrePayment(basket, items, "GBP", null), cards.getCards().get(0).getId(), null, null).blockingFirst();
    }

    private static List<Voucher> wallet() {
        return new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst();
    }

    /** The reward's screen as the season's rewards tab opens it. */
    private SeasonRewardDetailActivity reward(Season season, int which) {
        // The reward and its season go in as extras; which picks the reward by its index in the
        // season's list.
        Intent intent = new Intent(context, SeasonRewardDetailActivity.class).putExtra("season_reward_extra", season.getRewards().get(which))
                .putExtra("season_reward_extra_season", season);
        return Robolectric.buildActivity(SeasonRewardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aRewardWithinTheSeasonsPointsIsClaimedAndItsVoucherShown() {
        signUp("claim@example.com", "secret-12");
        order();
        // The wallet size is taken before the claim so the new voucher shows as exactly one more.
        int before = wallet().size();
        SeasonRewardDetailActivity screen = reward(seasons.getSeasons(1).blockingFirst(), 0);

        screen.findViewById(R.id.detail_screen_reward_action_button).performClick();

        // Claiming starts DetailedVoucherAlligatorActivity with the voucher under retailer_voucher
        // and finishes the reward screen.
        Intent shown = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(DetailedVoucherAlligatorActivity.class.getName(), shown.getComponent().getClassName());
        Voucher voucher = shown.getParcelableExtra("retailer_voucher");
        assertEquals("Free pastry", voucher.getName());
        assertTrue(screen.isFinishing());
        // the back end holds the voucher in the user's wallet, and the reward as claimed
        assertEquals(before + 1, wallet().size());
        assertTrue(wallet().stream().anyMatch(v -> v.getId() == voucher.getId()));
        assertTrue(seasons.getSeasons(1).blockingFirst().getRewards().get(0).isClaimed());
    }

    @Test
    public void aRewardAboveTheSeasonsPointsStaysLockedAndUnclaimed() {
        signUp("locked@example.com", "secret-12");
        order();
        int before = wallet().size();
        SeasonRewardDetailActivity screen = reward(seasons.getSeasons(1).blockingFirst(), 1);
        // The second reward is beyond the season's points after one order, so its lock is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_screen_reward_lock).getVisibility());
        // the content ends above the action button at the bottom
        ViewGroup.MarginLayoutParams header = (ViewGroup.MarginLayoutParams) screen.findViewById(R.id.detail_screen_reward_header).getLayoutParams();
        // The header's bottom margin equals the edge-to-edge button height, so the content stops
        // above that button.
        assertEquals((int) screen.getResources().getDimension(R.dimen.button_height_edge2edge), header.bottomMargin);

        screen.findViewById(R.id.detail_screen_reward_action_button).performClick();
        settle();

        // The locked screen's action just finishes it: nothing is started, the reward stays
        // unclaimed and the wallet keeps its size.
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(seasons.getSeasons(1).blockingFirst().getRewards().get(1).isClaimed());
        assertEquals(before, wallet().size());
    }

    /** The challenges screen as the navigator opens it for a retailer, with no season handed over. */
    private ChallengesActivity challenges(int retailerId, String name) {
        return challengesScreen(retailerId, name).get();
    }

    /**
     * The navigator starts the activity rather than returning it, so its intent is taken from the
     * application's shadow. The controller is returned so a test can recreate the screen.
     */
    private ActivityController<ChallengesActivity> challengesScreen(int retailerId, String name) {
        IntentNavigator navigator = new IntentNavigator(context, new AppConfigService(),
                new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context));
        navigator.navigateToChallengesActivity(retailerId, null, null, name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ChallengesActivity.class, intent).setup();
    }

    @Test
    public void helpOnTheChallengesScreenOpensTheChallengesTutorial() {
        signUp("help@example.com", "secret-12");
        ChallengesActivity harbour = challenges(1, "Harbour Coffee");
        // The help action is pressed only after the challenges fragment is in place.
        await(() -> harbour.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.CHALLENGES_VIEW.name()));

        ((Toolbar) harbour.findViewById(R.id.challenges_toolbar)).getMenu().performIdentifierAction(R.id.help_icon, 0);

        assertNotNull(await(() -> shownWithText(harbour.getWindow().getDecorView(), "Introducing challenges")));
    }

    @Test
    public void theChallengesTutorialIsRebuiltWhenTheScreenIsRecreated() {
        signUp("rotate@example.com", "secret-12");
        ActivityController<ChallengesActivity> screen = challengesScreen(1, "Harbour Coffee");
        ChallengesActivity first = screen.get();
        await(() -> first.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.CHALLENGES_VIEW.name()));
        ((Toolbar) first.findViewById(R.id.challenges_toolbar)).getMenu().performIdentifierAction(R.id.help_icon, 0);
        await(() -> shownWithText(first.getWindow().getDecorView(), "Introducing challenges"));

        // the screen turns: the restored tutorial takes the screen as its listener
        ChallengesActivity turned = screen.recreate().get();

        assertNotNull(turned.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.ONBOARDING_VIEW.name()));
    }

    @Test
    public void aRetailerWithoutASeasonShowsTheEmptySeasonAndOneWithASeasonShowsIt() {
        signUp("seasons@example.com", "secret-12");

        // Retailer 99 has no season: EMPTY_VIEW is added and no CHALLENGES_ERROR fragment appears.
        ChallengesActivity none = challenges(99, "Example Coffee");
        await(() -> none.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.EMPTY_VIEW.name()));
        assertNull(none.getSupportFragmentManager().findFragmentByTag(PushType.CHALLENGES_ERROR.name()));

        ChallengesActivity harbour = challenges(1, "Harbour Coffee");
        await(() -> harbour.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.CHALLENGES_VIEW.name()));
        assertNull(harbour.getSupportFragmentManager().findFragmentByTag(ChallengeViewState.EMPTY_VIEW.name()));
        // the group's plus lists its challenges
        View plus = await(() -> harbour.findViewById(R.id.accordion_image));
        assertTrue(plus.isShown());
        plus.performClick();
        assertNotNull(await(() -> withText(harbour.getWindow().getDecorView(), "First order")));
    }

    @Test
    public void aGroupWithAChallengeStillToDoIsNotCompletedAfterTwoOrders() {
        signUp("group@example.com", "secret-12");
        order();
        order();

        ChallengesActivity harbour = challenges(1, "Harbour Coffee");
        View group = await(() -> shownWithText(harbour.getWindow().getDecorView(), "Week one"));
        // The completed label is searched for only within the group's parent view, so a label
        // elsewhere on screen does not count.
        assertNull(shownWithText((View) group.getParent(), context.getString(R.string.challenges_cell_completed)));
        // the first order's challenge stopped at its target, the regular's counts both orders
        Season season = seasons.getSeasons(1).blockingFirst();
        assertEquals(1, season.getGroups().get(0).getChallenges().get(0).getProgress());
        assertEquals(2, season.getGroups().get(0).getChallenges().get(1).getProgress());
    }
}
