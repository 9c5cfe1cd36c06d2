/*
 * Shows the user's vouchers as horizontally swiped pages, or in their place an empty state, an
 * opt-in prompt with privacy links, or a phone verification block. Dagger injects the presenter
 * and services in onCreate. The presenter is started in onStart and disposed in onStop, and in
 * between it calls the VoucherView methods here to switch between these states. Vouchers go to a
 * lazily built VoucherPagerAdapter, and a voucher id set before the list arrives is held until the
 * next showVouchers. Every view lookup goes through findViewCached, whose cache is emptied when
 * the view is destroyed.
 */
package com.norrarex.wallet.voucher2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VoucherFragment extends PublishLifecycleFragment implements VoucherView, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so fragments nested under this one can be injected from
     * this fragment's injector.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public VoucherPresenter presenter;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public AppConfigService appConfigService;

    /**
     * Built on first use and then kept for the life of the fragment instance, so it outlives a
     * recreated view. It uses the child fragment manager, so the voucher page fragments belong to
     * this fragment rather than to the activity.
     */
    private final Lazy adapter = LazyKt.lazy(() -> {
        FragmentManager childFragmentManager = getChildFragmentManager();
        return new VoucherPagerAdapter(childFragmentManager);
    });

    /**
     * Voucher to jump to once vouchers arrive; null means there is no pending jump. It is set by
     * setPendingVoucherId and consumed by showVouchers.
     */
    private Long pendingVoucherId;
    static final KProperty[] propertyRefs = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VoucherFragment.class), "adapter", "getAdapter()Lcom/norrarex/wallet/walletVoucherContainer/WalletVoucherContainerAdapter;"))};

    /**
     * Routes errors through VoucherView.DefaultImpls, which hands them to
     * ErrorView.ErrorDefaults.handleError.
     */
    @Override
    public void showError(Throwable error) {
        VoucherView.DefaultImpls.displayErrorMessage(this, error);
    }

    /**
     * These getters are what the click listeners in showRetailerTerms call to reach the presenter
     * and the analytics services.
     */
    public final VoucherPresenter getPresenter() {
        return presenter;
    }

    public final AnalyticsTracker getAnalyticsService() {
        return analyticsService;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        return analyticsStrings;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class runs its own creation steps.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_voucher_countainer, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached first, and then the pager is styled so that neighbouring
        // vouchers peek in at the edges.
        ViewPager voucher_recycler = (ViewPager) findViewCached(R.id.voucher_recycler);
        voucher_recycler.setAdapter(getAdapter());
        // The same gap is used on the left and right. With a gap of 24px, each page is 48px
        // narrower than the pager and is centred in it.
        int gap = getResources().getDimensionPixelSize(R.dimen.voucher_gap);
        ((ViewPager) findViewCached(R.id.voucher_recycler)).setPadding(gap, 0, gap, 0);
        ViewPager voucher_recycler1 = (ViewPager) findViewCached(R.id.voucher_recycler);
        // Without this, the padded strips would be clipped and the neighbouring pages would not
        // show in them.
        voucher_recycler1.setClipToPadding(false);
        ViewPager voucher_recycler2 = (ViewPager) findViewCached(R.id.voucher_recycler);
        voucher_recycler2.setPageMargin(getResources().getDimensionPixelSize(R.dimen.voucher_margin));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with dispose in onStop, so the presenter only works while the fragment is
        // started, and each start begins again.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.dispose();
    }

    /**
     * Hides all six empty-state views, including the opt-in button and both privacy links, which
     * only showRetailerTerms shows.
     */
    @Override
    public void hideEmptyState() {
        ImageView voucher_empty_image = (ImageView) findViewCached(R.id.voucher_empty_image);
        ViewExtensionsKt.goneView(voucher_empty_image);

        TextView voucher_empty_title = (TextView) findViewCached(R.id.voucher_empty_title);
        ViewExtensionsKt.goneView(voucher_empty_title);

        TextView voucher_empty_subtitle = (TextView) findViewCached(R.id.voucher_empty_subtitle);
        ViewExtensionsKt.goneView(voucher_empty_subtitle);

        AppCompatButton voucher_empty_button = (AppCompatButton) findViewCached(R.id.voucher_empty_button);
        ViewExtensionsKt.goneView(voucher_empty_button);

        AppCompatTextView voucher_empty_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_privacy);
        ViewExtensionsKt.goneView(voucher_empty_privacy);

        AppCompatTextView voucher_empty_retailer_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_retailer_privacy);
        ViewExtensionsKt.goneView(voucher_empty_retailer_privacy);
    }

    @Override
    public void showVouchers(List<Voucher> vouchers) {
        ViewPager voucher_recycler = (ViewPager) findViewCached(R.id.voucher_recycler);
        ViewExtensionsKt.showView(voucher_recycler);
        // The adapter rebuilds its pages on this call, so the new list replaces every page shown
        // before.
        getAdapter().setVouchers(vouchers);

        // Jump to the voucher requested before the list was loaded
        if (pendingVoucherId != null) {
            ViewPager voucher_recycler1 = (ViewPager) findViewCached(R.id.voucher_recycler);
            VoucherPagerAdapter adapter = getAdapter();
            Long pendingVoucherId1 = pendingVoucherId;
            // getPositionForId returns -1 when no loaded voucher has the pending id, and that
            // value is passed to the pager as it is.
            voucher_recycler1.setCurrentItem(adapter.getPositionForId(pendingVoucherId1.longValue()));
            // Cleared so that a later reload of the list does not jump again.
            pendingVoucherId = null;
        }
    }

    public void hideVouchers() {
        ViewPager voucher_recycler = (ViewPager) findViewCached(R.id.voucher_recycler);
        ViewExtensionsKt.goneView(voucher_recycler);
    }

    /**
     * Shows the plain empty state: image, title and subtitle. The opt-in button and both privacy
     * links are hidden here, because they belong to the showRetailerTerms variant that may have
     * been shown before.
     */
    @Override
    public void showEmptyState() {
        ImageView voucher_empty_image = (ImageView) findViewCached(R.id.voucher_empty_image);
        ViewExtensionsKt.showView(voucher_empty_image);

        TextView voucher_empty_title = (TextView) findViewCached(R.id.voucher_empty_title);
        ViewExtensionsKt.showView(voucher_empty_title);

        TextView voucher_empty_subtitle = (TextView) findViewCached(R.id.voucher_empty_subtitle);
        ViewExtensionsKt.showView(voucher_empty_subtitle);

        AppCompatButton voucher_empty_button = (AppCompatButton) findViewCached(R.id.voucher_empty_button);
        ViewExtensionsKt.goneView(voucher_empty_button);

        AppCompatTextView voucher_empty_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_privacy);
        ViewExtensionsKt.goneView(voucher_empty_privacy);

        AppCompatTextView voucher_empty_retailer_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_retailer_privacy);
        ViewExtensionsKt.goneView(voucher_empty_retailer_privacy);

        // The texts depend on the app config. When isNcaApp is false, only the title varies,
        // chosen by useNcaTitle. When it is true, the image, title and subtitle are all swapped
        // for their nca resources.
        if (!appConfigService.isNcaApp()) {
            if (appConfigService.useNcaTitle()) {
                TextView voucher_empty_title1 = (TextView) findViewCached(R.id.voucher_empty_title);
                voucher_empty_title1.setText(getString(R.string.voucher_empty_nca_title));
            } else {
                TextView voucher_empty_title1 = (TextView) findViewCached(R.id.voucher_empty_title);
                voucher_empty_title1.setText(getString(R.string.wallet_empty_title));
            }
            TextView voucher_empty_subtitle1 = (TextView) findViewCached(R.id.voucher_empty_subtitle);
            voucher_empty_subtitle1.setText(getString(R.string.retailer_voucher_empty_description));
        } else {
            ((ImageView) findViewCached(R.id.voucher_empty_image)).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_voucher_nca));
            TextView voucher_empty_title2 = (TextView) findViewCached(R.id.voucher_empty_title);
            voucher_empty_title2.setText(getString(R.string.voucher_empty_nca_title));
            TextView voucher_empty_subtitle2 = (TextView) findViewCached(R.id.voucher_empty_subtitle);
            voucher_empty_subtitle2.setText(getString(R.string.voucher_empty_nca_description));
        }

        // The empty state replaces the pager, so the pager is hidden whichever branch ran.
        hideVouchers();
    }

    /**
     * Can be called before the list has loaded; the jump is applied on the next showVouchers.
     */
    public final void setPendingVoucherId(long voucherId) {
        pendingVoucherId = voucherId;
    }

    @Override
    public void showMessage(String errorMessage) {
        View view = getView();

        // With no view there is nothing to anchor a Snackbar to, so the message is dropped.
        if (view != null) {
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the empty state as an opt-in prompt: the button asks the presenter to opt in to
     * marketing. When isNcaApp is false, privacy links are added as well; a null term hides the
     * retailer link.
     */
    @Override
    public void showRetailerTerms(Term term) {
        ImageView voucher_empty_image = (ImageView) findViewCached(R.id.voucher_empty_image);
        ViewExtensionsKt.showView(voucher_empty_image);

        TextView voucher_empty_title = (TextView) findViewCached(R.id.voucher_empty_title);
        ViewExtensionsKt.showView(voucher_empty_title);

        TextView voucher_empty_subtitle = (TextView) findViewCached(R.id.voucher_empty_subtitle);
        ViewExtensionsKt.showView(voucher_empty_subtitle);

        AppCompatButton voucher_empty_button = (AppCompatButton) findViewCached(R.id.voucher_empty_button);
        ViewExtensionsKt.showView(voucher_empty_button);

        // Recorded each time this prompt is shown, under the same screen name that the privacy
        // click reports.
        getAnalyticsService().trackScreen(getAnalyticsStrings().getVoucherEmptyState());

        ((AppCompatButton) findViewCached(R.id.voucher_empty_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getPresenter().optInMarketing();
            }
        });

        if (!appConfigService.isNcaApp()) {
            AppCompatTextView voucher_empty_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_privacy);
            ViewExtensionsKt.showView(voucher_empty_privacy);

            TextView voucher_empty_title1 = (TextView) findViewCached(R.id.voucher_empty_title);
            voucher_empty_title1.setText(getString(R.string.wallet_empty_notify_title));

            TextView voucher_empty_subtitle1 = (TextView) findViewCached(R.id.voucher_empty_subtitle);
            voucher_empty_subtitle1.setText(getString(R.string.wallet_empty_notify_description));

            AppCompatTextView voucher_empty_privacy1 = (AppCompatTextView) findViewCached(R.id.voucher_empty_privacy);
            // The privacy texts are fully underlined so they read as links, and their clicks open
            // a browser.
            TextViewKt.underlineFullText(voucher_empty_privacy1);
            ((AppCompatTextView) findViewCached(R.id.voucher_empty_privacy)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AnalyticsTracker.AnalyticsTrackerDefaults.privacyNoticePressed(getAnalyticsService(), getAnalyticsStrings().getVoucherEmptyState(), false, 2, null);
                    Context requireContext = requireContext();
                    String getString = getString(R.string.register_transparency_statement_link);
                    // openBrowser returns a result that may hold a failure, for example when no
                    // browser can open the link; a failure is shown through showError instead of
                    // being thrown.
                    arrow.core.TryKt.getOrElse(ContextExtensionsKt.openBrowser(requireContext, getString), new Function1<Throwable, Unit>() {
                        @Override
                        public Unit invoke(Throwable error) {
                            showError(error);
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
            // The retailer link is only meaningful with a term. Without one it is hidden, so a
            // link from an earlier call does not linger.
            if (term != null) {
                AppCompatTextView voucher_empty_retailer_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_retailer_privacy);
                // The retailer name from the term is filled into the string resource, and the text
                // is taken from the view's own resources.
                voucher_empty_retailer_privacy.setText(voucher_empty_retailer_privacy.getResources().getString(R.string.terms_retailer_privacy_notice, term.getRetailerName()));
                AppCompatTextView view = voucher_empty_retailer_privacy;
                TextViewKt.underlineFullText(view);
                ViewExtensionsKt.showView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Only the first highlighted link is opened. If the term has no
                        // highlighted links, the click does nothing.
                        TermsLink link = kotlin.collections.CollectionsKt.firstOrNull(term.getHighlighted());
                        if (link != null) {
                            Context requireContext = requireContext();
                            arrow.core.TryKt.getOrElse(ContextExtensionsKt.openBrowser(requireContext, link.getUrl()), new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable error) {
                                    showError(error);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                });
            } else {
                AppCompatTextView voucher_empty_retailer_privacy = (AppCompatTextView) findViewCached(R.id.voucher_empty_retailer_privacy);
                ViewExtensionsKt.goneView(voucher_empty_retailer_privacy);
            }
        } else {
            // This branch only changes the image and texts and leaves the visibility of both
            // privacy links as it was.
            TextView voucher_empty_title2 = (TextView) findViewCached(R.id.voucher_empty_title);
            voucher_empty_title2.setText(getString(R.string.voucher_empty_nca_title));
            TextView voucher_empty_subtitle2 = (TextView) findViewCached(R.id.voucher_empty_subtitle);
            voucher_empty_subtitle2.setText(getString(R.string.voucher_empty_nca_description_optin));
            ((ImageView) findViewCached(R.id.voucher_empty_image)).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_voucher_nca));
        }

        hideVouchers();
    }

    /**
     * Shows the verification block over the screen; its button opens phone verification.
     */
    @Override
    public void showVerificationRequired(int numOfVouchers) {
        ImageView voucher_block_image = (ImageView) findViewCached(R.id.voucher_block_image);
        ViewExtensionsKt.showView(voucher_block_image);

        TextView voucher_block_title = (TextView) findViewCached(R.id.voucher_block_title);
        // numOfVouchers both picks the plural form and fills the text. For example, 1 uses the
        // singular form with 1 and 3 uses the plural form with 3.
        voucher_block_title.setText(getResources().getQuantityString(R.plurals.verification_required_voucher_title_text, numOfVouchers, numOfVouchers));

        TextView voucher_block_title1 = (TextView) findViewCached(R.id.voucher_block_title);
        ViewExtensionsKt.showView(voucher_block_title1);

        TextView voucher_block_subtitle = (TextView) findViewCached(R.id.voucher_block_subtitle);
        ViewExtensionsKt.showView(voucher_block_subtitle);

        AppCompatButton voucher_block_button_verify_phone = (AppCompatButton) findViewCached(R.id.voucher_block_button_verify_phone);
        ViewExtensionsKt.showView(voucher_block_button_verify_phone);

        ((AppCompatButton) findViewCached(R.id.voucher_block_button_verify_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Starts the verification screen as its own activity; this fragment stays in place
                // behind it.
                startActivity(new Intent(getContext(), VerificationPhoneActivity.class));
            }
        });
    }

    /**
     * Hides the four views that showVerificationRequired shows.
     */
    @Override
    public void hideVerificationRequired() {
        ImageView voucher_block_image = (ImageView) findViewCached(R.id.voucher_block_image);
        ViewExtensionsKt.goneView(voucher_block_image);

        TextView voucher_block_title = (TextView) findViewCached(R.id.voucher_block_title);
        ViewExtensionsKt.goneView(voucher_block_title);

        TextView voucher_block_subtitle = (TextView) findViewCached(R.id.voucher_block_subtitle);
        ViewExtensionsKt.goneView(voucher_block_subtitle);

        AppCompatButton voucher_block_button_verify_phone = (AppCompatButton) findViewCached(R.id.voucher_block_button_verify_phone);
        ViewExtensionsKt.goneView(voucher_block_button_verify_phone);
    }

    @Override
    public void showLoading() {
        // The progress bar comes from the base fragment.
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showConnectivityError() {
        // Offline handling is left to YoyoApplication, which is given this fragment.
        YoyoApplication.Companion.showOfflineFragment(this);
    }

    /**
     * Returns the lazily built adapter, creating it on the first call.
     */
    private final VoucherPagerAdapter getAdapter() {
        Lazy lazy = adapter;
        KProperty prop = propertyRefs[0];
        return (VoucherPagerAdapter) lazy.getValue();
    }

    /**
     * Maps view ids to views found in the current view; it is created on first use.
     */
    private HashMap viewCache;

    @Override
    public View findViewCached(int viewId) {
        // Results are looked up in the cache first. On a miss, the view is searched and the result
        // is stored, even when it is null.
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = getView();
            // Before the view exists or after it is gone, the lookup returns null and nothing is
            // cached, so a later call can still find the view.
            if (view == null) return null;
            view = view.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        // Emptying the cache prevents views from a destroyed layout from being returned after the
        // view is created again.
        if (viewCache != null) viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class, so lookups made during the base class's teardown can still
        // use the cache.
        clearViews();
    }
}
