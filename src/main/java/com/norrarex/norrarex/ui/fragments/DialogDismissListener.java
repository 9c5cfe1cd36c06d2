/*
 * Provides one shared, stateless dialog button handler that does nothing but dismiss the dialog it
 * is attached to.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
