/*
 * Shared dialog button listener that only dismisses its dialog; the single INSTANCE serves every
 * caller.
 */
package com.norrarex.friendsyoyo.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
