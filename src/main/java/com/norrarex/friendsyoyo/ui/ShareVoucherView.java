/*
 * SharePermissionFragment calls these on a permission grant and on a share-button press.
 */
package com.norrarex.friendsyoyo.ui;

public interface ShareVoucherView {
    void onPermissionGranted();

    void onShareVoucherClicked();
}
