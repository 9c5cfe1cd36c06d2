package com.norrarex.norrarex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.presentation.rewards.RewardsContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;
import com.norrarex.norrarex.ui.adapters.RewardsAdapter;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Shows a retailer's point rewards in a two-column grid and the user's point balance. The rewards,
 * balance and retailer id come only from the arguments written by newInstance.
 */
@SuppressWarnings("ConstantConditions")
public final class RetailerRewardsFragment
        extends PublishLifecycleFragment
        implements RewardsContract.RewardsView, ViewEventsSource {

    /**
     * Companion object for creating instances of 'RetailerRewardsFragment'.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Filled by RetailerRewardsFragment_MembersInjector when onCreate runs the injection, and null
     * before that.
     */
    @Inject
    public RewardsContract.RewardsPresenter presenter;
    @Inject
    public ScreenAwareTracker mixPanelServiceInterface;
    @Inject
    public AppConfigService2 appConfigService;
    /**
     * Built in onViewCreated, so showRewards depends on the view having been created first.
     */
    public RewardsAdapter adapter;
    /**
     * A PublishSubject: subscribers get only the events sent after they subscribe.
     */
    private final PublishSubject<ShareVoucherEventBase> actionSubject = PublishSubject.create();
    /**
     * Maps a view id to its View. It is created on first lookup and emptied in onDestroyView, so
     * views from a destroyed layout are not handed out.
     */
    private HashMap viewCache;

    /**
     * Handles a generic throwable error.
     *
     * @param error The throwable error.
     */
    @Override
    public void showError(final Throwable error) {
        RewardsContract.RewardsView.RewardsViewErrors.handleError(this, error);
    }

    public final RewardsContract.RewardsPresenter getPresenter() {
        final RewardsContract.RewardsPresenter res = this.presenter;
        return res;
    }


    /**
     * Accesses the analytics object.
     */

    public final ScreenAwareTracker getAnalytics() {
        final ScreenAwareTracker res = this.mixPanelServiceInterface;
        return res;
    }


    /**
     * Provides the stream of view events.
     *
     * @return The subject of 'ShareVoucherEventBase' events.
     */

    @Override
    public PublishSubject<ShareVoucherEventBase> events() {
        return actionSubject;
    }


    /**
     * Reads the rewards list from the arguments.
     *
     * @param bundle The bundle instance data.
     * @return A list containing a set of 'PointReward' instances.
     */

    private List<PointReward> getRewardsExtra(final Bundle bundle) {
        // Missing arguments and a missing key both give an empty list rather than null.
        final List<PointReward> list = bundle != null ? bundle.getParcelableArrayList("rewards_extra") : null;
        return list != null ? list : CollectionsKt.emptyList();
    }


    /**
     * Reads the extra points.
     *
     * @param bundle The bundle instance data.
     * @return An integer value of the extra points.
     */

    private int getExtraPoints(final Bundle bundle) {
        // The balance is 0 when the arguments or the key are absent.
        return bundle != null ? bundle.getInt("rewards_extra_points", 0) : 0;
    }


    /**
     * Reads the extra retailer ID.
     *
     * @param bundle The bundle instance data.
     * @return An integer that represents the ID of the retailer.
     */

    private int getExtraRetailerId(final Bundle bundle) {
        if (bundle != null) {
            // The id is stored as a String (see newInstance). "42" gives 42, while text that does
            // not parse as an int, such as "12a", gives 0, as do missing arguments.
            final String retailerIdString = bundle.getString("reward_extra_retailer_id", "0");
            if (retailerIdString != null) {
                final Integer retailerId = StringsKt.toIntOrNull(retailerIdString);
                if (retailerId != null) {
                    return (int) retailerId;
                }
            }
        }
        return 0;
    }


    /**
     * Called when the fragment is created.
     *
     * @param savedInstanceState A 'Bundle' object representing the saved instance data.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before the rest of
        // the lifecycle uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Called to create the fragment's view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A 'Bundle' object containing the previous saved state of
     *                           the fragment.
     * @return The inflated view.
     */

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_retailer_rewards_alligator, container, false);
    }


    /**
     * Called immediately after onCreateView, to give the fragment a chance to initialize
     * the UI that it just instantiated with any view state that may be retained.
     *
     * @param view               The View returned by the onCreateView() method.
     * @param savedInstanceState A 'Bundle' object containing the previous saved state of
     *                           the fragment.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppConfigService2 appConfigService = this.appConfigService;
        // Read on each view creation, so a recreated view picks up the current compact-layout
        // setting.
        final boolean compact = appConfigService.isCompactLayoutEnabled();
        this.adapter = new RewardsAdapter(this, compact);
        final int points = this.getExtraPoints(this.getArguments());
        final int retailerId = this.getExtraRetailerId(this.getArguments());
        final List<PointReward> rewardList = this.getRewardsExtra(this.getArguments());
        final Iterable<PointReward> rewards = rewardList;
        // Presized to the reward count. collectionSizeOrDefault falls back to 10 only when the
        // iterable is not a Collection.
        final Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(rewards, 10));
        for (final PointReward item : rewards) {
            // Every item carries the same retailer id and balance taken from the arguments.
            final PointRewardItem reward = new PointRewardItem(item, retailerId, points);
            items.add(reward);
        }
        final List list = (List) items;

        final CampaignRecyclerView rv = (CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv);
        // Two items per row.
        rv.setLayoutManager(new GridLayoutManager(this.getContext(), 2));

        ((CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv)).setHasFixedSize(true);

        final CampaignRecyclerView scrollRv = (CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv);
        // Turned off so the list does not dispatch nested scroll events to a scrolling parent.
        scrollRv.setNestedScrollingEnabled(false);

        final CampaignRecyclerView adapterRv = (CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv);
        final RewardsAdapter rewardsAdapter = this.adapter;
        // The adapter is attached before the presenter calls below, which may push items back
        // through showRewards.
        adapterRv.setAdapter(rewardsAdapter);
        ((CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv)).scheduleLayoutAnimation();

        final RewardsContract.RewardsPresenter retailerPresenter = this.presenter;
        // Order: the presenter gets the retailer id before it receives the rewards and the
        // balance.
        retailerPresenter.setPoints(retailerId);

        final RewardsContract.RewardsPresenter listPresenter = this.presenter;
        listPresenter.loadRewards(list);

        final RewardsContract.RewardsPresenter pointsPresenter = this.presenter;
        pointsPresenter.updatePoints(points);
    }


    /**
     * Called when the fragment is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        super.onResume();
        final RewardsContract.RewardsPresenter presenter = this.presenter;
        // Tracked on every resume, so coming back to the screen is reported again.
        presenter.trackRewardsView();
    }


    /**
     * Called when the Fragment is no longer started.
     */
    @Override
    public void onStop() {
        super.onStop();
        final RewardsContract.RewardsPresenter presenter = this.presenter;
        // Presenter work is disposed on every stop. onResume only re-tracks the view, and rewards
        // are loaded once in onViewCreated.
        presenter.dispose();
    }


    /**
     * Presents the rewards list to the user inside a recycler view.
     *
     * @param rewardList The list of rewards.
     */

    @Override
    public void showRewards(final List<PointRewardItem> rewardList) {
        final RewardsAdapter adapter = this.adapter;
        // Replaces the adapter contents and needs the adapter built in onViewCreated.
        adapter.setItems(rewardList);
    }


    /**
     * Presents the number of points to the user inside the relevant text view.
     *
     * @param points An integer amount representing the points.
     */

    @Override
    public void showPoints(int points) {
        final TextView rewards_fragment_tv_points = (TextView) findViewCached(R.id.rewards_fragment_tv_points);
        // Grouping follows the device locale; for example, 12345 shows as "12,345" in en-US and
        // "12.345" in de-DE.
        rewards_fragment_tv_points.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(points));
    }


    /**
     * Presents the user preference modal dialog with the retailer's privacy notice.
     *
     * @param term The privacy notice shown in the dialog.
     */

    @Override
    public void showRetailerPrivacy(final Term term) {
        final ScreenAwareTracker analytics = this.mixPanelServiceInterface;
        // Tracked before the fragment manager check, so the event is reported even when no dialog
        // ends up shown.
        analytics.trackPreferenceModalShown("Point Rewards");

        final FragmentManager fm = getFragmentManager();
        // No dialog is shown while the fragment has no fragment manager.
        if (fm != null) {
            // The dialog is tagged MARKETING_OPT_IN_POINTS. Its primary button goes to the
            // presenter, and the secondary button is only tracked.
            final ModalDialogFragment dialog = new ModalDialogFragment()
                    .withDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE);

            final String title = getResources().getString(R.string.user_preference_modal_title);
            // The second description argument keeps its default value.
            dialog.withTitle(title).withDescription(
                            Integer.valueOf(R.string.user_preference_modal_subtitle), null)
                    .withImage(R.drawable.ic_user_preferences_modal)
                    .withButtonText(R.string.user_preference_modal_button)
                    .withPrimaryListener(new PrimaryAction())
                    .withPrivacyNotice(term)
                    .withSecondaryListener(new SecondaryAction())
                    // Cancelling the dialog needs no action.
                    .withCancelListener(() -> Unit.INSTANCE)
                    .show(fm, PushType.MARKETING_OPT_IN_POINTS.name());
        }
    }

    /**
     * Tracks the secondary action of the user preference dialog.
     */
    final class SecondaryAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Function0 callback; Unit.INSTANCE is the required return value.
         */
        @Override
        public Unit invoke() {
            handle();
            return Unit.INSTANCE;
        }

        SecondaryAction() {
            // Arity 0, matching Function0.
            super(0);
        }


        /**
         * Reports the secondary action to analytics.
         */

        public final void handle() {
            // Uses the same "Point Rewards" label as trackPreferenceModalShown, so both events
            // name the same screen.
            RetailerRewardsFragment.this.getAnalytics().trackPreferenceModalSecondaryAction("Point Rewards");
        }
    }

    /**
     * Accepts the marketing opt in from the user.
     */
    final class PrimaryAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            handle();
            return Unit.INSTANCE;
        }

        PrimaryAction() {
            super(0);
        }


        /**
         * Handle the user confirming the marketing opt in and pass this information to the Presenter.
         */

        public final void handle() {
            // The opt-in is handled by the presenter; the fragment keeps no opt-in state.
            RetailerRewardsFragment.this.getPresenter().optInMarketing();
        }
    }


    /**
     * Called when the View state is loading.
     */
    @Override
    public void showLoading() {
        this.getProgressBar().show();
    }


    /**
     * Called when the View state is no longer loading (Loaded Successfully).
     */
    @Override
    public void hideLoading() {
        this.getProgressBar().hide();
    }


    /**
     * Displays an error message to the user in a snackbar.
     *
     * @param errorMessage A custom formatted error message string for displaying information about
     *                     the exception.
     */

    @Override
    public void showMessage(final String errorMessage) {
        // The rewards list serves as the view the snackbar attaches to.
        Snackbar.make((CampaignRecyclerView) findViewCached(R.id.fragment_retailer_rewards_rv), errorMessage, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Hands the Fragment to the application.
     */
    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineFragment(this);
    }


    /**
     * Manages the View cache held by the Fragment.
     *
     * @param id The Integer ID of the view to retrieve.
     * @return A view object.
     */

    @Override
    @SuppressWarnings("ConstantConditions")
    public View findViewCached(final int id) {
        // Created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        // A miss stores whatever findViewById returned. A null result reads back as a miss, so an
        // id absent from the layout is looked up again on each call.
        if (cachedView == null) {
            final View view = getView();
            if (view != null) {
                cachedView = view.findViewById(id);
                viewCache.put(id, cachedView);
            } else {
                // With no view (before onCreateView or after onDestroyView) null is returned and
                // nothing is cached.
                return null;
            }
        }
        return cachedView;
    }


    /**
     * Clears the View cache held by the Fragment.
     */
    @Override
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    /**
     * Called when the view managed by the Fragment is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the next view gets fresh lookups instead of views
        // from the old layout.
        this.clearViews();
    }

    /**
     * Inner class implementation for constructing instances of 'RetailerRewardsFragment'.
     */
    public static final class Companion {

        /**
         * Creates a new instance of 'RetailerRewardsFragment'.
         *
         * @param rewards    A list containing the user's rewards.
         * @param points     An integer value representing the amount of user points.
         * @param retailerId The ID of the retailer.
         * @return A fragment object.
         */

        public final RetailerRewardsFragment newInstance(final List<PointReward> rewards, final int points, final String retailerId) {
            // The keys must match the getters above. The retailer id is stored as a String and
            // parsed back in getExtraRetailerId.
            final RetailerRewardsFragment fragment = new RetailerRewardsFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("rewards_extra_points", points);
            bundle.putString("reward_extra_retailer_id", retailerId);
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException here.
            bundle.putParcelableArrayList("rewards_extra", (ArrayList) rewards);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only serves the static companion field.
         */
        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
