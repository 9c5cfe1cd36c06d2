/*
 * Runs the friends-invite voucher requests through VoucherRepository and reports each outcome to
 * FriendsView. requestShareLink fetches a voucher's code and shows it as a link. sendVoucherSms
 * updates the phone number for a voucher id and then tells the view the SMS was sent. Both calls
 * pass the lifecycle stream and the view to a safeAsyncIoLoading wrapper and store the resulting
 * subscription in the presenter's disposables list.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableExtensionsKt;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class FriendsPresenter extends BasePresenter implements FriendsContract.FriendsPresenterContract {
    private final Observable<Lifecycle.Event> lifecycle;
    private final FriendsContract.FriendsView view;
    private final VoucherRepository voucherInteractor;

    @Inject
    public FriendsPresenter(FriendsContract.FriendsView friendsView, Observable<Lifecycle.Event> lifecycle, VoucherRepository voucherRepository) {
        this.view = friendsView;
        this.lifecycle = lifecycle;
        this.voucherInteractor = voucherRepository;
    }

    public FriendsContract.FriendsView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void requestShareLink(Voucher voucher) {
        List<Disposable> disposables = getDisposables();
        // Only the voucher's id is read, so voucher must not be null. The emitted String goes
        // unchanged to showLink.
        Disposable subscribe = ObservableExtensionsKt.safeAsyncIoLoading(this.voucherInteractor.getVoucherCode(voucher.getId()), getLifecycle(), getView())
                .subscribe((String link) -> getView().showLink(link),
                        (Throwable error) -> getView().showError(error));
        disposables.add(subscribe);
    }

    @Override
    public void sendVoucherSms(long id, String phoneNumber) {
        List<Disposable> disposables = getDisposables();
        // updatePhoneNumber is a Completable, so onSmsSent fires only on completion and carries no
        // value. A failure goes to showError instead.
        Disposable subscribe = CompletableExtensionsKt.safeAsyncIoLoading(this.voucherInteractor.updatePhoneNumber(id, phoneNumber), getLifecycle(), getView())
                .subscribe(() -> getView().onSmsSent(),
                        (Throwable error) -> getView().showError(error));
        disposables.add(subscribe);
    }
}
