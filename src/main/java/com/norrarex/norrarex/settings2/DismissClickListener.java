/*
 * Shared, stateless dialog button listener that only dismisses the dialog it is attached to,
 * whatever button index it gets.
 */
package com.norrarex.norrarex.settings2;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
