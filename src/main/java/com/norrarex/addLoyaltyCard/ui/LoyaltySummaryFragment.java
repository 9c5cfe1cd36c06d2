/*
 * Shows a summary card for one retailer's loyalty balance: counts for points, vouchers and stamps,
 * a card or background image, and a logo. The stats object travels in the fragment arguments.
 * Companion.newInstance writes it, and onCreate reads it back into loyaltyStats, so the fragment
 * has to be built through newInstance or given the same argument key. onViewCreated then fills the
 * layout inflated in onCreateView and reaches every child through findViewCached, which keeps a
 * map from view id to view. onDestroyView empties that map, so a later view hierarchy is never
 * served views from an earlier one.
 */
package com.norrarex.addLoyaltyCard.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * findViewCached and clearViews override PublishLifecycleFragment methods, so that class fixes
 * their signatures.
 */
public final class LoyaltySummaryFragment extends PublishLifecycleFragment {
    /**
     * Map from boxed view id to the view found under the current root, created on first use. Only
     * findViewCached fills it and only clearViews empties it.
     */
    private HashMap viewCache;
    /**
     * Set in onCreate from the arguments and read by onViewCreated for every count and image.
     */
    private RetailerLoyaltyStats loyaltyStats;

    /**
     * Holds the factory. The marker constructor is called with null only to reach the private
     * no-argument constructor.
     */
    public static final LoyaltySummaryFragment.Companion Companion = new LoyaltySummaryFragment.Companion(null);


    /**
     * Must stay public and argument-free so the framework can re-create the fragment; the stats
     * travel in the argument bundle, not through a constructor.
     */
    public LoyaltySummaryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container. container is passed so the root's layout parameters are resolved against it.
        View view = inflater.inflate(com.norrarex.addLoyalty.R.layout.view_item_loyalty_summary, container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept when the framework re-creates the fragment, so reading them here
        // restores the stats after a configuration change as well.
        Bundle args = this.getArguments();
        // The key must match the one written in Companion.newInstance; a missing key yields null
        // here.
        RetailerLoyaltyStats stats = (RetailerLoyaltyStats) args.getParcelable("retailerLoyaltyStats");
        // When the bundle holds no stats, the field keeps its earlier value instead of being
        // overwritten with null.
        if (stats != null) {
            this.loyaltyStats = stats;
        }
    }



    /**
     * Runs after onCreateView has returned the inflated root, so getView() is set and
     * findViewCached can resolve children. It relies on loyaltyStats from onCreate, which the
     * lifecycle calls earlier.
     */
    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull View view,
                              @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // At most one of seven branches runs, one for each mix of zero and positive counts across
        // points, vouchers and stamps. Each branch writes the shown counts, shows those sections
        // and hides the rest with goneView. When all three counts are zero, or any is negative, no
        // branch matches and no text or visibility changes. Example: points 5, vouchers 0, stamps
        // 3 fails the first five checks and enters the sixth, which writes "5" and "3", shows
        // points and stamps, and hides vouchers.
        String imageUrl;

