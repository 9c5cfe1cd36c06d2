/*
 * Renders a single stamp card and acts as the passive view for StampCardPresenter. Injection runs
 * in onCreate; onViewCreated then chooses a stamp style from the brand config, installs a card
 * layout with no card, and hands the card from the arguments to the presenter, which calls back
 * into the setters here. View lookups go through a per-id cache that is emptied in onDestroyView,
 * and the presenter is disposed in onStop. Tapping the background opens the card's detail
 * destination through the injected Navigator.
 */
package com.norrarex.norrarex.stampcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.Destination;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.activitymodules.StampCardDetailState;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.ui.views.stampCard.StampCardLayoutFactory;
import com.norrarex.norrarex.ui.views.stampCard.StampCardView;
import com.norrarex.norrarex.ui.views.stampCard.StampStyle;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shows the one stamp card passed in its arguments; the presenter decides which of the
 * StampCardNcaView setters run.
 */
public final class StampCardNcaFragment extends PublishLifecycleFragment implements
        StampCardNcaView {

    /**
     * Shared creator; newInstance stores the card under the same argument key that onViewCreated
     * reads back.
     */
    public static final Factory FACTORY = new Factory();

    @Inject
    public StampCardPresenter presenter;
    @Inject
    public AppConfigService2 config;
    @Inject
    public Navigator navigator;

    /**
     * Set by resolveStampCardType before any layout factory is built; setupStampCardView and
     * showStampCard both pass it to StampCardLayoutFactory.
     */
    private StampStyle stampCardType;

    /**
     * Maps view ids to found views for findViewCached; created lazily and emptied when the view
     * hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;

    public final Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected presenter, config and navigator are set
        // before any later callback reads them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stamp_card_nca, container, false);
        return view;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first, since setupStampCardView reads stampCardType when it builds its layout
        // factory.
        resolveStampCardType();

        // Gives the card view an adapter with a null card, so it has one even when the arguments
        // carry no card.
        setupStampCardView();

        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing card both map to None.
        arrow.core.Option option = arrow.core.OptionKt.toOption(arguments != null
                ? (StampCard) arguments.getParcelable("extra_stamp_card") : null);

        if (option instanceof arrow.core.Some) {
            StampCard stampCard = (StampCard) ((arrow.core.Some) option).getT();
            StampCardPresenter stampCardPresenter = this.presenter;
            // The presenter fills in text and background and calls showStampCard back on this
            // fragment, which swaps the card-less adapter for one holding this card.
            stampCardPresenter.showStampCard(stampCard);
        } else if (!(option instanceof arrow.core.None)) {
            // Only the arrow.core.Some branch calls the presenter; an arrow.core.None result leaves the
            // card as set up above.
            throw new NoWhenBranchMatchedException();
        }
    }

    // Picks the stamp style that matches the configured brand.
    private final void resolveStampCardType() {
        AppConfigService2 appConfigService2 = this.config;
        // Checks run in this order, so a config reporting more than one brand gets the first
        // match, and a config reporting none falls back to ESS.
        if (appConfigService2.isPrimaryBrandApp()) {
            stampCardType = StampStyle.NERO;
        } else {
            AppConfigService2 appConfigService22 = this.config;
            if (appConfigService22.isSecondaryBrandApp()) {
                stampCardType = StampStyle.HH;
            } else {
                AppConfigService2 appConfigService23 = this.config;
                if (appConfigService23.isTertiaryBrandApp()) {
                    stampCardType = StampStyle.C1;
                } else {
                    stampCardType = StampStyle.ESS;
                }
            }
        }
    }

    @Override
    public void setBackgroundImage(String image) {
        // Passes the alligator_grey drawable as the placeholder for the image at the given
        // location.
        ImageUtils.loadImageWithPlaceholder((ImageView) findViewCached(R.id.stamp_card_background), image,
                ContextExtensionsKt.getDrawableCompat(requireSafeContext(), R.color.alligator_grey));
    }

    /**
     * The presenter calls this when the vertical experiment is off or the card has no non-empty
     * background image.
     */
    @Override
    public void setDefaultBackground() {
        ((AppCompatImageView) findViewCached(R.id.stamp_card_background))
                .setImageDrawable(ContextExtensionsKt.getDrawableCompat(requireSafeContext(),
                        R.drawable.home_stamp_card_background));
    }

    /**
     * Only called for cards flagged for dark text; nothing in this class resets these colors
     * afterwards.
     */
    @Override
    public void setPrimaryTextColors() {
        ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_title))
                .setTextColor(ContextExtensionsKt.getColorCompat(requireSafeContext(),
                        R.color.alligator_primary));
        ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_description))
                .setTextColor(ContextExtensionsKt.getColorCompat(requireSafeContext(),
                        R.color.alligator_primary));
        ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_subtitle))
                .setTextColor(ContextExtensionsKt.getColorCompat(requireSafeContext(),
                        R.color.alligator_primary_lite));
    }

    private final void setupStampCardView() {
        StampCardView stampCardView = (StampCardView) findViewCached(R.id.stamp_card_nca_card);
        StampStyle stampStyle = this.stampCardType;
        stampCardView.setAdapter(new StampCardLayoutFactory(null, stampStyle));
    }

    @Override
    public void setDescription(String description) {
        ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_description)).setText(description);
    }

    @Override
    public void hideSubtitle() {
        AppCompatTextView stamp_card_nca_subtitle =
                ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_subtitle));
        // setSubtitle is the only method here that shows the subtitle again after this.
        ViewExtensionsKt.goneView(stamp_card_nca_subtitle);
    }

    @Override
    public void showDefaultTitle() {
        AppCompatTextView stamp_card_nca_title =
                ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_title));
        // Used when the card has no usable vertical title or the vertical experiment is off.
        stamp_card_nca_title.setText(getResources().getString(R.string.stamp_card_title));
    }

    @Override
    public void setSubtitle(String subtitle) {
        AppCompatTextView stamp_card_nca_subtitle = (AppCompatTextView) findViewCached(R.id.stamp_card_nca_subtitle);
        // Shown explicitly because hideSubtitle may have hidden it earlier.
        ViewExtensionsKt.showView(stamp_card_nca_subtitle);
        stamp_card_nca_subtitle.setText(subtitle);

        AppCompatTextView stamp_card_nca_title = (AppCompatTextView) findViewCached(R.id.stamp_card_nca_title);
        // Only the top margin is given; mask 13 leaves the other margins at their defaults.
        ViewExtensionsKt.setMargins$default(stamp_card_nca_title, null,
                Integer.valueOf(getResources().getDimensionPixelOffset(R.dimen.space_micro)), null, null, 13, null);
    }

    @Override
    public void setTitle(String title) {
        AppCompatTextView stamp_card_nca_title = ((AppCompatTextView) findViewCached(R.id.stamp_card_nca_title));
        stamp_card_nca_title.setText(title);
    }

    @Override
    public void showStampCard(StampCard stampCard) {
        // Keeps the style chosen in onViewCreated but now gives the layout factory the actual
        // card.
        StampCardView stampCardView = (StampCardView) findViewCached(R.id.stamp_card_nca_card);
        StampStyle stampStyle = this.stampCardType;
        stampCardView.setAdapter(new StampCardLayoutFactory(stampCard, stampStyle));

        ((AppCompatImageView) findViewCached(R.id.stamp_card_background)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // stampCard is captured from the enclosing call; a null card gives None and the
                // tap then navigates nowhere.
                arrow.core.Option option = arrow.core.OptionKt.toOption(stampCard);

                if (option instanceof arrow.core.Some) {
                    StampCard card = (StampCard) ((arrow.core.Some) option).getT();
                    // The detail state wraps the card and is passed to navigate as a Destination.
                    StampCardDetailState stampCardDetailState = new StampCardDetailState(card);
                    option = new arrow.core.Some<>(stampCardDetailState);
                } else if (!(option instanceof arrow.core.None)) {
                    throw new NoWhenBranchMatchedException();
                }

                Navigator navigator = getNavigator();
                if (option instanceof arrow.core.Some) {
                    navigator.navigate((Destination) ((arrow.core.Some) option).getT());
                } else if (!(option instanceof arrow.core.None)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the presenter every time the fragment stops, not only when it is destroyed.
        StampCardPresenter stampCardPresenter = this.presenter;
        stampCardPresenter.dispose();
    }

    // Looks views up once per id and keeps them until the view is destroyed.
    @Override
    public View findViewCached(int id) {
        // Created on the first lookup.
        if (_$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null entry covers both an uncached id and an id whose earlier lookup found nothing, so
        // such ids are searched again on each call.
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing them keeps lookups after
        // the view is recreated from returning old views.
        clearViews();
    }

    public static final class Factory {

        private Factory() {
        }

        public final StampCardNcaFragment newInstance(StampCard stampCard) {
            StampCardNcaFragment stampCardNcaFragment = new StampCardNcaFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in onViewCreated, or the presenter is never called.
            bundle.putParcelable("extra_stamp_card", stampCard);
            stampCardNcaFragment.setArguments(bundle);
            return stampCardNcaFragment;
        }
    }
}
