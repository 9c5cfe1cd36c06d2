/*
 * Connects the settings view to the user profile repository. loadSettings subscribes to the user
 * stream and copies each user's discoverable flag into the view. saveDiscoverable sends the new
 * flag only when connected, closing the screen on success and showing the error otherwise. Both
 * subscriptions go through the safeAsyncIo helpers together with the injected lifecycle stream,
 * and each Disposable is kept in the base class's list.
 */
package com.norrarex.norrarex.friendsyoyo.mvp;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract.Presenter;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract.View2;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.LocationStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class FriendsYoyoPresenter extends BasePresenter implements Presenter {
    private final LocationStatus connectivityService;
    private final UserProfileRepository interactor;
    private final Observable<Lifecycle.Event> lifecycle;
    private final View2 view;

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    public View2 getView() {
        return this.view;
    }

    @Inject
    public FriendsYoyoPresenter(Observable<Lifecycle.Event> lifecycle, View2 view, UserProfileRepository interactor, LocationStatus connectivityService) {
        this.lifecycle = lifecycle;
        this.view = view;
        this.interactor = interactor;
        this.connectivityService = connectivityService;
    }

    @Override
    public void loadSettings() {
        Disposable it = ObservableExtensionsKt.safeAsyncIo(this.interactor.getUserStream(), getLifecycle()).subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) {
                // A null user is skipped, so the checkbox keeps its current state.
                if (user != null) {
                    FriendsYoyoPresenter.this.getView().setDiscoverable(user.getDiscoverable());
                }
            }
        }, NoOpErrorConsumer.INSTANCE);
        List<Disposable> disposables = getDisposables();
        disposables.add(it);
    }

    @Override
    public void saveDiscoverable(boolean discoverable) {
        if (this.connectivityService.isConnected()) {
            // The view is passed as well because View2 extends LoadingView, which gives this
            // helper the loading callbacks around the update.
            Disposable it = ObservableExtensionsKt.safeAsyncIoLoading(this.interactor.updateOptIn(discoverable), getLifecycle(), getView()).subscribe(new Consumer<User>() {
                @Override
                public void accept(User user) {
                    // The returned user is not used; any success ends the screen.
                    FriendsYoyoPresenter.this.getView().closeScreen();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    FriendsYoyoPresenter.this.getView().displayErrorMessage(e);
                }
            });
            List<Disposable> disposables = getDisposables();
            disposables.add(it);
            return;
        }
        // In the settings fragment, showConnectivityError() shows the no-internet notification.
        getView().showConnectivityError();
    }
}
