/*
 * A stateless dialog button listener that only dismisses the dialog. One shared INSTANCE serves as
 * OutletViewHolder's negative button.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
