/*
 * Turns a QikServeOrderingHolder into view calls. It sets the order-ahead icon and the label from
 * getPreODayText, then passes the holder's funding and phone flags, the resource provider and the
 * retailer id to the view's click wiring. The view and resources are fixed at construction and
 * shared by every bind, so the same presenter can be rebound as its row gets new holders. Each of
 * the other overloads rejects a null holder and then passes itself and the holder on to the
 * defaults helper.
 */
package com.norrarex.norrarex.ui.retailerordering;

/**
 * Presenter for the QikServe row. Only bind(QikServeOrderingHolder) is handled here; refresh and every other
 * holder type go to RetailerOrderingDataBinderDefaults.
 */
public final class QikServeOrderingPresenter implements RetailerOrderingDataBinder {

    /**
     * The QikServeViewHolder creates this presenter with itself as this view.
     */
    private final QikServeContract.QikServeView view;
    /**
     * Source of the icon id and label, and passed on to the view so the click handler can read
     * texts when it needs them.
     */
    private final OrderingResourceProvider resources;

    public QikServeOrderingPresenter(QikServeContract.QikServeView view, OrderingResourceProvider resourceProvider) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceProvider");
        this.view = view;
        this.resources = resourceProvider;
    }

    @Override
    public void reset() {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.reset(this);
    }

    @Override
    public void bind(RetailerOrderingDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingFullWidthDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(RetailerOrderingPartnerDataHolder orderingDataHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingDataHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingDataHolder);
    }

    @Override
    public void bind(RetailerShopOnlineDataHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, orderingHolder);
    }

    @Override
    public void bind(ErrorState errorWrapper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorWrapper, "errorDataHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, errorWrapper);
    }

    @Override
    public void bind(PreODayOrderingHolder preODayOrderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(preODayOrderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bind(this, preODayOrderingHolder);
    }

    @Override
    public void bind(QikServeOrderingHolder orderingHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderingHolder, "orderingHolder");
        QikServeContract.QikServeView $this$apply = this.view;
        // Icon and label are set first and the click wiring last. Rebinding with another holder
        // replaces the listener with one built from the new holder's flags.
        $this$apply.setIconResource(this.resources.getOrderAheadIcon());
        $this$apply.setLabel(this.resources.getPreODayText());
        // The provider itself is passed rather than a string, so the view reads the order-ahead
        // action-bar text only when a tap needs the card dialog.
        $this$apply.bindClickAction(orderingHolder.getHasFunding(), orderingHolder.getPhoneVerified(),
                resources, orderingHolder.getRetailer().getRetailerId());
    }
}