        // Show only the sections (points, vouchers, stamps) that have a positive count
        if ((this.loyaltyStats.getPoints()).intValue() > 0 && Objects.equals(this.loyaltyStats.getVouchers(), 0) && Objects.equals(this.loyaltyStats.getStamps(), 0)) {
            TextView pointsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_count);
            pointsCount.setText(String.valueOf(this.loyaltyStats.getPoints()));
            ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
            ViewExtensionsKt.showView(pointsLayout);
            ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
            ViewExtensionsKt.goneView(voucherLayout);
            ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
            ViewExtensionsKt.goneView(stampsLayout);
        } else {
            // Points and vouchers are positive and stamps are zero, so only the stamps section is
            // hidden.
            if (this.loyaltyStats.getPoints() > 0 && this.loyaltyStats.getVouchers() > 0 && Objects.equals(this.loyaltyStats.getStamps(), 0)) {
                TextView pointsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_count);
                pointsCount.setText(String.valueOf(this.loyaltyStats.getPoints()));
                TextView voucherCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_count);
                voucherCount.setText(String.valueOf(this.loyaltyStats.getVouchers()));
                ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                ViewExtensionsKt.showView(pointsLayout);
                ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                ViewExtensionsKt.showView(voucherLayout);
                ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                ViewExtensionsKt.goneView(stampsLayout);
            } else {
                // Only vouchers are positive. For example, points 0, vouchers 2, stamps 0 shows
                // just "2" in the voucher section.
                if (Objects.equals(this.loyaltyStats.getPoints(), 0) && this.loyaltyStats.getVouchers() > 0 && Objects.equals(this.loyaltyStats.getStamps(), 0)) {
                    TextView voucherCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_count);
                    voucherCount.setText(String.valueOf(this.loyaltyStats.getVouchers()));
                    ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                    ViewExtensionsKt.goneView(pointsLayout);
                    ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                    ViewExtensionsKt.showView(voucherLayout);
                    ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                    ViewExtensionsKt.goneView(stampsLayout);
                } else {
                    // Vouchers and stamps are positive and points are zero, so only the points
                    // section is hidden.
                    if (Objects.equals(this.loyaltyStats.getPoints(), 0) && this.loyaltyStats.getVouchers() > 0 && this.loyaltyStats.getStamps() > 0) {
                        TextView voucherCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_count);
                        voucherCount.setText(String.valueOf(this.loyaltyStats.getVouchers()));
                        TextView stampsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_count);
                        stampsCount.setText(String.valueOf(this.loyaltyStats.getStamps()));
                        ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                        ViewExtensionsKt.goneView(pointsLayout);
                        ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                        ViewExtensionsKt.showView(voucherLayout);
                        ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                        ViewExtensionsKt.showView(stampsLayout);
                    } else {
                        // Only stamps are positive, so the points and voucher sections are both
                        // hidden.
                        if (Objects.equals(this.loyaltyStats.getPoints(), 0) && Objects.equals(this.loyaltyStats.getVouchers(), 0) && this.loyaltyStats.getStamps() > 0) {
                            TextView stampsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_count);
                            stampsCount.setText(String.valueOf(this.loyaltyStats.getStamps()));
                            ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                            ViewExtensionsKt.goneView(pointsLayout);
                            ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                            ViewExtensionsKt.goneView(voucherLayout);
                            ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                            ViewExtensionsKt.showView(stampsLayout);
                        } else {
                            // Points and stamps are positive and vouchers are zero, so only the
                            // voucher section is hidden.
                            if (this.loyaltyStats.getPoints() > 0 && Objects.equals(this.loyaltyStats.getVouchers(), 0) && this.loyaltyStats.getStamps() > 0) {
                                TextView pointsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_count);
                                pointsCount.setText(String.valueOf(this.loyaltyStats.getPoints()));
                                TextView stampsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_count);
                                stampsCount.setText(String.valueOf(this.loyaltyStats.getStamps()));
                                ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                                ViewExtensionsKt.showView(pointsLayout);
                                ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                                ViewExtensionsKt.goneView(voucherLayout);
                                ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                                ViewExtensionsKt.showView(stampsLayout);
                            } else {
                                // All three counts are positive, so every section is shown with
                                // its number. This is the last check in the chain.
                                if (this.loyaltyStats.getPoints() > 0 && this.loyaltyStats.getVouchers() > 0 && this.loyaltyStats.getStamps() > 0) {
                                    TextView pointsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_count);
                                    pointsCount.setText(String.valueOf(this.loyaltyStats.getPoints()));
                                    TextView voucherCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_count);
                                    voucherCount.setText(String.valueOf(this.loyaltyStats.getVouchers()));
                                    TextView stampsCount = (TextView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_count);
                                    stampsCount.setText(String.valueOf(this.loyaltyStats.getStamps()));
                                    ConstraintLayout pointsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_points_layout);
                                    ViewExtensionsKt.showView(pointsLayout);
                                    ConstraintLayout voucherLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_voucher_layout);
                                    ViewExtensionsKt.showView(voucherLayout);
                                    ConstraintLayout stampsLayout = (ConstraintLayout)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_stamps_layout);
                                    ViewExtensionsKt.showView(stampsLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The card image counts as missing when the retailer space is null and also when its
        // card-to-mobile image is null or has zero length.
        RetailerSpace retailerSpace = this.loyaltyStats.getRetailerSpace();
        CharSequence cardImage = retailerSpace != null ? retailerSpace.getCardToMobileImage() : null;
        boolean noCardImage;
        // Both null and zero-length values set noCardImage, so an empty card image string is never
        // chosen over the background image.
        if (cardImage != null && cardImage.length() != 0) {
            noCardImage = false;
        } else {
            noCardImage = true;
        }

        // Fall back to the background image when there is no card-to-mobile image
        if (noCardImage) {
            // A null retailer space leaves imageUrl null here as well.
            RetailerSpace space = this.loyaltyStats.getRetailerSpace();
            imageUrl = space != null ? space.getBackgroundImage() : null;
        } else {
            RetailerSpace space = this.loyaltyStats.getRetailerSpace();
            imageUrl = space != null ? space.getCardToMobileImage() : null;
        }

        // Looked up through the same cache as the count views, so repeated calls within one view
        // lifetime reuse the first lookup.
        ImageView loyaltyBackground = (ImageView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_background_image);
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context. The placeholder is resolved from resources on every call.
        ImageUtils.loadImageWithPlaceholder(loyaltyBackground, imageUrl, AppCompatResources.getDrawable(this.requireContext(), com.norrarex.addLoyalty.R.drawable.img_placeholder));
        ImageView loyaltyLogo = (ImageView)this.findViewCached(com.norrarex.addLoyalty.R.id.loyalty_logo);
        RetailerSpace logoSpace = this.loyaltyStats.getRetailerSpace();

        // Unlike the background image, the logo gets no placeholder drawable. Its URL is null when
        // the retailer space is null.
        ImageUtils.loadImageWithPlaceholder(loyaltyLogo, logoSpace != null ? logoSpace.getExtraLogoImage() : null, (Drawable)null);

    }

    /**
     * Returns the cached view for itemId, or finds it under getView() and caches it. When the
     * fragment has no view, it returns null without caching, so a later call tries again. An id
     * absent under the root is stored as null, and because a null value counts as a miss, it is
     * searched again on every call.
     */
    @Override
    public View findViewCached(int itemId) {
        // The map is created lazily, which is why clearViews must accept it still being null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView;
        if ((cachedView = (View)this.viewCache.get(itemId)) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cachedView = root.findViewById(itemId);
            this.viewCache.put(itemId, cachedView);
        }

        return cachedView;
    }

    /**
     * Drops every cached view but keeps the map itself for reuse.
     */
    @Override
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * The cached views belong to the hierarchy being destroyed and must not outlive it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After clearing, a second onCreateView makes findViewCached look children up under the
        // new root instead of returning views from the old one.
        this.clearViews();
    }

    /**
     * Static factory holder, giving callers one place to pass the stats into the fragment.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a fragment whose argument bundle carries stats under the key onCreate reads.
         * Passing null stores null, which onCreate then ignores.
         */
        public LoyaltySummaryFragment newInstance(RetailerLoyaltyStats stats) {
            LoyaltySummaryFragment fragment = new LoyaltySummaryFragment();
            Bundle args = new Bundle();
            args.putParcelable("retailerLoyaltyStats", stats);

            // The framework hands these same arguments back when it re-creates the fragment, so
            // the stats survive without a constructor parameter.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Used only to build the static Companion field. The marker is ignored and construction
         * goes to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
