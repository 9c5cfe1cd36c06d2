/*
 * Shows one onboarding page whose animation or image, title, subtitle and optional link all come
 * from a TutorialDescriptor stored in the fragment arguments. The Companion factories build a
 * fragment with one fixed descriptor, and onViewCreated reads it back under the same
 * "TutorialDescriptor" key and binds the views. Every view access goes through findViewCached,
 * which keeps a lazily built id-to-view map that is emptied in onDestroyView, so a recreated view
 * hierarchy is looked up fresh. Hosts can drive the animation with playAnimation and stopAnimation
 * and receive link taps through the optional TutorialFragmentListener.
 */
package com.norrarex.norrarex.app_tutorial;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

public final class TutorialFragment extends PublishLifecycleFragment {
    public static final Companion Companion = new Companion();
    /**
     * Map from view id to the View found under the current root, created on first lookup and
     * emptied by clearViews.
     */
    private HashMap viewCache;
    /**
     * Held only in this field and not in the arguments bundle, so it stays null unless setListener
     * or newFragmentWithListener supplies it; link taps do nothing while it is null.
     */
    private TutorialFragmentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        return view;
    }

    public final TutorialFragmentListener getListener() {
        return this.listener;
    }

    public final void setListener(TutorialFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The brand tint is applied only when all three config checks are false; if any one is
        // true, the animation keeps its own colours.
        if(!AppConfig.Companion.getCurrent().isYoyo()&&!AppConfig.Companion.getCurrent().isNewNCA()&&!AppConfig.Companion.getCurrent().isRba()) {
            this.applyColorFilters();
        }

        // A missing arguments bundle or a missing descriptor leaves descriptor null, and then no
        // view below is bound, so the layout shows its defaults.
        Bundle arguments = this.getArguments();
        TutorialDescriptor descriptor;
        if(arguments != null) {
            descriptor = (TutorialDescriptor)arguments.getParcelable("TutorialDescriptor");
        } else {
            descriptor = null;
        }

        TutorialDescriptor tutorialDescriptor;
        if((tutorialDescriptor = descriptor) != null) {
            LottieAnimationView animationView = (LottieAnimationView)this.findViewCached(R.id.onboarding_image);
            // Set before any animation is loaded so that Lottie resolves the animation's image
            // assets under the "images/" asset folder.
            animationView.setImageAssetsFolder("images/");
            if(tutorialDescriptor.getAnimationResource() != null) {
                ((LottieAnimationView)this.findViewCached(R.id.onboarding_image)).setAnimation(tutorialDescriptor.getAnimationResource());
            }

            // Checked separately from the animation resource, so when a descriptor carries both,
            // setImageResource runs after setAnimation on the same view.
            if(tutorialDescriptor.getImageResource() != null) {
                ((LottieAnimationView)this.findViewCached(R.id.onboarding_image)).setImageResource(tutorialDescriptor.getImageResource().intValue());
            }

            TextView textView = (TextView)this.findViewCached(R.id.onboarding_title);
            textView.setText(this.requireContext().getString(tutorialDescriptor.getTitle()));
            textView = (TextView)this.findViewCached(R.id.onboarding_subtitle);
            // The retailer name is passed as the only format argument, so a subtitle string with
            // one placeholder gets it filled, for example "Shop at %1$s" with "Acme" gives "Shop
            // at Acme".
            textView.setText(this.requireContext().getString(tutorialDescriptor.getSubTitle(), new Object[]{tutorialDescriptor.getRetailerName()}));
            // A link string id of 0 means the page has no link; the link view is then neither
            // shown nor given text or a click handler.
            if(tutorialDescriptor.getLink() != 0) {
                textView = (TextView)this.findViewCached(R.id.onboarding_link);
                ViewExtensionsKt.showView(textView);
                textView = (TextView)this.findViewCached(R.id.onboarding_link);
                textView.setText(this.requireContext().getString(tutorialDescriptor.getLink()));
                textView = (TextView)this.findViewCached(R.id.onboarding_link);
                TextViewKt.underlineFullText(textView);
                ((TextView)this.findViewCached(R.id.onboarding_link)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The listener is read at tap time rather than captured at binding, so a
                        // listener set after the view was created still receives the click.
                        TutorialFragmentListener fragmentListener = TutorialFragment.this.getListener();
                        if(fragmentListener != null) {
                            fragmentListener.onLinkClicked();
                        }
                    }
                });
            }
        }

    }

    // Tints the animation's colour layers with the brand palette.
    private void applyColorFilters() {
        // Each "**" wildcard lets the colour name match at any depth in the layer tree, and
        // SRC_ATOP paints the colour only where the layer is already drawn, keeping its alpha; the
        // three layer names get primary, accent and secondary colours respectively.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(this.requireSafeContext(), R.color.alligator_primary), PorterDuff.Mode.SRC_ATOP);
        ((LottieAnimationView)this.findViewCached(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 1", "**"), LottieProperty.COLOR_FILTER, new PrimaryColorFilterProvider(colorFilter));
        colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(this.requireSafeContext(), R.color.alligator_accent_1), PorterDuff.Mode.SRC_ATOP);
        ((LottieAnimationView)this.findViewCached(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 2", "**"), LottieProperty.COLOR_FILTER, new AccentColorFilterProvider(colorFilter));
        colorFilter = new PorterDuffColorFilter(ContextCompat.getColor(this.requireSafeContext(), R.color.alligator_secondary), PorterDuff.Mode.SRC_ATOP);
        ((LottieAnimationView)this.findViewCached(R.id.onboarding_image)).addValueCallback(new KeyPath("**", "Color 3", "**"), LottieProperty.COLOR_FILTER, new SecondaryColorFilterProvider(colorFilter));
    }

    /**
     * Safe to call when there is no view: findViewCached then returns null and the call does
     * nothing.
     */
    public void playAnimation() {
        LottieAnimationView animationView = (LottieAnimationView)this.findViewCached(R.id.onboarding_image);
        if(animationView != null) {
            animationView.playAnimation();
        }

    }

    /**
     * cancelAnimation stops playback; like playAnimation it does nothing when the view is absent.
     */
    public void stopAnimation() {
        LottieAnimationView animationView = (LottieAnimationView)this.findViewCached(R.id.onboarding_image);
        if(animationView != null) {
            animationView.cancelAnimation();
        }

    }

    /**
     * Looks up the cache first and only falls back to findViewById on the current root; with no
     * root it returns null without caching. Example: the first call for onboarding_image searches
     * the root and stores the result, and later calls return the stored view until clearViews
     * runs.
     */
    @Override
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if((view = (View)this.viewCache.get(id)) == null) {
            View root;
            if((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null result from findViewById is stored too, but since get then returns null the
            // next call searches the root again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Emptying the map ensures views from a destroyed hierarchy are not handed out after the view
     * is recreated.
     */
    @Override
    public void clearViews() {
        HashMap cache;
        if((cache = this.viewCache) != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass has torn the view down, so later
        // findViewCached calls see a null root and return null.
        super.onDestroyView();
        this.clearViews();
    }

    /**
     * Each factory makes a new fragment whose arguments hold one descriptor; because the
     * descriptor lives in the arguments, it is available again when the fragment is recreated.
     */
    public static final class Companion {
        private Companion() {
        }

        public final TutorialFragment newFragmentFirst() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createHomeTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentSecond() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createWalletTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentThird() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createActivityTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentFourth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createPayForItemsTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentFifth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createCollectTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentSixth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createClaimTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentSeventh() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createPromotionTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The retailer name travels inside the descriptor and is later used as the subtitle's
         * format argument.
         */
        public final TutorialFragment newFragmentForRetailer(String retailerName) {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createChallengesTutorial(retailerName));
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentEighth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createEarnPointsTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentNinth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createCompleteChallengesTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The only factory that also sets a listener; the listener is not part of the arguments.
         */
        public final TutorialFragment newFragmentWithListener(TutorialFragmentListener tutorialFragmentListener) {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createGetRewardedTutorial());
            fragment.setArguments(bundle);
            fragment.setListener(tutorialFragmentListener);
            return fragment;
        }

        public final TutorialFragment newFragmentTenth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createLoyaltyLinkCardTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentEleventh() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createLoyaltyCollectTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }

        public final TutorialFragment newFragmentTwelfth() {
            TutorialFragment fragment = new TutorialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TutorialDescriptor", TutorialDescriptor.CREATOR.createLoyaltyEarnRewardTutorial());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Returns the same fixed filter for every frame, so the primary tint stays constant throughout
     * the animation.
     */
    static final class PrimaryColorFilterProvider<T> implements SimpleLottieValueCallback {
        final PorterDuffColorFilter colorFilter;

        public final PorterDuffColorFilter getColorFilter(LottieFrameInfo<ColorFilter> frameInfo) {
            return this.colorFilter;
        }

        @Override
        public Object getValue(LottieFrameInfo frameInfo) {
            return getColorFilter(frameInfo);
        }

        PrimaryColorFilterProvider(PorterDuffColorFilter colorFilter) {
            this.colorFilter = colorFilter;
        }
    }

    /**
     * Same fixed-filter behaviour as the primary provider, used for the "Color 2" layers.
     */
    static final class AccentColorFilterProvider<T> implements SimpleLottieValueCallback {
        final PorterDuffColorFilter colorFilter;

        public final PorterDuffColorFilter getColorFilter(LottieFrameInfo<ColorFilter> frameInfo) {
            return this.colorFilter;
        }

        @Override
        public Object getValue(LottieFrameInfo frameInfo) {
            return getColorFilter(frameInfo);
        }

        AccentColorFilterProvider(PorterDuffColorFilter colorFilter) {
            this.colorFilter = colorFilter;
        }
    }

    /**
     * Same fixed-filter behaviour, used for the "Color 3" layers.
     */
    static final class SecondaryColorFilterProvider<T> implements SimpleLottieValueCallback {
        final PorterDuffColorFilter colorFilter;

        public final PorterDuffColorFilter getColorFilter(LottieFrameInfo<ColorFilter> frameInfo) {
            return this.colorFilter;
        }

        @Override
        public Object getValue(LottieFrameInfo frameInfo) {
            return getColorFilter(frameInfo);
        }

        SecondaryColorFilterProvider(PorterDuffColorFilter colorFilter) {
            this.colorFilter = colorFilter;
        }
    }
}
