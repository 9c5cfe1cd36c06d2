/*
 * Presenter for the permission screen that only stores its injected view and lifecycle stream. It
 * starts no requests and declares nothing beyond its constructor.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class PermissionPresenter extends BasePresenter implements PermissionContract.PermissionPresenterContract {
    private final Observable<Lifecycle.Event> lifecycle;
    private final PermissionContract.PermissionView view;

    @Inject
    public PermissionPresenter(PermissionContract.PermissionView permissionView, Observable<Lifecycle.Event> lifecycle) {
        this.view = permissionView;
        this.lifecycle = lifecycle;
    }
}
