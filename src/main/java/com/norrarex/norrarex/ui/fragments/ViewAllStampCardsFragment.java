package com.norrarex.norrarex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.stampcards.StampCardContract;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.adapters.StampCardItem;
import com.norrarex.norrarex.ui.adapters.StampCardAdapter;
import com.norrarex.norrarex.ui.fragments.push.PushType;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Lists a retailer's stamp cards vertically. The cards come from the presenter, which is asked for
 * them on every resume.
 */
public final class ViewAllStampCardsFragment
        extends PublishLifecycleFragment
        implements StampCardContract.StampCardView2, ViewEventsSource {

    public static final Companion companion = new Companion(null);
    @Inject
    public StampCardContract.StampCardPresenterContract presenter;
    @Inject
    public ScreenAwareTracker analytics;
    private final PublishSubject<ShareVoucherEventBase> actionSubject = PublishSubject.create();
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is recreated.
     */
    private final StampCardAdapter adapter = new StampCardAdapter(this);
    private HashMap viewCache;

    /**
     * Handles an error thrown by the runtime.
     *
     * @param error A 'Throwable' object reference.
     */
    @Override
    public void showError(final Throwable error) {
        StampCardContract.StampCardView2.DefaultImpls.showError(this, error);
    }

    /**
     * Returns the presenter object for the stamp cards screen.
     */

    public final StampCardContract.StampCardPresenterContract getPresenter() {
        final StampCardContract.StampCardPresenterContract res = this.presenter;
        return res;
    }


    /**
     * Accesses the 'analytics' object.
     */

    public final ScreenAwareTracker getAnalytics() {
        final ScreenAwareTracker res = this.analytics;
        return res;
    }


    /**
     * Gets event information for the actions performed by the user.
     *
     * @return The subject of 'ShareVoucherEventBase' events.
     */

    @Override
    public PublishSubject<ShareVoucherEventBase> events() {
        return this.actionSubject;
    }


    /**
     * Called to do initial creation of the fragment.
     *
     * @param savedInstanceState A 'Bundle' object representing the saved instance data.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter and analytics are set before later
        // lifecycle calls use them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Called when the fragment is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, which follows onViewCreated, so the adapter is already
        // attached.
        this.presenter.onStampCardsRequested();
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
        final View fragmentView = inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
        return fragmentView;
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
        final Bundle args = this.getArguments();
        // getInt returns 0 for a missing key, so retailerId is null only when there are no
        // arguments at all.
        final Integer retailerId = args != null ? args.getInt("extra_retailer_id") : null;
        final CampaignRecyclerView rv = (CampaignRecyclerView) findViewCached(R.id.view_all_rv);
        // Orientation 1 is vertical, and the layout is not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireSafeContext(), 1, false);
        rv.setLayoutManager(layoutManager);
        final CampaignRecyclerView rv2 = (CampaignRecyclerView) findViewCached(R.id.view_all_rv);
        rv2.setAdapter(this.adapter);
        if (retailerId != null) {
            // The int id is widened to Long; for example, 42 becomes 42L. An id of 0 from a
            // missing key is still passed on.
            this.presenter.onStampCardSelected(Long.valueOf(retailerId.intValue()));
        }
    }


    /**
     * Called when the Fragment is no longer started.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Disposed on every stop; onResume requests the cards again.
        this.presenter.dispose();
    }


    /**
     * Shows a list of stamp cards.
     *
     * @param stampCards A list of stamp cards.
     */

    @Override
    public void showStampCards(final List<StampCard> stampCards) {
        final StampCardAdapter adapter = this.adapter;
        final Iterable<StampCard> cards = stampCards;
        // Presized to the card count, falling back to 10 only for a non-Collection iterable.
        final Collection<StampCardItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
        for (final StampCard card : cards) {
            final StampCardItem wrapper = new com.norrarex.norrarex.ui.adapters.RetailerStampCardDataHolder(card);
            items.add(wrapper);
        }
        // The whole list is replaced and the layout animation then replays for the new items.
        adapter.setStampCards((List<StampCardItem>) items);
        ((CampaignRecyclerView) findViewCached(R.id.view_all_rv)).scheduleLayoutAnimation();
    }


    /**
     * Shows the user preference modal dialog with the given privacy notice.
     *
     * @param term The privacy notice shown in the dialog.
     */

    @Override
    public void showTerm(final Term term) {
        final ScreenAwareTracker analytics = this.analytics;
        // Tracked before the fragment manager check, so the event is reported even when no dialog
        // is shown.
        analytics.trackPreferenceModalShown("Stamp Cards");

        final FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // The dialog is tagged MARKETING_OPT_IN_STAMPS. Its primary button calls
            // optInMarketing, and the secondary button is only tracked.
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
                    .show(fm, PushType.MARKETING_OPT_IN_STAMPS.name());
        }
    }

    /**
     * Tracks the secondary action of the user preference dialog.
     */
    final class SecondaryAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            handle();
            return Unit.INSTANCE;
        }

        SecondaryAction() {
            super(0);
        }


        /**
         * Reports the secondary action to analytics.
         */

        public final void handle() {
            // Uses the same "Stamp Cards" label as trackPreferenceModalShown.
            ViewAllStampCardsFragment.this.getAnalytics().trackPreferenceModalSecondaryAction("Stamp Cards");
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
            ViewAllStampCardsFragment.this.getPresenter().optInMarketing();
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
        // The stamp card list serves as the view the snackbar attaches to.
        Snackbar.make((CampaignRecyclerView) findViewCached(R.id.view_all_rv), errorMessage, Snackbar.LENGTH_LONG).show();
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
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        // A stored null reads back as a miss, so an id absent from the layout is looked up again
        // on each call.
        if (cachedView == null) {
            final View view = getView();
            if (view != null) {
                cachedView = view.findViewById(id);
                viewCache.put(id, cachedView);
            } else {
                // With no view, null is returned and nothing is cached.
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
        // Cleared so a recreated view does not get views from the destroyed layout.
        this.clearViews();
    }

    /**
     * Inner class implementation for constructing instances of 'ViewAllStampCardsFragment'.
     */
    public static final class Companion {

        /**
         * Creates a new instance of 'ViewAllStampCardsFragment'.
         *
         * @param retailerId The integer identifier of the retailer.
         * @return A fragment object.
         */

        public final ViewAllStampCardsFragment newInstance(int retailerId) {
            final ViewAllStampCardsFragment fragment = new ViewAllStampCardsFragment();
            final Bundle bundle = new Bundle();
            // Read back in onViewCreated under the same key.
            bundle.putInt("extra_retailer_id", retailerId);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
