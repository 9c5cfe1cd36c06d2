/*
 * Drives the store-details view for one selected outlet. onOutletSelected sends everything to the
 * view in a fixed order: open or closed state, a cleared then refilled detail area, amenities,
 * opening hours, summary, an analytics record of the outlet id, and the ordering controls. Opening
 * hours go through showPeriods, which merges runs of matching periods into DataOpeningPeriod rows,
 * adds buildClosedDays rows for days with no period, and sorts everything with SlotComparator. The
 * call and directions handlers each log a button event before acting on the view.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.response.Period;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.ui.adapter.OpeningHoursAdapter;
import com.norrarex.norrarex.utils.OutletOrderingKt;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoreDetailsPresenter extends BasePresenter implements StoreDetailsContract.Presenter {
    private final Observable<Lifecycle.Event> lifecycle;

    private final StoreDetailsContract.View view;
    private final AnalyticsTracker analyticsService;

    private final AppConfigService2 appConfigService;

    /**
     * The days 1 to 7 that buildClosedDays checks for missing periods.
     */
    private final List<Integer> days;

    @Inject
    public StoreDetailsPresenter(Observable<Lifecycle.Event> lifecycle, StoreDetailsContract.View view, AnalyticsTracker service, AppConfigService2 config) {
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(service, "analyticsService");
        Intrinsics.checkParameterIsNotNull(config, "appConfigServiceInterface");
        this.lifecycle = lifecycle;
        this.view = view;
        this.analyticsService = service;
        this.appConfigService = config;
        this.days = CollectionsKt.listOf(1, 2, 3, 4, 5, 6, 7);
    }

    @Override
    public void onOutletSelected(Outlet selectedOutlet) {
        Intrinsics.checkParameterIsNotNull(selectedOutlet, "outlet");
        // Open or closed comes from the app config, not from the outlet's own opening hours.
        if (this.appConfigService.shouldShowOpen()) {
            getView().showOpen();
        } else {
            getView().showClosed();
        }
        // clearDetails runs before showOutlet so the previous outlet's details are removed before
        // the new ones are drawn.
        getView().clearDetails();
        getView().showOutlet(selectedOutlet);
        String[] amenities = selectedOutlet.getAmenitiesArray();
        Object obj = null;
        // A null amenities array and an empty one both lead to showNoAmenities.
        if (amenities == null || amenities.length == 0) {
            obj = 1;
        }
        if (obj != null) {
            getView().showNoAmenities();
        } else {
            String[] amenitiesArray = selectedOutlet.getAmenitiesArray();
            if (amenitiesArray == null) {
                Intrinsics.throwNpe();
            }
            getView().showAmenities(amenitiesArray);
        }
        showPeriods(selectedOutlet.getOpeningHours().getPeriods());
        getView().showOutletSummary(selectedOutlet);
        this.analyticsService.trackOutletId(String.valueOf(selectedOutlet.getId()));
        // Order-ahead controls are shown only when the outlet has order types; otherwise ordering
        // is just marked disabled.
        if (OutletOrderingKt.hasOrderTypes(selectedOutlet)) {
            getView().showOrderAhead(selectedOutlet);
            getView().showOrderingEnabled();
            return;
        }
        getView().showOrderingDisabled();
    }

    @Override
    public void onDirectionsClicked(Outlet outlet) {
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        // Logs a Directions button press under the Outlet Information label before handing the
        // outlet to the view.
        AnalyticsTracker.AnalyticsTrackerDefaults.findStoreButtonPressedEvent(this.analyticsService, "Directions", (String) null, "Outlet Information", 2, (Object) null);
        getView().openDirections(outlet);
    }

    // Following periods up to day 5 that share the same opening and closing times are grouped into one entry.
    private final void showPeriods(List<? extends Period> periods) {
        // With no periods at all, only the no-hours state is shown and buildClosedDays is never
        // called, so no per-day closed rows appear.
        if (periods.isEmpty()) {
            getView().showNoOpeningHours();
        } else {
            List destination = new ArrayList();
            // day is the list index of the current period, not a weekday. i is the last index
            // already absorbed into an earlier group, so periods up to i are skipped.
            int day = 0;
            int i = -1;
            for (Period period : periods) {
                int index = day + 1;
                if (day < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Period current = period;
                if (day > i) {
                    int next = day + 1;
                    boolean matching = true;
                    // Extends the group while the next period's day is at most 5 and its open and
                    // close times equal those of the group's first period; the comparisons are
                    // null-safe equality.
                    while (next <= periods.size() - 1 && ((Period) periods.get(next)).getDay() <= 5 && matching) {
                        if (Intrinsics.areEqual(current.getClose(), (Object) ((Period) periods.get(next)).getClose()) && Intrinsics.areEqual(current.getOpen(), (Object) ((Period) periods.get(next)).getOpen())) {
                            next++;
                        } else {
                            matching = false;
                        }
                    }
                    i = next - 1;
                    // If next still equals index, nothing was absorbed and the row covers a single
                    // day. Example: days 1 to 5 at 09:00-17:00 followed by days 6 and 7 at
                    // 10:00-16:00 give a period row for 1-5, then a row for day 6, then one for
                    // day 7. Day 7 exceeds 5, so it cannot join day 6.
                    if (next == index) {
                        destination.add(new OpeningHoursAdapter.DataOpeningDay(current.getDay(), current.getOpen(), current.getClose()));
                    } else {
                        destination.add(new OpeningHoursAdapter.DataOpeningPeriod(current.getDay(), ((Period) periods.get(i)).getDay(), current.getOpen(), current.getClose()));
                    }
                }
                day = index;
            }
            // Closed-day rows are appended, then the whole list is sorted by day so they fall into
            // place among the opening rows.
            getView().showOpeningHours(CollectionsKt.sortedWith(CollectionsKt.plus(destination, buildClosedDays(periods)), new SlotComparator()));
        }
    }

    // Adds an entry without times for every day that has no period.
    private final List<OpeningHoursAdapter.DataOpeningDay> buildClosedDays(List<? extends Period> periods) {
        // Each of the seven days is checked once, so a missing day gets exactly one row even if
        // other days repeat in periods.
        ArrayList<OpeningHoursAdapter.DataOpeningDay> destination = new ArrayList<>();
        for (Integer intValue : this.days) {
            int day = intValue.intValue();
            boolean found = false;
            for (Period period : periods) {
                if (period.getDay() == day) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                destination.add(new OpeningHoursAdapter.DataOpeningDay(day, (String) null, (String) null));
            }
        }
        return destination;
    }

    @Override
    public void onCallClicked(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        // Logs a Call button press under the same label as the directions handler, then asks the
        // view to dial.
        AnalyticsTracker.AnalyticsTrackerDefaults.findStoreButtonPressedEvent(this.analyticsService, "Call", (String) null, "Outlet Information", 2, (Object) null);
        getView().dialPhone(phoneNumber);
    }

    public StoreDetailsContract.View getView() {
        return this.view;
    }
}
