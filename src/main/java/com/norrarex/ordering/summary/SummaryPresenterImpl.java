/*
 * Turns an outlet, a validated basket, a currency code and a menu type into calls on a
 * SummaryView, and records analytics. showSummary fans out to one private helper per section in a
 * fixed order, and each helper reads only its own inputs. Event names come from
 * AnalyticsStringService: onStart logs the screen, and onContinue logs a message before the view
 * navigates. Tax display depends on an experiment flag that is read on each call.
 */
package com.norrarex.ordering.summary;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.ordering.SubtotalLabels;
import com.norrarex.ordering.summary.SummaryContract.SummaryPresenter;
import com.norrarex.ordering.summary.SummaryContract.SummaryView;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.context.NumberUtils;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SummaryPresenterImpl
        extends BasePresenter
        implements SummaryPresenter {
    private final SummaryView view;
    private final Observable<Event> lifecycle;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStringService analyticsStringService;
    private final ExperimentService experimentService;
    /**
     * Supplies the subtotal text and the label for each menu type used by the outlet section.
     */
    private final SubtotalLabels stringsProvider;

    
    public SummaryView getView() {
        return this.view;
    }

    
    public SummaryPresenterImpl(@NotNull SummaryView view, @NotNull Observable<Event> lifecycle, @NotNull AnalyticsTracker analyticsService, @NotNull AnalyticsStringService analyticsStringService, @NotNull ExperimentService experimentService, @NotNull SubtotalLabels stringsProvider) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
        this.analyticsService = analyticsService;
        this.analyticsStringService = analyticsStringService;
        this.experimentService = experimentService;
        this.stringsProvider = stringsProvider;
    }


    @Override
    public void onStart() {
        this.analyticsService.trackScreen(this.analyticsStringService.getOrderReview());
    }

    
    /**
     * Each section checks its own inputs, so null data only leaves those sections untouched. The
     * minimum-age item is always shown or hidden.
     */
    @Override
    public void showSummary(@Nullable Outlet outlet, @Nullable ValidatedBasket basket, @Nullable String currency, @NotNull MenuType menuType, boolean minimumAgeWarning) {


        // Sections run in this order, so the view receives outlet text before timings, and the
        // amounts follow as subtotal, tax, then discount.
        this.showOutletDetails(menuType, outlet);
        this.showOrderTypeDetails(menuType, outlet, basket);
        this.showSubTotal(basket, currency);
        this.showTax(basket, currency);
        this.showDiscount(basket, currency);
        this.updateMinimumAgeWarning(minimumAgeWarning);
    }

    private void showOrderTypeDetails(MenuType menuType, Outlet outlet, ValidatedBasket basket) {

        if (outlet == null || basket == null) return;
        // Menu types other than ORDER_AHEAD and ORDER_AT_TABLE get no view call here, which leaves
        // the prep-time section as the view last had it.
        switch (menuType) {
            case ORDER_AHEAD:
                List<OrderType> orderTypes = outlet.getOrderTypes();
                if (orderTypes != null) {
                    // only the first order type matching the basket's menu type is shown
                    for (OrderType type : orderTypes) {

                        if (type.getMenuType() == basket.getMenuType()) {

                            OrderType selectedOrderType = type;
                            // The upper bound is start plus window, so completion time 10 and
                            // window 5 give showCompletionTime(10, 15). If no order type matches,
                            // no call is made and the time stays unset.
                            getView().showCompletionTime(selectedOrderType.getCompletionTime(), selectedOrderType.getCompletionTime() + selectedOrderType.getCompletionTimeWindow());
                            break;
                        }

                    }
                }
                break;

            // At-table orders hide both the time and its spacer instead of showing a range.
            case ORDER_AT_TABLE:
                getView().hidePrepTime();
                getView().hidePrepTimeSpacer();
                break;
        }

    }

    private void showOutletDetails(MenuType menuType, Outlet outlet) {

        if (outlet == null) return;
        String menuTypeLabel = stringsProvider.getMenuTypeLabel(menuType);
        switch (menuType) {
            case ORDER_AHEAD:
                getView().showOutletDetails(menuTypeLabel, outlet.getName(), outlet.getAddress());
                break;

            // At-table orders show only the address, without the outlet name, and also reset the
            // collection point divider.
            case ORDER_AT_TABLE:
                getView().showOutletAddress(menuTypeLabel, outlet.getAddress());
                getView().resetCollectionPointDivider();

                break;
        }


    }

    private void showSubTotal(ValidatedBasket basket, String currency) {

        if (basket == null || currency == null) return;
        String subTotalLabel = stringsProvider.getSubtotalLabel();
        // The subtotal uses the net amount, while the discount below compares gross values.
        String subTotal = CurrencyFormatter.formatCurrency$default(basket.getSubTotal().getNet(), currency, null, false, 6, null);
        getView().showSubTotal(subTotalLabel, subTotal);
    }

    private void showTax(ValidatedBasket basket, String currency) {

        if (basket == null || currency == null) return;
        // The flag is read on every call, so a changed experiment takes effect on the next
        // showSummary. When it is on, the total's tax amount is shown and then the included-tax
        // marker. When it is off, only hideTax is called.
        if (experimentService.isTaxIncludedEnabled()) {
            String tax = CurrencyFormatter.formatCurrency$default(basket.getTotal().getTax(), currency, null, false, 6, null);
            getView().showTax(tax);
            getView().showTaxIncluded();
        } else {
            getView().hideTax();
        }
    }

    private void showDiscount(ValidatedBasket basket, String currency) {

        if (basket == null || currency == null) return;
        // The discount is how much the gross total falls below the gross subtotal, so subtotal
        // 12.50 and total 10.00 give 2.50. A zero result hides the row, so the label only appears
        // together with an amount.
        double discount = basket.getSubTotal().getGross() - basket.getTotal().getGross();
        if (NumberUtils.isZero(discount)) {
            getView().hideDiscount();
        } else {
            getView().showDiscount(CurrencyFormatter.formatCurrency$default(discount, currency, null, false, 6, null));
            getView().showDiscountLabel();
        }

    }

    private void updateMinimumAgeWarning(boolean minimumAgeWarning) {
        if (minimumAgeWarning)
            getView().showMinimumAgeWarning();
        else getView().hideMinimumAgeWarning();
    }


    @Override
    public void onContinue() {
        // The continue event is tracked before payment opens.
        analyticsService.trackMessage(analyticsStringService.getOrderingPayment());
        getView().navigateToPayment();
    }
}
