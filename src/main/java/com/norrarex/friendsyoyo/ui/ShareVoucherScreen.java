/*
 * Two constants, PERMISSION_VIEW and FRIENDS_VIEW, keyed by ShareVoucherTypeSwitchMap.
 */
package com.norrarex.friendsyoyo.ui;

public enum ShareVoucherScreen {

    PERMISSION_VIEW,
    FRIENDS_VIEW;

    ShareVoucherScreen() {
    }
}
