package com.norrarex.friendsyoyo.invite;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.presentation.mvp.LifecycleView;

import io.reactivex.l;

import javax.inject.Inject;

/**
 * Keeps the injected view and lifecycle and adds no behaviour beyond BasePresenter.
 */
public final class PermissionPresenter extends BasePresenter implements PermissionContract.PermissionPresenterContract {
    private final l<LifecycleView.Event> lifecycle;
    private final PermissionContract.PermissionView view;

    @Inject
    public PermissionPresenter(PermissionContract.PermissionView permissionView, l<LifecycleView.Event> lifecycle) {
        this.view = permissionView;
        this.lifecycle = lifecycle;
    }
}
