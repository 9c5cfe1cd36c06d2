/*
 * Defines the permission screen contract. Its view adds only ErrorView's shared error handling to
 * Lifecycle, and its presenter declares no operations beyond MvpPresenter.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PermissionContract {

    interface PermissionView extends Lifecycle, ErrorView {

        public static final class PermissionViewDefaults {
            public static void handleError(PermissionView permissionView, Throwable error) {
                ErrorView.ErrorDefaults.handleError(permissionView, error);
            }
        }
    }

    public interface PermissionPresenterContract extends MvpPresenter<PermissionView> {
    }
}
