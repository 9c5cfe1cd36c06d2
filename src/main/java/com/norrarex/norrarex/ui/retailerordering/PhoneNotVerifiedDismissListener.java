/*
 * Provides one shared INSTANCE to use as a dialog button listener; it closes the dialog and
 * ignores which button was pressed.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.DialogInterface;

final class PhoneNotVerifiedDismissListener implements DialogInterface.OnClickListener {
    public static final PhoneNotVerifiedDismissListener INSTANCE = new PhoneNotVerifiedDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
