/*
 * Shows at most one progress dialog at a time for the given context and hides it again. The dialog
 * reference is the only state that show and dismiss share.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.ui.views.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogController {
    
    private final Context context;
    private ProgressDialog dialog;

    
    public DialogController(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final void show() {
        // A dialog that is already visible is kept. A dialog that exists but is hidden is replaced
        // by a fresh one.
        if (this.dialog != null && this.dialog.isShowing()) {
            return;
        }
        this.dialog = new ProgressDialog(this.context);
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public final void dismiss() {
        // When no dialog is showing nothing happens, so repeated dismiss calls have no effect.
        if (this.dialog != null && this.dialog.isShowing()) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            // Clearing the reference makes the next show build a new dialog.
            this.dialog = null;
        }
    }
}
