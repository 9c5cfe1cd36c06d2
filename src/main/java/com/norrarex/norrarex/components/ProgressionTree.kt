/*
 * Shows a horizontal progress bar with an optional round icon, placed along the bar by a
 * ConstraintLayout guideline. The layout is inflated in init, then styled attributes supply the
 * bar drawable, the icon drawable and the starting progress. Whether an icon drawable was given is
 * kept in hasRoundDrawable, and setProgress uses it to decide whether to move the guideline and
 * show the icon. Progress is clamped to 0–100, and at either end the icon is hidden.
 */
package com.norrarex.norrarex.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import kotlinx.android.synthetic.main.comp_progression_tree.view.*

class ProgressionTree(context: Context , attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var hasRoundDrawable = false

    init {
        // Inflation must come before setupAttributes, because the setters reach the inflated child
        // views.
        inflate(context, R.layout.comp_progression_tree, this)
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressionTree, 0, 0)

        // -1 means the attribute is missing; the setters skip drawables that equal it.
        val progressDrawable = a.getResourceId(R.styleable.ProgressionTree_progress_drawable, -1)
        val progressRoundDrawable = a.getResourceId(R.styleable.ProgressionTree_progress_round_drawable, -1)
        val progressValue = a.getInt(R.styleable.ProgressionTree_progress, 0)

        // The icon drawable is applied before setProgress, so hasRoundDrawable is already set when
        // the starting progress places the icon.
        setProgressDrawable(progressDrawable)
        setProgressRoundDrawable(progressRoundDrawable)
        setProgress(progressValue)
        a.recycle()
    }

    private fun setProgressDrawable(drawable: Int) {
        if (drawable != -1) {
            progression_tree_progress_bar.progressDrawable = AppCompatResources.getDrawable(context, drawable)
        }
    }

    private fun setProgressRoundDrawable(drawable: Int) {
        if (drawable != -1) {
            hasRoundDrawable = true
            progression_tree_progress_icon.setImageDrawable(AppCompatResources.getDrawable(context, drawable))
        } else {
            hasRoundDrawable = false

        }
    }

    fun setProgress(progress: Int) {
        // Example: 150 sets the bar to 100 and hides the icon, and -5 sets it to 0; 40 sets the
        // bar to 40 and moves the guideline.
        if (progress >= 100) {
            hideProgressIcon()
            progression_tree_progress_bar.progress = 100
        } else if (progress <= 0) {
            hideProgressIcon()
            progression_tree_progress_bar.progress = 0
        } else {
            progression_tree_progress_bar.progress = progress
            updateGuideline(progress)
        }
    }

    private fun hideProgressIcon() {
        progression_tree_progress_icon.goneView()
    }

    private fun updateGuideline(progress: Int) {
        // Without an icon drawable the guideline stays where it is and the icon is not shown.
        if(hasRoundDrawable){
            val params = progression_tree_guideline.layoutParams as LayoutParams
            // Float division is needed: 40 / 100f gives 0.4, while integer division would give 0.
            params.guidePercent = progress / 100f
            // The params are assigned back so that the view lays itself out again at the new
            // percentage.
            progression_tree_guideline.layoutParams = params
            // This shows the icon again if an earlier call at 0 or 100 hid it.
            progression_tree_progress_icon.showView()
        }
    }
}
