/*
 * Onboarding walkthrough that shows a ViewPager of pages with a circle indicator and advances it
 * automatically. A three-second Rx interval, started when the fragment object is constructed,
 * delivers ticks on the main thread to advancePage. advancePage selects currentPage and then steps
 * it, wrapping at pageCount. pageCount starts at 4 and is replaced by the adapter's count in
 * setupPager. The first touch on the pager or onStop disposes the interval. onViewCreated also
 * toggles the zigzag edge and picks the logo from AppConfigService2, so injection in onCreate must
 * run first.
 */
package com.norrarex.signuplogin.signing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.landing.LandingContract;
import com.norrarex.signuplogin.signing.onboarding.OnboardingPagerAdapter;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class WalkthroughFragment extends PublishLifecycleFragment implements LandingContract.LandingView {

    @Inject
    public LandingContract.LandingPresenter presenter;
    
    /**
     * Supplies the zigzag and white-logo flags that onViewCreated reads; it is null until onCreate
     * injects it.
     */
    @Inject
    public AppConfigService2 appConfigService;
    private int currentPage;
    private HashMap viewCache;
    /**
     * The subscription starts at construction, not when the view exists, and the first tick
     * arrives about three seconds later. ErrorConsumer and CompletionAction turn error and
     * completion into no-ops.
     */
    private final Disposable autoScrollSubscription = Observable.interval(3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(it -> advancePage(), ErrorConsumer.INSTANCE, CompletionAction.INSTANCE);
    /**
     * Fallback page count, kept when setupPager builds no adapter.
     */
    private int pageCount = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills presenter and appConfigService through the fragment subcomponent. This must happen
        // before onViewCreated dereferences appConfigService.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walkthrough, container, false);
        
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPager();
        AppConfigService2 config = appConfigService;
        // When enabled, the zigzag image is shown and given the bottom-sheet edge drawable;
        // otherwise it is hidden with goneView.
        if (config.isZigzagEnabled()) {
            AppCompatImageView fragment_walkthrough_screen_zigzag = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
            ViewExtensionsKt.showView(fragment_walkthrough_screen_zigzag);
            AppCompatImageView fragment_walkthrough_screen_zigzag2 = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
            ImageUtils.setBottomSheetEdge(fragment_walkthrough_screen_zigzag2, R.drawable.nca_bottom_sheet_edge);
        } else {
            AppCompatImageView fragment_walkthrough_screen_zigzag3 = (AppCompatImageView) findViewCached(R.id.fragment_walkthrough_screen_zigzag);
            ViewExtensionsKt.goneView(fragment_walkthrough_screen_zigzag3);
        }
        config = appConfigService;
        // Chooses either the white logo or the default logo drawable for the same image view.
        if (config.isWhiteLogoEnabled()) {
            ((AppCompatImageView) findViewCached(R.id.item_walkthrough_logo)).setImageDrawable(
                    ContextExtensionsKt.getDrawableCompat(requireContext(), R.drawable.ic_logo_white_yoyo)
            );
        } else {
            ((AppCompatImageView) findViewCached(R.id.item_walkthrough_logo)).setImageDrawable(
                    ContextExtensionsKt.getDrawableCompat(requireContext(), R.drawable.ic_logo)
            );
        }
    }

    // Shows the current page, then moves on; wraps to the first page once pageCount is reached.
    private void advancePage() {
        ((ViewPager) findViewCached(R.id.fragments_walkthrough_pager)).setCurrentItem(currentPage, true);
        // Worked example: with 3 adapter pages, pageCount is 3, so currentPage runs 0, 1, 2 and
        // then wraps to 0. The first tick selects item 0.
        currentPage++;
        if (currentPage == pageCount) {
            currentPage = 0;
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen ends auto-scroll for the rest of this fragment's life, because the
        // final subscription field is created only once.
        super.onStop();
        stopAutoScroll();
    }

    private void stopAutoScroll() {
        // Disposing again has no further effect, so the touch listener and onStop can both call
        // this.
        autoScrollSubscription.dispose();
    }

    private void setupPager() {
        // The adapter stays null when there is no FragmentManager. The pager then gets no adapter,
        // and pageCount keeps its previous value.
        OnboardingPagerAdapter adapter = null;
        FragmentManager it = getFragmentManager();
        if (it != null) {
            Context requireSafeContext = requireSafeContext();
            adapter = new OnboardingPagerAdapter(it, requireSafeContext);
        }
        ViewPager fragments_walkthrough_pager = (ViewPager) findViewCached(R.id.fragments_walkthrough_pager);
        fragments_walkthrough_pager.setAdapter(adapter);
        ((CirclePageIndicator) findViewCached(R.id.fragments_walkthrough_pager_indicator)).setViewPager((ViewPager) findViewCached(R.id.fragments_walkthrough_pager));
        if (adapter != null) {
            // The adapter count; this bounds currentPage in advancePage.
            pageCount = adapter.getCount();
        }
        ((ViewPager) findViewCached(R.id.fragments_walkthrough_pager)).setOnTouchListener((v, event) -> {
            // The first touch ends auto-scroll, so later ticks do not move the pager away from
            // where the user swiped.
            stopAutoScroll();
            // Returning false leaves the event unconsumed, so the ViewPager still receives it and
            // handles the swipe.
            return false;
        });
        ConstraintLayout fragments_walkthrough_pager_layout = (ConstraintLayout) findViewCached(R.id.fragments_walkthrough_pager_layout);
        fragments_walkthrough_pager_layout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_walkthrough));
        
    }

    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed sends the next view's lookups to the new
        // hierarchy.
        clearViews();
    }
}
