package com.norrarex.norrarex.utils

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The modal loading indicator of the screens: an indeterminate spinner that the user cannot
 * dismiss while work runs.
 */
class ProgressBarDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
