package com.norrarex.norrarex.ui.retailerordering;

/**
 * Presenter for the QikServe row. Only bindQikServeHolder is handled here; refresh and every other
 * holder type go to RetailerOrderingDataBinderDefaults.
 */
public final class QikServeOrderingPresenter implements RetailerOrderingDataBinder {

    private final QikServeContract.QikServeView view;
    private final OrderingResourceProvider resources;

    public QikServeOrderingPresenter(QikServeContract.QikServeView view, OrderingResourceProvider resourceProvider) {
        kotlin.e.b.k.b(view, "view");
        kotlin.e.b.k.b(resourceProvider, "resourceProvider");
        this.view = view;
        this.resources = resourceProvider;
    }

    @Override
    public void refresh() {
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.refresh(this);
    }

    @Override
    public void bindPendingHolder(RetailerOrderingDataHolder orderingHolder) {
        kotlin.e.b.k.b(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindPendingHolder(this, orderingHolder);
    }

    @Override
    public void bindNoneHolder(RetailerOrderingFullWidthDataHolder orderingHolder) {
        kotlin.e.b.k.b(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindNoneHolder(this, orderingHolder);
    }

    @Override
    public void bindUnlinkedHolder(RetailerOrderingPartnerDataHolder orderingDataHolder) {
        kotlin.e.b.k.b(orderingDataHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindUnlinkedHolder(this, orderingDataHolder);
    }

    @Override
    public void bindClosedHolder(RetailerShopOnlineDataHolder orderingHolder) {
        kotlin.e.b.k.b(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindClosedHolder(this, orderingHolder);
    }

    @Override
    public void bindErrorHolder(ErrorState errorWrapper) {
        kotlin.e.b.k.b(errorWrapper, "errorDataHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindErrorHolder(this, errorWrapper);
    }

    @Override
    public void bindPreODayHolder(PreODayOrderingHolder preODayOrderingHolder) {
        kotlin.e.b.k.b(preODayOrderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindPreODayHolder(this, preODayOrderingHolder);
    }

    /**
     * Uses the same order-ahead icon and PreODay label as the PreODay presenter, so the two rows
     * look alike and differ only in the event posted on click. The retailer id is captured at bind
     * time.
     */
    @Override
    public void bindQikServeHolder(QikServeOrderingHolder orderingHolder) {
        kotlin.e.b.k.b(orderingHolder, "orderingHolder");
        QikServeContract.QikServeView $this$apply = this.view;
        $this$apply.setIconResource(this.resources.getOrderAheadIcon());
        $this$apply.setLabel(this.resources.getPreODayText());
        $this$apply.bindClickAction(orderingHolder.getHasFunding(), orderingHolder.getPhoneVerified(),
                resources, orderingHolder.getRetailer().getRetailerId());
    }
}
