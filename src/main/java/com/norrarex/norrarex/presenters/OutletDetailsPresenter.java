/*
 * Fills the outlet details screen from an OutletDataHolder. handleOutletData sends the outlet's
 * name, retailer type, address, favourite state and location to the RetailerView. showOpeningHours
 * finds today's Period and has handleOpeningStatus run one of three small Function0 actions,
 * chosen by whether the outlet's location has a distance. Those actions call back through
 * getView(), so the view given to the constructor is state they all share. Every other
 * DataHolderListener callback is forwarded to the interface's default implementations with this
 * presenter.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.DiscountDataHolder;
import com.norrarex.norrarex.retailer2.MenuDataHolder;
import com.norrarex.norrarex.retailer2.OfferDataHolder;
import com.norrarex.norrarex.retailer2.OrderingDataHolder;
import com.norrarex.norrarex.retailer2.OutletDataHolder;
import com.norrarex.norrarex.retailer2.ReferralDataHolder;
import com.norrarex.norrarex.retailer2.RewardDataHolder;
import com.norrarex.norrarex.retailer2.SeasonDataHolder;
import com.norrarex.norrarex.retailer2.StampCardDataHolder;
import com.norrarex.norrarex.retailer2.StudentVerificationDataHolder;
import com.norrarex.norrarex.retailer2.TicketDataHolder;
import com.norrarex.norrarex.retailer2.TutorialDataHolder;
import com.norrarex.norrarex.retailer2.VoucherDataHolder;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.u.c.contracts.RetailerContract;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OutletDetailsPresenter implements DataHolderListener {

    /**
     * Describes the int property dayOfWeek, whose value is held in dayOfWeek$delegate.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(OutletDetailsPresenter.class), "dayOfWeek", "getDayOfWeek()I"))};

    /**
     * Receives all output of this presenter and of the actions it creates.
     */
    private final RetailerContract.RetailerView view;
    private final ViewEventsSource mvpView;
    /**
     * The day is computed on first access through DayOfWeekSupplier and then cached. A presenter
     * that stays alive past midnight keeps the earlier day.
     */
    private final Lazy dayOfWeek$delegate = LazyKt.lazy(DayOfWeekSupplier.INSTANCE);

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void reset() {
        DataHolderListener.DataHolderListenerDefaults.attachDefaults(this);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleOrderingData(OrderingDataHolder orderingDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOrderingData(this, orderingDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleReferralCampaignData(ReferralDataHolder referralCampaignDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleReferralCampaignData(this, referralCampaignDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleRetailerSpaceData(DiscountDataHolder retailerSpaceDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRetailerSpaceData(this, retailerSpaceDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleRewardData(RewardDataHolder rewardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleRewardData(this, rewardDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleSeasonData(SeasonDataHolder seasonDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleSeasonData(this, seasonDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleStampCardData(StampCardDataHolder stampCardDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStampCardData(this, stampCardDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleStudentVerificationData(StudentVerificationDataHolder studentVerificationHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleStudentVerificationData(this, studentVerificationHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleTicketData(TicketDataHolder ticketDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleTicketData(this, ticketDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleTutorialData(TutorialDataHolder tutorialDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleTutorialData(this, tutorialDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleVoucherData(VoucherDataHolder voucherDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleVoucherData(this, voucherDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleMenuData(MenuDataHolder menuDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleMenuData(this, menuDataHolder);
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleOfferData(OfferDataHolder offerDataHolder) {
        DataHolderListener.DataHolderListenerDefaults.handleOfferData(this, offerDataHolder);
    }

    /**
     * Returns the cached day from the Lazy. Only the first call runs
     * DateUtilsKt.getCurrentIsoDayOfWeek; later calls reuse that number.
     */
    private final int getDayOfWeek() {
        Lazy delegate = this.dayOfWeek$delegate;
        KProperty property = $$delegatedProperties[0];
        return ((Number) delegate.getValue()).intValue();
    }

    /**
     * The action classes reach the view through this getter when they run.
     */
    public final RetailerContract.RetailerView getView() {
        return this.view;
    }

    /**
     * Both arguments are stored as given. The Lazy field is set up before this body runs, but the
     * day itself is computed only on first use.
     */
    public OutletDetailsPresenter(RetailerContract.RetailerView view, ViewEventsSource mvpView) {
        this.view = view;
        this.mvpView = mvpView;
    }

    @Override // com.norrarex.norrarex.retailer2.DataHolderListener
    public void handleOutletData(OutletDataHolder outletDataHolder) {
        // The view is called in a fixed order: name, then the retailer type (sent to showWebsite),
        // address and the outlet/retailer pair. Opening hours come next, then the
        // favourite-dependent call, and the map location last.
        this.view.showName(outletDataHolder.getOutlet().getName());
        this.view.showWebsite(outletDataHolder.getRetailer().getType());
        this.view.showAddress(outletDataHolder.getOutlet().getAddress());
        this.view.showOutlet(outletDataHolder.getOutlet(), outletDataHolder.getRetailer());
        showOpeningHours(outletDataHolder.getOutlet());
        // A favourited outlet gets a title built from the retailer's id and name. Otherwise
        // showCount receives the retailer id alone.
        if (outletDataHolder.isFavorited()) {
            this.view.showTitleForIndex(outletDataHolder.getRetailer().getRetailerId(), outletDataHolder.getRetailer().getName());
        } else {
            this.view.showCount(outletDataHolder.getRetailer().getRetailerId());
        }
        this.view.showLocation(outletDataHolder.getOutlet().getLocation(), outletDataHolder.getOutlet().getAddress());
    }

    private final void showOpeningHours(Outlet outlet) {
        // Finds the opening period for the current day of the week, if any
        Period period;
        // The scan stops at the first period whose day equals today's ISO day. With periods for
        // days 1, 3, 3 and today being 3, the first day-3 entry is chosen. If no period matches,
        // period ends as null.
        Iterator<?> it = outlet.getOpeningHours().getPeriods().iterator();
        while (true) {
            if (!it.hasNext()) {
                period = null;
                break;
            }
            period = (Period) it.next();
            // getDayOfWeek is called on each step, but only the first call computes the day.
            if (period.getDay() == getDayOfWeek()) {
                break;
            }
        }
        Period thisPeriod = period;
        // With a known distance, success shows the closing time plus distance, failure shows the
        // distance via showLatitude, and the no-hours case shows it via showLongitude. Those
        // actions unbox the distance, so they are built only in this branch.
        if (outlet.getLocation().getDistance() != null) {
            handleOpeningStatus(outlet.getOpeningHours(), thisPeriod, new OpenNowDistanceAction(outlet, thisPeriod, this), new DistanceAction(outlet, this), new OutsideDistanceAction(outlet, this));
        } else {
            // A local action that reaches the enclosing presenter's view to show the loading
            // indicator. It is the failure action when no distance is known.
            final class ShowLoadingAction extends Lambda<Unit> implements Function0<Unit> {
                ShowLoadingAction() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    OutletDetailsPresenter.this.getView().showLoading();
                }
            }
            // A local action that hides the loading indicator. It runs when the outlet has no
            // opening periods and no distance is known.
            final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
                HideLoadingAction() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    OutletDetailsPresenter.this.getView().hideLoading();
                }
            }
            // Without a distance, success sends only the closing time, through showPhone.
            handleOpeningStatus(outlet.getOpeningHours(), thisPeriod, new CloseTimeAction(thisPeriod, this), new ShowLoadingAction(), new HideLoadingAction());
        }
    }

    // Success only when the outlet is open now and today's closing time is known
    private final void handleOpeningStatus(OpeningHours openingHours, Period period, Function0<Unit> successFunction, Function0<Unit> failureFunction, Function0<Unit> noDataFunction) {
        // An empty period list always takes the no-data path, whatever openNow says.
        if (openingHours.getPeriods().isEmpty()) {
            noDataFunction.invoke();
        } else {
            String close = period != null ? period.getClose() : null;
            // hasClose is false for a null period, a null closing value or an empty string. Any
            // non-empty closing string counts.
            boolean hasClose = close != null && close.length() != 0;
            // Both failure branches run the same action. Trace: openNow true with no close takes
            // the first branch; openNow false with a close takes the second; only openNow true
            // with a close reaches success.
            if (openingHours.getOpenNow() && !hasClose) {
                failureFunction.invoke();
            } else if (!openingHours.getOpenNow() || !hasClose) {
                failureFunction.invoke();
            } else {
                successFunction.invoke();
            }
        }
    }
}
