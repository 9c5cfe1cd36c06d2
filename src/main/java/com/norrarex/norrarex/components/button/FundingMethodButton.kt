/*
 * A row-style button for a funding method, built by inflating a layout and then configured from
 * the XML `type` attribute. Each of five states toggles the PBBA chevron and the "change" image,
 * and three of them also set the PBBA label and icon. setIconListRight fills a horizontal list of
 * logos and rewires the label and icon constraints depending on how many logos there are. Callers
 * can also override the label and icon, switch to a compact layout, or attach a handler to the
 * change image.
 */
package com.norrarex.norrarex.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.PBBALogo
import com.norrarex.norrarex.R
import com.norrarex.norrarex.listing.PbbaLogoAdapter
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView

class FundingMethodButton(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    lateinit var pbbaLogosAdapter: PbbaLogoAdapter

    init {
        inflate(context, R.layout.comp_funding_method_button, this)

        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.FundingMethodButton, 0, 0
        )

        // Values 0 to 4 pick a state, and a missing attribute defaults to 0 (standard); any other
        // value leaves the inflated layout as it is.
        when (a.getInt(R.styleable.FundingMethodButton_type, 0)) {
            0 -> applyStandardState()
            1 -> applyPbbaState()
            2 -> applyChangeState()
            3 -> applyHiddenChevronState()
            4 -> applyChangeImageState()
        }

        // The typed array must be recycled after the value is read.
        a.recycle()
    }

    fun setLabel(labelText: String) {
        findViewById<AppCompatTextView>(R.id.funding_method_label).apply {
            text = labelText
        }
    }

    fun setIconLeft(@DrawableRes iconRes: Int) {
        findViewById<AppCompatImageView>(R.id.funding_method_icon).setImageDrawable(
            ContextCompat.getDrawable(
                context,
                iconRes
            )
        )
    }

    /**
     * A null list does nothing. An empty or one-logo list shows the list but leaves the
     * constraints untouched, through the else branch.
     */
    fun setIconListRight(payouts: List<PBBALogo>?) {
        payouts?.let {
            findViewById<RecyclerView>(R.id.funding_method_button_pbba_logos_rv).apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                showView(this)
                // The lateinit adapter is only assigned here, so reading pbbaLogosAdapter before a
                // non-null call throws UninitializedPropertyAccessException.
                pbbaLogosAdapter =
                    PbbaLogoAdapter(it)
                adapter = pbbaLogosAdapter
            }

            // Adjust the layout to the number of logos shown
            when {
                payouts.size in 2..4 -> {
                    findViewById<AppCompatTextView>(R.id.funding_method_label).apply {
                        val layoutP =
                            this.layoutParams as LayoutParams
                        // Margins and widths here are raw pixels, not dp; -1 is ConstraintLayout's
                        // UNSET, which detaches the label's end from its target.
                        layoutP.leftMargin = 150
                        layoutP.endToEnd = -1
                        this.layoutParams = layoutP
                    }
                }

                payouts.size in 5..6 -> {
                    findViewById<AppCompatTextView>(R.id.funding_method_label).apply {
                        val layoutP =
                            this.layoutParams as LayoutParams
                        layoutP.endToEnd = -1
                        layoutP.width = 200
                        layoutP.leftMargin = 150
                        this.layoutParams = layoutP
                    }
                }

                // More than six logos need the whole width, so the icon is pinned to the parent
                // start (0 is PARENT_ID), the logo list starts after the icon, and the label is
                // hidden.
                payouts.size > 6 -> {
                    findViewById<AppCompatImageView>(R.id.funding_method_icon).apply {
                        val layoutP =
                            this.layoutParams as LayoutParams
                        layoutP.startToStart = 0
                        layoutP.endToStart = -1
                        layoutP.leftMargin = 36
                        this.layoutParams = layoutP
                    }

                    findViewById<RecyclerView>(R.id.funding_method_button_pbba_logos_rv).apply {
                        val layoutP =
                            this.layoutParams as LayoutParams
                        // The lookup only serves to get the icon view's id, which the list's start
                        // is then constrained to.
                        layoutP.startToEnd =
                            this@FundingMethodButton.findViewById<AppCompatImageView>(R.id.funding_method_icon).id
                        this.layoutParams = layoutP
                    }

                    findViewById<AppCompatTextView>(R.id.funding_method_label).apply {
                        visibility = View.GONE
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Pins the icon to the parent start with a 36px margin, and unsets the label's start and end
     * constraints with a 27px left margin.
     */
    fun applyCompactLayout() {
        findViewById<AppCompatImageView>(R.id.funding_method_icon).apply {
            val layoutP =
                this.layoutParams as LayoutParams
            layoutP.startToStart = 0
            layoutP.leftMargin = 36
            this.layoutParams = layoutP
        }
        findViewById<AppCompatTextView>(R.id.funding_method_label).apply {
            val layoutP =
                this.layoutParams as LayoutParams
            layoutP.startToStart = -1
            layoutP.endToEnd = -1
            layoutP.leftMargin = 27
            this.layoutParams = layoutP
        }
    }

    fun applyStandardState() {
        applyPbbaLabelAndIcon()
        hidePbbaChevron()
        hideChangeImage()
    }

    fun applyPbbaState() {
        applyPbbaLabelAndIcon()
        showPbbaChevron()
        hideChangeImage()
    }

    fun applyChangeState() {
        applyPbbaLabelAndIcon()
        hidePbbaChevron()
        showChangeImage()
    }

    /**
     * Unlike the first three states, this one leaves the label and icon as they are, so values set
     * by the caller stay.
     */
    fun applyHiddenChevronState() {
        hidePbbaChevron()
        hideChangeImage()
    }

    fun applyChangeImageState() {
        hidePbbaChevron()
        showChangeImage()
    }

    private fun applyPbbaLabelAndIcon() {
        val pbbaLabel = context.getString(R.string.pbba_button_description)
        setLabel(pbbaLabel)
        setIconLeft(R.drawable.ic_pbba_black)
    }

    private fun hidePbbaChevron() {
        goneView(findViewById(R.id.funding_method_pbba_chevron))
    }

    private fun showChangeImage() {
        showView(findViewById(R.id.funding_method_change_image))
    }

    private fun hideChangeImage() {
        goneView(findViewById(R.id.funding_method_change_image))
    }

    private fun showPbbaChevron() {
        showView(findViewById(R.id.funding_method_pbba_chevron))
    }

    /**
     * Each call replaces the previous click listener on the change image.
     */
    fun setOnChangeClickListener(listener: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.funding_method_change_image).apply {
            setOnClickListener {
                listener()
            }
        }
    }
}
