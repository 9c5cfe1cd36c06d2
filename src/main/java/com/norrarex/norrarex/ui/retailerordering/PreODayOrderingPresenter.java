package com.norrarex.norrarex.ui.retailerordering;

/**
 * Presenter for the PreODay row. Only bindPreODayHolder is handled here; refresh and every other
 * holder type go to RetailerOrderingDataBinderDefaults.
 */
public final class PreODayOrderingPresenter implements RetailerOrderingDataBinder {

    private final PreODayContract.PreODayView view;
    private final OrderingResourceProvider resources;

    public PreODayOrderingPresenter(PreODayContract.PreODayView view, OrderingResourceProvider resourceProvider) {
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

    /**
     * Sets icon and label before wiring the click. The retailer id is read from the holder's
     * RetailerSpace at bind time and captured by the click listener, so a later change to the
     * holder is not seen.
     */
    @Override
    public void bindPreODayHolder(PreODayOrderingHolder preODayOrderingHolder) {
        kotlin.e.b.k.b(preODayOrderingHolder, "orderingHolder");
        PreODayContract.PreODayView $this$apply = this.view;
        $this$apply.setIconResource(this.resources.getOrderAheadIcon());
        $this$apply.setLabel(this.resources.getPreODayText());
        $this$apply.bindClickAction(preODayOrderingHolder.getHasFunding(), preODayOrderingHolder.getPhoneVerified(),
                resources, preODayOrderingHolder.getRetailer().getRetailerId());
    }

    @Override
    public void bindQikServeHolder(QikServeOrderingHolder orderingHolder) {
        kotlin.e.b.k.b(orderingHolder, "orderingHolder");
        RetailerOrderingDataBinder.RetailerOrderingDataBinderDefaults.bindQikServeHolder(this, orderingHolder);
    }
}
