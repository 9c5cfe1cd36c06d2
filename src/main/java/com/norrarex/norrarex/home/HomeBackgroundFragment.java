/*
 * Fragment that shows the home background and acts as the presenter's view. When its view is
 * created it puts a StampCardNcaFragment into the stamp card container and sets up a ViewPager
 * backed by StampCardPagerAdapter. It then asks the presenter to load content and stamp cards. The
 * presenter answers through the HomeView callbacks, which set the logo and choose between the
 * stamp card container and the pager. While the fragment is started, a RetailerContentView
 * parent's sheet slide drives the shadow's alpha. Views are looked up through an id-to-view cache,
 * which is emptied after the presenter is disposed in onDestroyView.
 */
package com.norrarex.norrarex.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeBackgroundFragment extends PublishLifecycleFragment implements HomeView, HasSupportFragmentInjector {
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public HomePresenter presenter;
    /**
     * Created on first lookup and keyed by boxed view id. It must be emptied when the view is
     * destroyed, or later lookups would return views from the old hierarchy.
     */
    private HashMap viewCache;

    @Override
    public void showError(Throwable error) {
        // Uses the body HomeView gives showError, reached through its DefaultImpls class.
        HomeView.DefaultImpls.showError(this, error);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Handing out the injected dispatcher lets child fragments that inject themselves find
        // their injector through this fragment.
        DispatchingAndroidInjector<Fragment> injector = this.fragmentInjector;
        return (AndroidInjector) injector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and fragmentInjector are set before
        // any child fragment restored in super.onCreate asks for an injector.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_background, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the presenter loads. That way showStampCards finds a
        // StampCardPagerAdapter; without it the cast check below gives null and the cards are
        // dropped.
        this.addStampCardFragment();
        this.setupViewPager();
        HomePresenter homePresenter = this.presenter;
        homePresenter.loadContent();
        homePresenter = this.presenter;
        homePresenter.loadStampCards();
    }

    private final void addStampCardFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int containerId = R.id.home_background_stamp_card;
        String tag = StampCardNcaFragment.class.getSimpleName();
        // replace removes any fragment already in the container, such as one restored after the
        // view was recreated, so fragments are not stacked.
        transaction.replace(containerId, new StampCardNcaFragment(), tag);
        // commit is asynchronous, so the child fragment is attached after this method returns.
        transaction.commit();
    }

    private final void setupViewPager() {
        Resources system = Resources.getSystem();
        int screenWidth = system.getDisplayMetrics().widthPixels;
        // Side padding that centres a single stamp card inside the pager.
        int padding = (screenWidth - this.getResources().getDimensionPixelOffset(R.dimen.nca_stamp_card_width)) / 2;
        int space = this.getResources().getDimensionPixelOffset(R.dimen.space_medium);
        // For example, a 1080 px screen and an 800 px card give (1080 - 800) / 2 = 140.
        // Subtracting a 16 px space_medium leaves 124 px on each side. When the result is 0 or
        // less, the pager keeps the padding it already has.
        padding -= space;
        if (padding > 0) {
            ((ViewPager) this.findViewCached(R.id.home_background_view_pager)).setPadding(padding, 0, padding, 0);
        }

        ViewPager pager = (ViewPager) this.findViewCached(R.id.home_background_view_pager);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // The child fragment manager keeps the pager's page fragments nested under this fragment.
        pager.setAdapter((PagerAdapter) (new StampCardPagerAdapter(fragmentManager)));
    }

    @Override
    public void showStampCards(List<StampCard> stamps) {
        FrameLayout stampCard = (FrameLayout) this.findViewCached(R.id.home_background_stamp_card);
        ViewExtensionsKt.goneView(stampCard);
        ViewPager pager = (ViewPager) this.findViewCached(R.id.home_background_view_pager);
        ViewExtensionsKt.showView(pager);
        PagerAdapter adapter = pager.getAdapter();
        // If the pager has no adapter or a different one, the list is ignored, but the container
        // is still hidden and the pager is still shown.
        StampCardPagerAdapter stampCardAdapter = (StampCardPagerAdapter) (adapter instanceof StampCardPagerAdapter ? adapter : null);
        if (stampCardAdapter != null) {
            stampCardAdapter.setStampCards(stamps);
        }

    }

    @Override
    public void showNoStampCards() {
        FrameLayout stampCard = (FrameLayout) this.findViewCached(R.id.home_background_stamp_card);
        ViewExtensionsKt.showView(stampCard);
        ViewPager pager = (ViewPager) this.findViewCached(R.id.home_background_view_pager);
        ViewExtensionsKt.goneView(pager);
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment parent = this.getParentFragment();
        // The listener is set only when the parent implements RetailerContentView; under any other
        // parent the shadow never changes.
        RetailerContentView contentView = (RetailerContentView) (parent instanceof RetailerContentView ? parent : null);
        if (contentView != null) {
            // Each slide value arrives as a Number and is written as the shadow image's alpha.
            contentView.setSheetSlideListener((Function1) alpha -> {
                setShadowAlpha(((Number) alpha).floatValue());
                return Unit.INSTANCE;
            });
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Fragment parent = this.getParentFragment();
        RetailerContentView contentView = (RetailerContentView) (parent instanceof RetailerContentView ? parent : null);
        if (contentView != null) {
            // Clearing the listener stops the parent from calling into this fragment while it is
            // stopped.
            contentView.setSheetSlideListener(null);
        }
    }

    @Override
    public void showLogo(int logo) {
        ((ImageView) this.findViewCached(R.id.home_background_logo)).setImageResource(logo);
    }

    @Override
    public void showMessage(String errorMessage) {
        ConstraintLayout root = (ConstraintLayout) this.findViewCached(R.id.home_background_root);
        ViewExtensionsKt.showSnackbar(root, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing entry and a stored null both lead to a fresh findViewById, so an id not in the
        // layout is searched again on each call.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // loadContent and loadStampCards run only from onViewCreated, so their subscriptions live
        // with the view: a stop and start keeps them, and a recreated view loads again.
        this.presenter.dispose();
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so a recreated view starts with fresh
        // lookups.
        this.clearViews();
    }

    private final void setShadowAlpha(float alpha) {
        ImageView shadow = (ImageView) this.findViewCached(R.id.home_background_shadow);
        shadow.setAlpha(alpha);
    }
}
