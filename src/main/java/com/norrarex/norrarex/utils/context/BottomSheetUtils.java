/*
 * Shows a dialog as a bottom sheet by setting its content view and making it cancelable. The
 * window then gets full width and wrapped height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT) and is
 * pinned to the bottom (80 is Gravity.BOTTOM). If the dialog has no window, the layout steps are
 * skipped but the dialog is still shown.
 */
package com.norrarex.norrarex.utils.context;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetUtils {
    public static final void openBottomSheet(Dialog $this$openBottomSheetDialog, View view) {
        Intrinsics.checkParameterIsNotNull($this$openBottomSheetDialog, "$this$openBottomSheetDialog");
        Intrinsics.checkParameterIsNotNull(view, "view");
        $this$openBottomSheetDialog.setContentView(view);
        $this$openBottomSheetDialog.setCancelable(true);
        Window window = $this$openBottomSheetDialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = $this$openBottomSheetDialog.getWindow();
        if (window2 != null) {
            window2.setGravity(80);
        }
        $this$openBottomSheetDialog.show();
    }
}
