/*
 * Presents one voucher on the detail screen. bindVoucher stores the voucher and pushes its
 * branding, name, holder, expiry and redemption count to the view, then ends by generating a
 * barcode from the stored session. openVoucher and shareVoucher read the stored voucher, so they
 * throw UninitializedPropertyAccessException unless bindVoucher ran first. shareVoucher fetches a
 * barcode string asynchronously, wrapped with the view's loading state and the lifecycle stream,
 * and keeps the subscription in the inherited disposables list.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.utils.VoucherKt;
import com.norrarex.norrarex.utils.totp.OtpConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VoucherDetailPresenterImpl extends BasePresenter implements VoucherDetailPresenter {
    private final io.reactivex.Observable<Lifecycle.Event> lifecycle;
    private final Navigator mainNavigator;
    /**
     * Its refresh is called when no session with a usable OTP seed exists for barcode generation.
     */
    private final RefreshController signOutService;
    private final SessionStore securedPreferenceService;
    /**
     * shareVoucherInteractor serves the share barcode string by voucher id, while interactor
     * generates the on-screen OtpConfig barcode from session and entity id.
     */
    private final VoucherRepository shareVoucherInteractor;
    private final VoucherRepository interactor;
    private final AppConfigService appConfigService;
    private final VoucherDetailView voucherView;
    /**
     * In this class only bindVoucher sets it; getVoucher, openVoucher and shareVoucher read it.
     */
    public Voucher voucher;

    @Inject
    public VoucherDetailPresenterImpl(VoucherDetailView view, io.reactivex.Observable<Lifecycle.Event> lifecycle,
                                      Navigator mainNavigator, RefreshController signOutService, SessionStore securedPreferenceService,
                                      VoucherRepository shareVoucherInteractor, VoucherRepository interactor, final AppConfigService appConfigService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(mainNavigator, "mainNavigator");
        Intrinsics.checkParameterIsNotNull(signOutService, "signOutService");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        Intrinsics.checkParameterIsNotNull(shareVoucherInteractor, "shareVoucherInteractor");
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        this.lifecycle = lifecycle;
        this.mainNavigator = mainNavigator;
        this.signOutService = signOutService;
        this.securedPreferenceService = securedPreferenceService;
        this.shareVoucherInteractor = shareVoucherInteractor;
        this.interactor = interactor;
        this.appConfigService = appConfigService;
        this.voucherView = view;
    }

    public VoucherDetailView getVoucherView() {
        return this.voucherView;
    }

    public io.reactivex.Observable<Lifecycle.Event> getLifecycleSource() {
        return this.lifecycle;
    }

    /**
     * Throws instead of returning null when no voucher has been bound yet.
     */
    public final Voucher getVoucher() {
        Voucher current = this.voucher;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voucher");
        }
        return current;
    }

    @Override
    public void bindVoucher(Voucher voucher) {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        this.voucher = voucher;
        // With branding disabled, the view's details are cleared first and the secondary logo and
        // primary color below are skipped. The secondary asset, name, user, expiry, redemptions
        // and barcode are still sent.
        if (this.appConfigService.isVoucherBrandingDisabled()) {
            this.getVoucherView().clearVoucherDetails();
        }
        String secondaryAssetUrl = voucher.getSecondaryAssetUrl();
        if (secondaryAssetUrl != null) {
            // A blank URL such as "   " becomes null and is not shown. Unlike the logo and the
            // color, this asset ignores the branding flag.
            if (!(!kotlin.text.StringsKt.isBlank(secondaryAssetUrl))) {
                secondaryAssetUrl = null;
            }
            if (secondaryAssetUrl != null) {
                this.getVoucherView().showSecondaryAsset(secondaryAssetUrl);
            }
        }

        String secondaryLogoImage = voucher.getSecondaryLogoImage();
        if (secondaryLogoImage != null) {
            // Kept only if it is non-blank and branding is enabled. For example, a non-blank logo
            // with branding disabled becomes null, so showSecondaryLogo is not called.
            if (!(!kotlin.text.StringsKt.isBlank(secondaryLogoImage) && !this.appConfigService.isVoucherBrandingDisabled())) {
                secondaryLogoImage = null;
            }
            if (secondaryLogoImage != null) {
                this.getVoucherView().showSecondaryLogo(secondaryLogoImage);
            }
        }
        String primaryColor = voucher.getPrimaryColor();
        if (primaryColor != null) {
            // Same rule as the logo: the color must be non-blank and branding must be enabled.
            if (!(!kotlin.text.StringsKt.isBlank(primaryColor) && !this.appConfigService.isVoucherBrandingDisabled())) {
                primaryColor = null;
            }
            if (primaryColor != null) {
                this.getVoucherView().showPrimaryColor(primaryColor);
            }
        }
        String name = voucher.getName();
        // A null name leaves whatever the view shows; nothing hides it.
        if (name != null) {
            this.getVoucherView().showVoucherName(name);
        }
        Voucher seasonTicket = null;
        // The user name is shown only for vouchers VoucherKt.isSeasonTicket accepts, and only when
        // it is non-null.
        if (VoucherKt.isSeasonTicket(voucher)) {
            seasonTicket = voucher;
        }
        if (seasonTicket != null) {
            String userName = seasonTicket.getUserName();
            if (userName != null) {
                this.getVoucherView().showUserName(userName);
            }
        }
        Date eventDate = voucher.getEventDate();
        // Expiry prefers the event date. If eventDate is set, it is shown. Otherwise expiresAt is
        // shown when set, and with neither date the expiry is hidden.
        if (eventDate != null) {
            this.getVoucherView().showExpiry(eventDate);
            if (eventDate == null) {
                Date expiresAt = voucher.getExpiresAt();
                if (expiresAt != null) {
                    this.getVoucherView().showExpiry(expiresAt);
                    if (expiresAt == null) {
                        this.getVoucherView().hideExpiry();
                        Unit unit = Unit.INSTANCE;
                    }
                } else {
                    this.getVoucherView().hideExpiry();
                    Unit unit = Unit.INSTANCE;
                }
            }
        } else {
            if (eventDate == null) {
                Date expiresAt = voucher.getExpiresAt();
                if (expiresAt != null) {
                    this.getVoucherView().showExpiry(expiresAt);
                    if (expiresAt == null) {
                        this.getVoucherView().hideExpiry();
                        Unit unit = Unit.INSTANCE;
                    }
                } else {
                    this.getVoucherView().hideExpiry();
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        // With a limit and 3 of 5 redemptions left, 3 is shown. With 1 left, or with no limit, the
        // count is hidden (rule in VoucherRulesKt).
        if (VoucherRulesKt.hasLimitedRedemptions(voucher)) {
            this.getVoucherView().showRedemptionsLeft(voucher.getRedemptionsLeft());
        } else {
            this.getVoucherView().hideRedemptionsLeft();
        }
        // Runs last, so if barcode generation throws, every detail above has already reached the
        // view.
        this.loadBarcode(voucher);
    }

    @Override
    public void openVoucher() {
        Navigator navigator = this.mainNavigator;
        Voucher current = this.voucher;
        // Called before bindVoucher, this fails with UninitializedPropertyAccessException rather
        // than navigating with null.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voucher");
        }
        navigator.navigateToVoucher(current);
    }

    private void loadBarcode(Voucher voucher) {
        try {
            Session session = this.securedPreferenceService.getSession();
            // A barcode needs a session with a non-empty OTP seed. Without one,
            // signOutService.refresh() is called and no barcode is shown.
            if (session != null && session.getBarcodeOtpSeedBase64().length() != 0) {
                long entityId = voucher.getEntityId();
                // An entity id of 0 cannot key a barcode, so generation stops with
                // IllegalStateException.
                if (entityId == 0L) {
                    throw (new IllegalStateException("Invalid voucher found"));
                } else {
                    OtpConfig otpConfig = this.interactor.generateBarcode(session, entityId);
                    this.getVoucherView().showBarcode(otpConfig);
                }
            } else {
                this.signOutService.refresh();
            }
        } catch (Throwable throwable) {
            // Anything thrown, checked or not, propagates out of loadBarcode and bindVoucher
            // unchanged. The throw keyword only tells the compiler the method ends here.
            throw rethrow(throwable);
        }
    }

    @Override
    public void shareVoucher() {
        final Voucher sharedVoucher = this.getVoucher();
        // The share barcode is requested by voucher id, whereas loadBarcode uses the entity id.
        io.reactivex.Observable<String> voucherBarcode = this.shareVoucherInteractor.getVoucherBarcode(sharedVoucher.getId());
        // The request is combined with the lifecycle stream and the view as a LoadingView.
        // VoucherDetailView extends LoadingView, so the cast always succeeds.
        io.reactivex.Observable barcodeLoading = ObservableExtensionsKt.safeAsyncIoLoading(voucherBarcode, this.getLifecycleSource(), (LoadingView) this.getVoucherView());
        Consumer onNext = (Consumer) (new Consumer() {
            public final void onBarcodeLoaded(String it) {
                // The voucher is the one read when sharing started, so a rebind in between does
                // not pair another voucher with this string.
                VoucherDetailView view = VoucherDetailPresenterImpl.this.getVoucherView();
                Voucher voucher = sharedVoucher;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                view.showVoucherBarcode(voucher, it);
            }

            @Override
            public void accept(Object value) {
                this.onBarcodeLoaded((String) value);
            }
        });
        // Errors reach the view's showError through DisplayErrorFunction, adapted to an RxJava
        // Consumer by FunctionConsumer.
        kotlin.jvm.functions.Function1 displayError = new DisplayErrorFunction(this.getVoucherView());
        Consumer onError = (Consumer) (new FunctionConsumer(displayError));
        Disposable disposable = barcodeLoading.subscribe(onNext, onError);
        List<Disposable> disposables = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "it");
        // Each shareVoucher call adds one more subscription to the inherited disposables list,
        // alongside any earlier ones.
        disposables.add(disposable);
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and the
        // method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
