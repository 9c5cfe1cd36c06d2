/*
 * Fills the voucher detail view from a Voucher and starts its redemption display. setVoucher
 * pushes logo, names, amount, description and terms to the view, then picks one of two modes.
 * Timer vouchers get a countdown from the repository, tied to the lifecycle so it ends on destroy.
 * All other vouchers get a barcode generated from the stored session's OTP seed and the voucher's
 * entity id. Without a usable session, the refresh controller is called instead.
 */
package com.norrarex.norrarex.voucherdetail;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

public final class VoucherDetailPresenterImpl extends BasePresenter
        implements VoucherDetailContract.VoucherDetailPresenter
{
    private final VoucherRepository interactor;
    private final AppConfigService2 appConfigServiceInterface;
    private final Observable<Lifecycle.Event> lifecycle;
    private final VoucherDetailContract.VoucherDetailView view;
    /**
     * In this class its only use is refresh(), called when no session with an OTP seed is stored.
     */
    private final RefreshController signOutService;
    private final SessionStore securedPreferenceService;

    public VoucherDetailContract.VoucherDetailView getView()
    {
        return view;
    }

    @Inject
    public VoucherDetailPresenterImpl(Observable<Lifecycle.Event> lifecycle,
                               VoucherDetailContract.VoucherDetailView view,
                               RefreshController signOutService,
                               SessionStore securedPreferenceService,
                               VoucherRepository interactor,
                               AppConfigService2 appConfigServiceInterface)
    {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.signOutService = signOutService;
        this.securedPreferenceService = securedPreferenceService;
        this.interactor = interactor;
        this.appConfigServiceInterface = appConfigServiceInterface;
    }

    @Override
    public void setVoucher(Voucher voucher)
    {
        // A null voucher is ignored and the view receives no calls.
        if (voucher != null)
        {
            // With the secondary logo enabled, the logo is shown plain. Otherwise the voucher's
            // primary color is passed as its background.
            if (appConfigServiceInterface.isSecondaryLogoEnabled())
            {
                getView().showLogo(voucher.getSecondaryLogoImage(), voucher.getRetailerName());
            }
            else
            {
                getView().showLogoWithColor(voucher.getSecondaryLogoImage(), voucher.getPrimaryColor(), voucher.getRetailerName());
            }
            getView().showRetailerName(voucher.getRetailerName());
            getView().showVoucherName(voucher.getName());

            // Both values must be present. The null check also guards the conversion of the amount
            // to the view's double parameter.
            if (voucher.getFixedAmount() != null && voucher.getCurrency() != null)
            {
                getView().showFixedAmount(voucher.getFixedAmount(), voucher.getCurrency());
            }
            getView().showDescription();
            getView().showTerms();

            // Any voucher whose redemption is not TIMER falls to the barcode branch, including one
            // with no redemption at all.
            if (VoucherUtilsKt.isTimerRedemption(voucher))
            {
                getView().showTimerMode();
                getView().showTimerContent();
                startTimer(voucher);
            }
            else
            {
                getView().showQrMode();
                // This runs before showBarcodeContent. It can throw, or take the refresh path, and
                // in the refresh case showBarcodeContent is still called with no barcode shown.
                loadBarcode(voucher);
                getView().showBarcodeContent();
            }
        }
    }

    private void loadBarcode(Voucher voucher)
    {
        Session session = securedPreferenceService.getSession();

        // A barcode needs both a stored session and a non-empty OTP seed.
        if (session != null && !session.getBarcodeOtpSeedBase64().isEmpty())
        {
            long entityId = voucher.getEntityId();
            // An entity id of 0 counts as invalid. The exception escapes setVoucher, and the later
            // view calls are skipped.
            if (entityId == 0)
                throw new IllegalStateException("Invalid voucher found");

            OtpConfig otpConfig = interactor.generateBarcode(session, entityId);
            getView().showBarcode(otpConfig);
        }
        else
        {
            signOutService.refresh();
        }
    }

    private void startTimer(Voucher voucher)
    {
        final Date expiresAt = voucher.getTimerExpiresAt();
        // With no expiry date, only the timer mode and content calls have happened, and nothing
        // more is shown.
        if (expiresAt != null)
        {
            // An expiry already in the past shows the expired state at once, and no countdown
            // starts.
            if (expiresAt.before(new Date()))
            {
                getView().showTimerExpired(DateUtilsKt.toTimeAndDateString(expiresAt));
            }
            else
            {
                // Counts down the milliseconds left. For example, an expiry 90 seconds away gives
                // 90000. It stops when the screen is destroyed.
                ObservableExtensionsKt.unsubscribeOnDestroy(interactor.startCountdown(
                        expiresAt.getTime() - new Date().getTime(),
                        1000L), lifecycle)
                        .subscribe(
                                aLong ->
                                {
                                    // Each emitted value is formatted as mm:ss next to the fixed
                                    // expiry string. For example, 90000 becomes 01:30. Errors are
                                    // dropped, and completion shows the expired state.
                                    getView().showTimerRemaining(VoucherUtilsKt.formatDuration(aLong),
                                            DateUtilsKt.toTimeAndDateString(expiresAt));
                                },
                                throwable ->
                                {
                                    // ignore
                                },
                                () ->
                                    getView().showTimerExpired(DateUtilsKt.toTimeAndDateString(expiresAt)));
            }
        }
    }
}
