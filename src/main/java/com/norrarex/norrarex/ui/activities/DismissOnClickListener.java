/*
 * Shared, stateless dialog button listener that only dismisses its dialog; the outlets dialog uses
 * it for its cancel button.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissOnClickListener() {
    }
}
