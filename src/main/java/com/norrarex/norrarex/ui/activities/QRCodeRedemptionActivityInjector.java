/*
 * Performs Dagger member injection for QRCodeRedemptionActivity, assigning a voucher-detail
 * presenter, an AnalyticsTracker and a MessageReceiver. injectMembers casts the target, then
 * injectFields takes one value from each provider in that order and writes it through the matching
 * static setter.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.voucherdetail.VoucherDetailContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeRedemptionActivityInjector implements MembersInjector {
    private Provider<VoucherDetailContract.VoucherDetailPresenter> presenterProvider;
    private Provider<AnalyticsTracker> eventTrackerProvider;
    private Provider<MessageReceiver> messageReceiverProvider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any object that is not a QRCodeRedemptionActivity.
        injectFields((QRCodeRedemptionActivity) instance);
    }

    public void injectFields(QRCodeRedemptionActivity qrCodeRedemptionActivity) {
        setPresenter(qrCodeRedemptionActivity, presenterProvider.get());
        setEventTracker(qrCodeRedemptionActivity, eventTrackerProvider.get());
        // Written last, so a failure in an earlier provider leaves the receiver field unset.
        setMessageReceiver(qrCodeRedemptionActivity, messageReceiverProvider.get());
    }

    public static void setPresenter(QRCodeRedemptionActivity qrCodeRedemptionActivity, VoucherDetailContract.VoucherDetailPresenter presenter) {
        qrCodeRedemptionActivity.presenter = presenter;
    }

    public static void setEventTracker(QRCodeRedemptionActivity qrCodeRedemptionActivity, AnalyticsTracker eventTracker) {
        // The AnalyticsTracker goes to the field named eventTracker.
        qrCodeRedemptionActivity.eventTracker = eventTracker;
    }

    public static void setMessageReceiver(QRCodeRedemptionActivity qrCodeRedemptionActivity, MessageReceiver messageReceiver) {
        qrCodeRedemptionActivity.messageReceiver = messageReceiver;
    }
}
