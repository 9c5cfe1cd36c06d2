/*
 * Binds the retailer discount section: a horizontal, snapping row of banners, a title, an optional
 * onboarding cup and onboarding cell, and an all-discounts button. A RetailerSpacePresenter built
 * over this holder and the shared events source is the binder and drives the view through the
 * BannerContract.BannerView callbacks. The showOnboarding flag is fixed at construction. bindViews
 * uses it to pick the title and cup, and it is also passed to the BannerAdapter. User actions
 * leave either as events pushed on the events source or as a started activity.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.DismissOnboardingCellEvent;
import com.norrarex.norrarex.presenters.RetailerSpacePresenter;
import com.norrarex.norrarex.u.c.contracts.BannerContract;
import com.norrarex.norrarex.ui.adapters.BannerAdapter;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class RetailerDiscountViewHolder extends ListenerViewHolder implements BannerContract.BannerView {

    @NotNull
    private final ViewGroup parentView;

    @NotNull
    private final ViewEventsSource eventsInterface;

    @NotNull
    private final DataHolderListener presenter;
    private final BannerAdapter announcementsAdapter;
    /**
     * Fixed for the holder's life. It chooses between the onboarding title plus cup and the
     * default title, and it is handed to the banner adapter.
     */
    private final boolean showOnboarding;


    @Override
    @NotNull
    public Bindable getBinder() {
        return getPresenter();
    }

    @NotNull
    public final ViewEventsSource getEventsInterface() {
        return this.eventsInterface;
    }

    public RetailerDiscountViewHolder(@NotNull ViewGroup parent, @NotNull ViewEventsSource eventsInterface, boolean showOnboarding) {
        super(R.layout.view_discount_alligator, parent, eventsInterface);
        this.parentView = parent;
        this.eventsInterface = eventsInterface;
        this.showOnboarding = showOnboarding;

        // Built after eventsInterface is assigned, because the presenter receives the field;
        // constructed earlier, it would get null.
        this.presenter = new RetailerSpacePresenter(this, this.eventsInterface);

        // Created once and reused; showBanners only swaps its banner list.
        announcementsAdapter = new BannerAdapter(this.eventsInterface, this.showOnboarding, false);
    }

    @NotNull
    public DataHolderListener getPresenter() {
        return this.presenter;
    }


    @Override
    public void bindViews() {
        RecyclerView announcementRecyclerView = itemView.findViewById(R.id.retailer_discount_announcements_rv);
        announcementRecyclerView.setNestedScrollingEnabled(false);
        announcementRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // When showOnboarding is true, the cup is shown and the retailer_discount_title_nca string
        // is used. Otherwise only the default title is set and the cup is left untouched.
        if (showOnboarding) {
            showOnboardingCup();
            showNcaTitle();
        } else {
            showDefaultTitle();
        }

    }

    private void showOnboardingCup() {
        ImageView cupHolder = itemView.findViewById(R.id.view_discount_onboarding_cup_image);
        ViewExtensionsKt.showView(cupHolder);

    }

    private void showNcaTitle() {
        TextView getMoreBackText = itemView.findViewById(R.id.view_discount_get_more_back_text);
        getMoreBackText.setText(itemView.getContext().getResources().getString(R.string.retailer_discount_title_nca));
    }

    private void showDefaultTitle() {
        TextView getMoreBackText = itemView.findViewById(R.id.view_discount_get_more_back_text);
        getMoreBackText.setText(itemView.getContext().getResources().getString(R.string.retailer_discount_title));
    }

    @Override
    public void showBanners(@NotNull List<? extends BannerItem> bannerItems) {
        RecyclerView announcementRecyclerView = itemView.findViewById(R.id.retailer_discount_announcements_rv);
        // Each call attaches a new LinearSnapHelper, which throws if a fling listener is already
        // set. The listener left by the previous call is cleared first, so a repeated bind would
        // not crash.
        announcementRecyclerView.setOnFlingListener(null);
        // Banners are set before the adapter is attached, so the adapter already holds the new
        // list when the RecyclerView first reads it.
        this.announcementsAdapter.setBanners(bannerItems);
        announcementRecyclerView.setAdapter(this.announcementsAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(announcementRecyclerView);
    }

    @Override
    public void setupAllDiscountsButton(int retailerId) {
        // retailerId becomes the click listener's index, so a tap opens the banner modal for that
        // retailer; each call replaces the earlier listener.
        TextViewKt.setDrawableRightVector(itemView.findViewById(R.id.view_all_discounts_button),
                R.drawable.ic_chevron_retailer_space);
        ((TextView) itemView.findViewById(R.id.view_all_discounts_button)).
                setOnClickListener(new AllDiscountsClickListener(retailerId));
    }

    @Override
    public void hideAllDiscountsButton() {
        ViewExtensionsKt.goneView(itemView.findViewById(R.id.view_all_discounts_button));
    }

    @Override
    public void showAllDiscountsButton() {
        ViewExtensionsKt.showView(itemView.findViewById(R.id.view_all_discounts_button));
    }

    @Override
    public void showOnboardingCell(@NotNull String contentFlag) {
        // Each call shows the cell and replaces the got-it listener, so a click sends the
        // contentFlag from the latest call.
        View onboardingCell = itemView.findViewById(R.id.view_discount_onboarding_cell);
        ViewExtensionsKt.showView(onboardingCell);
        TextView gotItButton = itemView.findViewById(R.id.view_discount_onboarding_gotit_text);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The cell is not hidden here; the click only emits a DismissOnboardingCellEvent
                // carrying contentFlag on the events source.
                RetailerDiscountViewHolder.this.getEventsInterface().events().onNext(new DismissOnboardingCellEvent(contentFlag));
            }

        });
    }

    @Override
    public void hideOnboardingCell() {
        View onboardingCell = itemView.findViewById(R.id.view_discount_onboarding_cell);
        ViewExtensionsKt.goneView(onboardingCell);
    }
}
