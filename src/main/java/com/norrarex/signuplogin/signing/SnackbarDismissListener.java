/*
 * One shared click listener that passes the clicked view to ViewExtensionsKt.hideView;
 * SigningActivity uses it as its snackbar's dismiss action.
 */
package com.norrarex.signuplogin.signing;

import android.view.View;

import com.norrarex.norrarex.utils.ViewExtensionsKt;

final class SnackbarDismissListener implements View.OnClickListener {
    public static final SnackbarDismissListener INSTANCE = new SnackbarDismissListener();

    @Override
    public final void onClick(View view) {
        ViewExtensionsKt.hideView(view);
    }
}
