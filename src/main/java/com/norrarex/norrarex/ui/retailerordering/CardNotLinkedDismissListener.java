/*
 * Provides one shared INSTANCE to use as a dialog button listener; it only dismisses the dialog,
 * whichever button index arrives.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.DialogInterface;

final class CardNotLinkedDismissListener implements DialogInterface.OnClickListener {
    public static final CardNotLinkedDismissListener INSTANCE = new CardNotLinkedDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
