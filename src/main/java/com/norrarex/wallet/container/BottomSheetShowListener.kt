/*
 * When a BottomSheetDialog is shown, this listener finds the dialog's internal sheet container and
 * sets its behavior to expanded, so the sheet opens at full height. The companion object holds one
 * shared instance, and the listener keeps no state.
 */
package com.norrarex.wallet.container

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrarex.wallet.R

// Expands the bottom sheet fully once the dialog is shown
internal class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        val instance = BottomSheetShowListener()
    }

}
