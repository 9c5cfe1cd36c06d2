/*
 * Ends the activity it was created with, using result code 1, once the dialog it listens to is
 * dismissed.
 */
package com.norrarex.norrarex.ui.fragments

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

internal class ActivityDismissListener(private val activity: FragmentActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        activity.setResult(1)
        activity.finish()
    }
}
