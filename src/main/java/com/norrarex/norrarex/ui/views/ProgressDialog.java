/*
 * A full-screen dialog that cannot be cancelled and shows the progress_dialog layout. onCreate
 * sets the content and turns off back-button and outside-touch cancelling, so the code that shows
 * it must also dismiss it. onStart stretches the window to fill the parent and gives it a
 * transparent background, so only the layout's own content is visible.
 */
package com.norrarex.norrarex.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.progress_dialog);
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }
}
