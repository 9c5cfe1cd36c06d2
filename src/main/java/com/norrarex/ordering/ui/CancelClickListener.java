/*
 * Stateless dialog button listener whose shared instance only dismisses the dialog;
 * AddNotesFragment uses it for the negative button of its confirmation.
 */
package com.norrarex.ordering.ui;

import android.content.DialogInterface;

final  class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener instance = new CancelClickListener();

    CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
