/*
 * Builds a reusable list row from a fixed inflated layout. The row can show up to six text lines,
 * left and right images, a retailer logo, a divider, a radio button and a state styling. At
 * construction, setupAttributes reads the XML attributes into fields. It then calls
 * applyAttributeValues to push them into the child views, followed by setState and
 * setOptionControl. Spacing is applied later, on attach, through setItemSize. The per-row color
 * fields double as remembered values, so setState(STATE_DEFAULT) can restore colors after the
 * unavailable state has greyed the text. Public setters usually update both the child view and the
 * matching field.
 */
package com.norrarex.norrarex.components

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.utils.addSelectableRippleBackground
import com.norrarex.norrarex.utils.alignCenter
import com.norrarex.norrarex.utils.alignLeft
import com.norrarex.norrarex.utils.alignRight
import com.norrarex.norrarex.utils.getAllChildren
import com.norrarex.norrarex.utils.getColor
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.loadSecondaryAssetUrl
import com.norrarex.norrarex.utils.loadSecondaryLogoWithColour
import com.norrarex.norrarex.utils.setColour
import com.norrarex.norrarex.utils.setMargins
import com.norrarex.norrarex.utils.setSvgColor
import com.norrarex.norrarex.utils.setTextStyle
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.utils.strikeThrough

/**
 * Only the two-argument constructor exists, so an AttributeSet is always required and every
 * instance starts from the attributes read in init.
 */
class ListItem
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    // Each text row keeps four fields: a shown flag, its text, a size code from TEXT_SIZE_* and a
    // color resource id. The color fields are written by the set*Color methods and read back by
    // setTextViewsAvailable when the default state is restored.
    private var hasLead = false

    private var leadText: String? = null
    private var leadSize = TEXT_SIZE_MEDIUM
    private var leadColor = leadColorDefault

    private var hasHeader = false
    private var headerText: String? = null
    private var headerSize = TEXT_SIZE_MEDIUM
    private var headerColor = headerColorDefault

    private var hasBody = false
    private var bodyText: String? = null
    private var bodySize = TEXT_SIZE_MEDIUM
    private var bodyColor = bodyColorDefault

    private var hasSnippet = false
    private var snippetText: String? = null
    private var snippetSize = TEXT_SIZE_SMALL
    private var snippetColor = snippetColorDefault

    private var hasBodyTwo = false
    private var bodyTwoText: String? = null
    private var bodyTwoSize = TEXT_SIZE_MEDIUM
    private var bodyTwoColor = bodyTwoColorDefault

    private var hasBodyThree = false
    private var bodyThreeText: String? = null
    private var bodyThreeSize = TEXT_SIZE_SMALL
    private var bodyThreeColor = bodyThreeColorDefault
    // A value of -1 means no icon; setBodyThreeIcon hides the icon view for it.
    private var bodyThreeIconRes = -1

    // Holds one of the DIVIDER_* codes.
    private var dividerSize = 0
    // -1 for either image resource means none; the matching setter hides the view.
    private var rightImageRes = -1
    private var leftImageRes = -1
    // Never read from attributes, only stored by setRightImageUrl, so it is null when
    // applyAttributeValues runs during construction.
    private var rightImageUrl: String? = null
    private var rightImagePlaceholderRes = 0
    private var rightImageErrorRes = 0
    // Zero for either left icon dimension means the layout's own size is kept.
    private var leftIconHeight = 0
    private var leftIconWidth = 0
    // Passed unchanged to RetailerLogo.setSize.
    private var retailerLogoSize = 0
    private var bodyRightText: String? = null
    private var backgroundRes = -1
    // Overwritten in setupAttributes by the item_size attribute, whose default there is
    // ITEM_SIZE_SMALL, before onAttachedToWindow reads it.
    private var itemSize = ITEM_SIZE_LARGE

    init {
        // Inflation must come first, because every later step finds its children by id inside this
        // view.
        inflate(context, R.layout.comp_list_item, this)
        setupAttributes(attrs)
    }

    // Spacing is applied on each attach rather than in init. Every reattach therefore reapplies
    // the margins for the stored itemSize and zeroes the first visible child's top margin again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setItemSize(itemSize)
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // No default style attribute or style resource is given, so only the XML attributes and
        // the theme supply values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ListItem, 0, 0)

        // The finally block recycles the TypedArray even if applying a value throws.
        try {
            itemSize = typedArray.getInt(R.styleable.ListItem_item_size, ITEM_SIZE_SMALL)

            // The state is only a local value; it is applied once by setState below and not kept
            // in a field.
            val state = typedArray.getInt(R.styleable.ListItem_item_state, STATE_DEFAULT)

            hasLead = typedArray.getBoolean(R.styleable.ListItem_has_lead, false)
            leadText = typedArray.getString(R.styleable.ListItem_lead_text)
            leadSize = typedArray.getInt(R.styleable.ListItem_lead_size, TEXT_SIZE_MEDIUM)
            // getResourceId returns the color resource id, not a resolved color, because setColour
            // is called with ids.
            leadColor = typedArray.getResourceId(R.styleable.ListItem_lead_text_color, leadColorDefault)

            hasHeader = typedArray.getBoolean(R.styleable.ListItem_has_header, false)
            headerText = typedArray.getString(R.styleable.ListItem_header_text)
            headerSize = typedArray.getInt(R.styleable.ListItem_header_size, TEXT_SIZE_MEDIUM)
            headerColor = typedArray.getResourceId(R.styleable.ListItem_header_text_color, headerColorDefault)

            hasBody = typedArray.getBoolean(R.styleable.ListItem_has_body, false)
            bodyText = typedArray.getString(R.styleable.ListItem_body_text)
            bodySize = typedArray.getInt(R.styleable.ListItem_body_size, TEXT_SIZE_MEDIUM)
            bodyColor = typedArray.getResourceId(R.styleable.ListItem_body_text_color, bodyColorDefault)

            hasSnippet = typedArray.getBoolean(R.styleable.ListItem_has_snippet, false)
            snippetText = typedArray.getString(R.styleable.ListItem_snippet_text)
            snippetSize = typedArray.getInt(R.styleable.ListItem_snippet_size, TEXT_SIZE_SMALL)
            snippetColor = typedArray.getResourceId(R.styleable.ListItem_snippet_text_color, snippetColorDefault)

            hasBodyTwo = typedArray.getBoolean(R.styleable.ListItem_has_body2, false)
            bodyTwoText = typedArray.getString(R.styleable.ListItem_body2_text)
            bodyTwoSize = typedArray.getInt(R.styleable.ListItem_body2_size, TEXT_SIZE_MEDIUM)
            bodyTwoColor = typedArray.getResourceId(R.styleable.ListItem_body2_text_color, bodyTwoColorDefault)

            hasBodyThree = typedArray.getBoolean(R.styleable.ListItem_has_body3, false)
            bodyThreeText = typedArray.getString(R.styleable.ListItem_body3_text)
            bodyThreeSize = typedArray.getInt(R.styleable.ListItem_body3_size, TEXT_SIZE_SMALL)
            bodyThreeColor = typedArray.getResourceId(R.styleable.ListItem_body3_text_color, bodyThreeColorDefault)
            bodyThreeIconRes = typedArray.getResourceId(R.styleable.ListItem_body3_icon, -1)

            dividerSize = typedArray.getInt(R.styleable.ListItem_divider_size, DIVIDER_SMALL)
            rightImageRes = typedArray.getResourceId(R.styleable.ListItem_image_right, -1)
            bodyRightText = typedArray.getString(R.styleable.ListItem_body_right_text)
            leftImageRes = typedArray.getResourceId(R.styleable.ListItem_image_left, -1)

            backgroundRes = typedArray.getResourceId(R.styleable.ListItem_layout_background, -1)
            // getDimensionPixelOffset truncates to whole pixels; 0 is the "not set" value checked
            // by setLeftIconHeight and setLeftIconWidth.
            leftIconHeight = typedArray.getDimensionPixelOffset(R.styleable.ListItem_image_left_height, 0)
            leftIconWidth = typedArray.getDimensionPixelOffset(R.styleable.ListItem_image_left_width, 0)
            retailerLogoSize = typedArray.getInt(R.styleable.ListItem_retailer_logo_size, 0)

            // A default of -1 makes setOptionControl hide the radio button; only 0 shows it.
            val optionControl = typedArray.getInt(R.styleable.ListItem_option_control, -1)

            // applyAttributeValues must run before setState, because the state overrides colors,
            // visibility and alignment the configure calls just set. setOptionControl runs last,
            // so with image_left unset (-1) setLeftIcon first hides the left container, and option
            // control 0 then shows it again for the radio button.
            applyAttributeValues()
            setState(state)
            setOptionControl(optionControl)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setItemSize(itemSize: Int) {
        val res = resources
        var internalSpacingHorizontal: Int? = null
        var internalSpacingVertical: Int? = null
        var textSpacingVertical: Int? = null

        // Only ITEM_SIZE_SMALL and ITEM_SIZE_LARGE assign spacing; for any other code all three
        // values stay null and are passed on as null.
        when (itemSize) {
            ITEM_SIZE_SMALL -> {
                // getDimension returns float pixels and toInt truncates, so a 12.75px dimension
                // becomes 12.
                internalSpacingHorizontal = res.getDimension(R.dimen.list_item_margin_horizontal_small).toInt()
                internalSpacingVertical = res.getDimension(R.dimen.list_item_margin_vertical_small).toInt()
                textSpacingVertical = res.getDimension(R.dimen.list_item_gutter_vertical_small).toInt()
            }
            ITEM_SIZE_LARGE -> {
                internalSpacingHorizontal = res.getDimension(R.dimen.list_item_margin_horizontal_large).toInt()
                internalSpacingVertical = res.getDimension(R.dimen.list_item_margin_vertical_large).toInt()
                textSpacingVertical = res.getDimension(R.dimen.list_item_gutter_vertical_large).toInt()
            }
        }

        // The container gets the horizontal spacing on left and right and the vertical spacing on
        // top and bottom.
        findViewById<RelativeLayout>(R.id.list_item_internal_container).setMargins(internalSpacingHorizontal, internalSpacingVertical, internalSpacingHorizontal, internalSpacingVertical)
        // Only these five text rows get the vertical gap as a top margin; body three and the
        // right-hand body text are not touched.
        findViewById<AppCompatTextView>(R.id.list_item_lead).setMargins(top = textSpacingVertical)
        findViewById<AppCompatTextView>(R.id.list_item_header).setMargins(top = textSpacingVertical)
        findViewById<AppCompatTextView>(R.id.list_item_body).setMargins(top = textSpacingVertical)
        findViewById<AppCompatTextView>(R.id.list_item_body_two).setMargins(top = textSpacingVertical)
        findViewById<AppCompatTextView>(R.id.list_item_snippet).setMargins(top = textSpacingVertical)

        // This must follow the top margins above, otherwise the first visible row's zeroed top
        // margin would be overwritten by the gap.
        applyFirstVisibleChildPadding()
    }

    // The configure calls act only when their has* flag is true; otherwise the row keeps whatever
    // visibility the layout gives it. The image, divider, right-text and logo setters run
    // unconditionally, and most of them hide their views when given a sentinel value.
    private fun applyAttributeValues() {
        configureLead(hasLead, leadText, leadSize, leadColor)
        configureHeader(hasHeader, headerText, headerSize, headerColor)
        configureBody(hasBody, bodyText, bodySize, bodyColor)
        configureSnippet(hasSnippet, snippetText, snippetSize, snippetColor)
        configureBodyTwo(hasBodyTwo, bodyTwoText, bodyTwoSize, bodyTwoColor)
        configureBodyThree(hasBodyThree, bodyThreeText, bodyThreeSize, bodyThreeColor)
        // This runs regardless of hasBodyThree, so an icon can be set or hidden even when body
        // three itself is not configured.
        setBodyThreeIcon(bodyThreeIconRes)

        setDividerSize(dividerSize)
        setRightImage(rightImageRes)
        // The null check skips this at construction, since rightImageUrl is only set by
        // setRightImageUrl.
        if (rightImageUrl != null) setRightImageUrl(rightImageUrl, rightImagePlaceholderRes, rightImageErrorRes)
        setLeftIcon(leftImageRes)
        setLeftIconHeight(leftIconHeight)
        setLeftIconWidth(leftIconWidth)
        setBodyRight(bodyRightText)
        // -1 leaves the root background as the layout defines it.
        setBackgroundDrawable(backgroundRes)
        setRetailerLogoSize(retailerLogoSize)
    }

    // Unknown state codes change nothing. The placeholder state hides most optional parts, hides
    // the divider and centers header and body. It does not reset text colors or strike-through.
    fun setState(state: Int) {
        when (state) {
            STATE_DEFAULT -> {
                setTextViewsAvailable(true)
                applyBodyThreeAvailable()
                // bodyThreeColor still holds the last non-error color, because setBodyThreeColor
                // refuses to store the error color. Switching back from unavailable therefore
                // restores the earlier color.
                setBodyThreeColor(bodyThreeColor)
                // Default is the only state that adds the selectable ripple background.
                addSelectableRippleBackground()
            }
            STATE_PLACEHOLDER -> {
                hideLeftImageContainer()
                hideLead()
                hideSnippet()
                hideBodyRight()
                hideBodyTwo()
                hideBodyThree()
                hideBodyThreeIcon()
                applyDividerExtraLarge()
                resetHeaderStyle()
                resetBodyStyle()
            }
            STATE_UNAVAILABLE -> {
                // Clears this view's own background resource; the root child's background set by
                // setBackgroundDrawable is a separate view.
                setBackgroundResource(0)
                setTextViewsAvailable(false)
                applyBodyThreeUnavailable()
                setBodyThreeColor(R.color.alligator_utility_error)
                // setBodyThreeText also stores this string in bodyThreeText, so returning to the
                // default state keeps the unavailable message as the body three text.
                setBodyThreeText(context.getString(R.string.menu_item_unavailable))
                showBodyThree()
            }
        }
    }

    private fun setTextViewsAvailable(available: Boolean) {
        val internalContainer = findViewById<RelativeLayout>(R.id.list_item_internal_container)

        // Only children returned by getAllChildren that are TextViews are handled. Android
        // buttons, including RadioButton, are TextView subclasses and match the check too.
        internalContainer.getAllChildren()
            .forEach {
                if (it is TextView) {
                    // When available, strike-through is cleared and each known row gets its stored
                    // color back; unknown ids keep their color. When unavailable, every TextView
                    // except body three is struck through and greyed, since setState styles body
                    // three separately.
                    when {
                        available -> {
                            it.strikeThrough(false)

                            when (it.id) {
                                R.id.list_item_lead -> it.setColour(leadColor)
                                R.id.list_item_header -> it.setColour(headerColor)
                                R.id.list_item_body -> it.setColour(bodyColor)
                                R.id.list_item_snippet -> it.setColour(snippetColor)
                                R.id.list_item_body_two -> it.setColour(bodyTwoColor)
                                R.id.list_item_body_three -> it.setColour(bodyColor)
                            }
                        }
                        it.id != R.id.list_item_body_three -> {
                            it.strikeThrough(true)
                            it.setColour(R.color.alligator_grey)
                        }
                    }
                }
            }
    }

    fun alignBodyWithLeftImage() {
        // This adds an ALIGN_TOP rule against the left image container without removing existing
        // rules such as BELOW. Reassigning layoutParams makes the view lay out again.
        val layoutParams = findViewById<AppCompatTextView>(R.id.list_item_body)
            .layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.list_item_image_left_container)
        findViewById<AppCompatTextView>(R.id.list_item_body).layoutParams = layoutParams
    }

    fun centerBodyInParent() {
        // Removing BELOW lets CENTER_IN_PARENT decide the vertical position. No method in this
        // class removes the centering rule afterwards.
        val layoutParams = findViewById<AppCompatTextView>(R.id.list_item_body)
            .layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layoutParams.removeRule(RelativeLayout.BELOW)
        findViewById<AppCompatTextView>(R.id.list_item_body).layoutParams = layoutParams
    }

    fun centerHeaderInParent() {
        val layoutParams = findViewById<AppCompatTextView>(R.id.list_item_header)
            .layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layoutParams.removeRule(RelativeLayout.BELOW)
        findViewById<AppCompatTextView>(R.id.list_item_header).layoutParams = layoutParams
    }

    // Only calls alignCenter on the body; its size style and color are left unchanged.
    fun resetBodyStyle() {
        findViewById<AppCompatTextView>(R.id.list_item_body).alignCenter()
    }

    private fun resetHeaderStyle() {
        findViewById<AppCompatTextView>(R.id.list_item_header).alignCenter()
    }

    private fun applyBodyThreeAvailable() {
        // Body three is left-aligned in the default state and right-aligned in the unavailable
        // state.
        findViewById<AppCompatTextView>(R.id.list_item_body_three).alignLeft()
    }

    private fun applyBodyThreeUnavailable() {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).alignRight()
    }

    private fun applyFirstVisibleChildPadding() {
        val internalContainer = findViewById<RelativeLayout>(R.id.list_item_internal_container)

        // Children are checked in getAllChildren order, and INVISIBLE or GONE ones are skipped. If
        // no child is visible, nothing changes.
        internalContainer.getAllChildren()
            .firstOrNull { it.visibility == View.VISIBLE }
            ?.setMargins(top = 0)
    }

    private fun showLead() {
        // Each show/hide helper targets one child by id through showView or goneView. None of them
        // changes the has* flags.
        findViewById<AppCompatTextView>(R.id.list_item_lead).showView()
    }

    private fun hideLead() {
        findViewById<AppCompatTextView>(R.id.list_item_lead).goneView()
    }

    private fun showHeader() {
        findViewById<AppCompatTextView>(R.id.list_item_header).showView()
    }

    fun hideHeader() {
        findViewById<AppCompatTextView>(R.id.list_item_header).goneView()
    }

    fun showBody() {
        findViewById<AppCompatTextView>(R.id.list_item_body).showView()
    }

    fun hideBody() {
        findViewById<AppCompatTextView>(R.id.list_item_body).goneView()
    }

    private fun showBodyRight() {
        findViewById<AppCompatTextView>(R.id.list_item_body_right).showView()
    }

    fun hideBodyRight() {
        findViewById<AppCompatTextView>(R.id.list_item_body_right).goneView()
    }

    fun showBodyTwo() {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).showView()
    }

    fun hideBodyTwo() {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).goneView()
    }

    fun showBodyThree() {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).showView()
    }

    fun hideBodyThree() {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).goneView()
    }

    fun showSnippet() {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).showView()
    }

    fun hideSnippet() {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).goneView()
    }

    /**
     * Configure lead text attributes
     */
    private fun configureLead(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        // Text, style and color are applied in that order; a null text leaves the layout's text in
        // place.
        if (show) {
            showLead()
            setLeadText(text)
            setLeadStyle(sizeType)
            setLeadColor(colorRes)
        }
    }

    fun setLeadText(text: String?) {
        // A null text is ignored, keeping both the view's text and the stored field;
        // setSnippetText instead hides its row on null.
        if (text != null) {
            leadText = text
            findViewById<AppCompatTextView>(R.id.list_item_lead).text = text
        }
    }

    private fun setLeadStyle(sizeType: Int) {
        val leadText = findViewById<AppCompatTextView>(R.id.list_item_lead)

        // Lead has only two styles, so TEXT_SIZE_LARGE and any other code fall back to the default
        // style.
        val style = when (sizeType) {
            TEXT_SIZE_SMALL -> leadStyleSmall
            TEXT_SIZE_MEDIUM -> leadStyleDefault
            else -> leadStyleDefault
        }

        leadText.setTextStyle(style)
    }

    private fun setLeadColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_lead).setColour(colorRes)
        // Stored so setTextViewsAvailable can restore this color later.
        leadColor = colorRes
    }

    /**
     * Configure header text attributes
     */
    private fun configureHeader(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        if (show) {
            showHeader()
            setHeaderText(text)
            setHeaderStyle(sizeType)
            setHeaderColor(colorRes)
        }
    }

    fun setHeaderText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_header).text = text
            headerText = text
        }
    }

    private fun setHeaderStyle(sizeType: Int) {
        val headerText = findViewById<AppCompatTextView>(R.id.list_item_header)

        // Size code 0 gives the bold body style, 1 gives H4, 2 gives H3 and any other code gives
        // H4.
        val style = when (sizeType) {
            TEXT_SIZE_SMALL -> headerStyleBold
            TEXT_SIZE_MEDIUM -> headerStyleH4
            TEXT_SIZE_LARGE -> headerStyleH3
            else -> headerStyleH4
        }

        headerText.setTextStyle(style)

        // Only the small size turns all-caps off, after the style is applied; other sizes keep
        // whatever caps setting they already have.
        if (sizeType == TEXT_SIZE_SMALL) {
            findViewById<AppCompatTextView>(R.id.list_item_header).isAllCaps = false
        }
    }

    private fun setHeaderColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_header).setColour(colorRes)
        headerColor = colorRes
    }

    /**
     * Configure body text attributes
     */
    private fun configureBody(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        if (show) {
            showBody()
            setBodyText(text)
            setBodyStyle(sizeType)
            setBodyColor(colorRes)
        }
    }

    fun setBodyText(textResId: Int) {
        // context.getString throws Resources.NotFoundException for an id that is not a string
        // resource.
        setBodyText(resolveString(textResId))
    }

    fun setBodyText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body).text = text
            bodyText = text
        }
    }

    // Reads the view rather than bodyText, so it reflects any text set directly on the child.
    fun getBodyText(): String = findViewById<AppCompatTextView>(R.id.list_item_body).text.toString()

    private fun resolveString(resId: Int) = context.getString(resId)

    private fun setBodyStyle(sizeType: Int) {
        val bodyText = findViewById<AppCompatTextView>(R.id.list_item_body)

        // Body maps 0 to Body_3, 1 to Body_2, 2 to Body and any other code to Body_2.
        val style = when (sizeType) {
            TEXT_SIZE_SMALL -> bodyStyleSmall
            TEXT_SIZE_MEDIUM -> bodyStyleMedium
            TEXT_SIZE_LARGE -> bodyStyleDefault
            else -> bodyStyleMedium
        }

        bodyText.setTextStyle(style)
    }

    private fun setBodyColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body).setColour(colorRes)
        bodyColor = colorRes
    }

    /**
     * Configure snippet attributes
     */
    private fun configureSnippet(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        if (show) {
            showSnippet()
            setSnippetText(text)
            setSnippetStyle(sizeType)
            setSnippetColor(colorRes)
        }
    }

    fun setSnippetText(text: String?) {
        // Unlike the other text setters, a null text hides the snippet. configureSnippet with a
        // null snippet_text therefore shows the row and then hides it right away.
        if (text != null) {
            showSnippet()
            findViewById<AppCompatTextView>(R.id.list_item_snippet).text = text
            snippetText = text
        } else {
            hideSnippet()
        }
    }

    private fun setSnippetStyle(sizeType: Int) {
        val snippetText = findViewById<AppCompatTextView>(R.id.list_item_snippet)

        // The value comes from the snippet_size attribute but is compared with the TEXT_STYLE_*
        // codes. The default TEXT_SIZE_SMALL (0) equals TEXT_STYLE_REGULAR and gives the regular
        // style; a value of 1 gives the bold style.
        val style = when (sizeType) {
            TEXT_STYLE_REGULAR -> snippetStyleSmall
            TEXT_STYLE_BOLD -> snippetStyleBold
            else -> snippetStyleSmall
        }

        snippetText.setTextStyle(style)
    }

    private fun setSnippetColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_snippet).setColour(colorRes)
        snippetColor = colorRes
    }

    /**
     * Configure bodyTwo text attributes
     */
    private fun configureBodyTwo(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        if (show) {
            showBodyTwo()
            setBodyTwoText(text)
            setBodyTwoStyle(sizeType)
            setBodyTwoColor(colorRes)
        }
    }

    fun setBodyTwoText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body_two).text = text
            bodyTwoText = text
        }
    }

    fun setBodyTwoSpannedText(text: SpannableStringBuilder?, bufferType: TextView.BufferType) {
        // Passes the BufferType through to TextView.setText. The text is not stored in
        // bodyTwoText, and null is ignored.
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body_two).setText(text, bufferType)
        }
    }

    private fun setBodyTwoStyle(sizeType: Int) {
        val bodyTwoText = findViewById<AppCompatTextView>(R.id.list_item_body_two)

        val style = when (sizeType) {
            TEXT_SIZE_SMALL -> bodyTwoStyleSmall
            TEXT_SIZE_MEDIUM -> bodyTwoStyleMedium
            else -> bodyTwoStyleMedium
        }

        bodyTwoText.setTextStyle(style)
    }

    private fun setBodyTwoColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body_two).setColour(colorRes)
        bodyTwoColor = colorRes
    }

    /**
     * Configure bodyThree text attributes
     */
    private fun configureBodyThree(show: Boolean, text: String?, sizeType: Int, colorRes: Int) {
        if (show) {
            showBodyThree()
            setBodyThreeText(text)
            setBodyThreeStyle(sizeType)
            setBodyThreeColor(colorRes)
        }
    }

    fun setBodyThreeText(text: String?) {
        if (text != null) {
            findViewById<AppCompatTextView>(R.id.list_item_body_three).text = text
            bodyThreeText = text
        }
    }

    private fun setBodyThreeStyle(sizeType: Int) {
        val bodyThreeText = findViewById<AppCompatTextView>(R.id.list_item_body_three)

        // Every size code maps to the same style, so body three's size attribute has no visible
        // effect.
        val style = when (sizeType) {
            TEXT_SIZE_SMALL -> bodyThreeStyleDefault
            TEXT_SIZE_MEDIUM -> bodyThreeStyleDefault
            else -> bodyThreeStyleDefault
        }

        bodyThreeText.setTextStyle(style)
    }

    fun setBodyThreeColor(colorRes: Int) {
        findViewById<AppCompatTextView>(R.id.list_item_body_three).setColour(colorRes)

        // The error color is shown but not stored, so bodyThreeColor keeps the color to restore
        // when leaving the unavailable state.
        if (colorRes != R.color.alligator_utility_error) {
            bodyThreeColor = colorRes
        }
    }

    /**
     * Configure bodyThree icon attributes
     */
    fun setBodyThreeIcon(@DrawableRes iconRes: Int) {
        val bodyThreeIcon = findViewById<AppCompatImageView>(R.id.list_item_body_three_icon)
        if (iconRes != -1) {
            bodyThreeIcon.setVectorDrawable(iconRes)
            bodyThreeIconRes = iconRes
        } else {
            bodyThreeIcon.goneView()
        }
    }

    fun showBodyThreeIcon() {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).showView()
    }

    fun hideBodyThreeIcon() {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).goneView()
    }

    fun setBodyThreeIconColor(colorInt: Int) {
        findViewById<AppCompatImageView>(R.id.list_item_body_three_icon).setSvgColor(colorInt)
    }

    /**
     * Configure divider attributes
     */
    fun resetDividerSize() {
        // Returns the divider to DIVIDER_SMALL, the full-width divider.
        setDividerSize(DIVIDER_SMALL)
    }

    fun setDividerSize(size: Int) {
        // Small shows the full-width divider, large the margin divider, and extra-large hides
        // both. Any other code changes nothing.
        when (size) {
            DIVIDER_SMALL -> applyDividerSmall()
            DIVIDER_LARGE -> applyDividerLarge()
            DIVIDER_EXTRA_LARGE -> applyDividerExtraLarge()
        }
    }

    private fun applyDividerSmall() {
        findViewById<AtomDivider>(R.id.atomDivider).showFullWidthDivider()
    }

    private fun applyDividerLarge() {
        findViewById<AtomDivider>(R.id.atomDivider).showMarginDivider()
    }

    fun applyDividerExtraLarge() {
        findViewById<AtomDivider>(R.id.atomDivider).hideDividers()
    }

    // -1 hides the whole left container. A valid id shows the container and the image, then
    // delegates to AtomImage.setLeftIcon. The retailer logo's visibility is not changed either
    // way.
    fun setLeftIcon(@DrawableRes iconRes: Int) {
        if (iconRes != -1) {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).showView()
            findViewById<AtomImage>(R.id.list_item_image_left).run {
                showView()
                setLeftIcon(iconRes)
            }
        } else {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).goneView()
        }
    }

    private fun setLeftIconHeight(height: Int) {
        // The existing layoutParams object is changed in place, which does not trigger a layout by
        // itself, so requestLayout is needed to apply the new size. Zero skips the change.
        if (height != 0) {
            findViewById<AtomImage>(R.id.list_item_image_left).run {
                layoutParams.height = height
                requestLayout()
            }

        }
    }

    private fun setLeftIconWidth(width: Int) {
        if (width != 0) {
            findViewById<AtomImage>(R.id.list_item_image_left).run {
                layoutParams.width = width
                requestLayout()
            }

        }
    }

    // Same visibility handling as setLeftIcon, but passes a background color resource to
    // AtomImage.setIconWithBackground.
    fun setLeftIconAndTint(@DrawableRes iconRes: Int, @ColorRes iconBackgroundRes: Int) {
        if (iconRes != -1) {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).showView()
            findViewById<AtomImage>(R.id.list_item_image_left).run {
                showView()
                setIconWithBackground(iconRes, iconBackgroundRes)
            }
        } else {
            findViewById<FrameLayout>(R.id.list_item_image_left_container).goneView()
        }
    }

    fun setRetailerLogo(retailerLogo: String?, backupLogoUrl: String?, @ColorRes colorRes: Int?, width: Int, height: Int) {
        // The AtomImage is hidden while its container stays visible, so the logo takes the left
        // slot. The width and height are passed straight to the loader.
        findViewById<AtomImage>(R.id.list_item_image_left).goneView()
        findViewById<FrameLayout>(R.id.list_item_image_left_container).showView()
        findViewById<RetailerLogo>(R.id.list_item_retailer_logo).apply {
            showView()
            loadSecondaryLogoWithColour(retailerLogo, backupLogoUrl, colorRes, width, height)
        }
    }

    fun setRightImage(imageRes: Int) {
        // -1 hides both the card container and the image; otherwise both are shown and the
        // resource id is remembered.
        if (imageRes != -1) {
            showRightImage()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).setImageResource(imageRes)
            rightImageRes = imageRes
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).goneView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).goneView()
        }
    }

    fun showRightImage() {
        findViewById<CardView>(R.id.list_item_right_image_container).showView()
        findViewById<AppCompatImageView>(R.id.list_item_right_image).showView()
    }

    fun hideRightImage() {
        findViewById<CardView>(R.id.list_item_right_image_container).goneView()
        findViewById<AppCompatImageView>(R.id.list_item_right_image).goneView()
    }

    fun setRightImageUrl(imageUrl: String?, @DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int) {
        // A null or empty URL hides both views. The URL and its placeholder and error resources
        // are stored only when loading is started.
        if (!imageUrl.isNullOrEmpty()) {
            findViewById<CardView>(R.id.list_item_right_image_container).showView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).run {
                showView()
                loadSecondaryAssetUrl(imageUrl, placeholderRes, errorRes, circleCrop = false)
            }
            rightImageUrl = imageUrl
            rightImagePlaceholderRes = placeholderRes
            rightImageErrorRes = errorRes
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).goneView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).goneView()
        }
    }

    fun setRightIconVector(vectorDrawable: AnimatedVectorDrawableCompat?) {
        // The drawable is only set, not started here; null hides the card and the image.
        if (vectorDrawable != null) {
            findViewById<CardView>(R.id.list_item_right_image_container).showView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).run {
                showView()
                setImageDrawable(vectorDrawable)
            }
        } else {
            findViewById<CardView>(R.id.list_item_right_image_container).goneView()
            findViewById<AppCompatImageView>(R.id.list_item_right_image).goneView()
        }
    }

    fun setRightImageClickListener(listener: () -> Unit) {
        // The caller's lambda is wrapped in a click listener that replaces any earlier one on the
        // right image.
        findViewById<AppCompatImageView>(R.id.list_item_right_image).setOnClickListener { listener.invoke() }
    }

    fun setRightImageEnabled(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.list_item_right_image).isEnabled = isEnabled
    }

    fun setBodyRight(text: String?) {
        // Whitespace-only text also hides the row. bodyRightText is updated only when the text is
        // shown.
        if (text.isNullOrBlank()) {
            hideBodyRight()
        } else {
            showBodyRight()
            findViewById<AppCompatTextView>(R.id.list_item_body_right).text = text
            bodyRightText = text
        }
    }

    fun setBackgroundDrawable(drawableRes: Int) {
        // -1 does nothing; otherwise the drawable goes on the root child inside this view, not on
        // this view itself.
        if (drawableRes != -1) {
            findViewById<ConstraintLayout>(R.id.list_item_root).background = ContextCompat.getDrawable(context, drawableRes)
        }
    }

    private fun hideLeftImageContainer() {
        findViewById<FrameLayout>(R.id.list_item_image_left_container).goneView()
    }

    fun setRootClickListener(listener: () -> Unit) {
        setOnClickListener { listener.invoke() }
    }

    fun setBodyHighlighted(shouldHighlight: Boolean) {
        // Uses setTextColor directly, so bodyColor is not updated, and a later
        // setState(STATE_DEFAULT) puts bodyColor back.
        val bodyText = findViewById<AppCompatTextView>(R.id.list_item_body)
        if (shouldHighlight) {
            bodyText.setTextColor(bodyText.getColor(R.color.alligator_primary))
        } else {
            bodyText.setTextColor(bodyText.getColor(R.color.alligator_grey_dark))
        }
    }

    fun setBodyTwoHighlighted(shouldHighlight: Boolean, @ColorRes deselectedColorRes: Int) {
        val bodyTwoText = findViewById<AppCompatTextView>(R.id.list_item_body_two)
        // true applies the given color resource and false applies the error color.
        if (shouldHighlight) {
            bodyTwoText.setTextColor(bodyTwoText.getColor(deselectedColorRes))
        } else {
            bodyTwoText.setTextColor(bodyTwoText.getColor(R.color.alligator_utility_error))
        }
    }

    fun setRetailerLogoSize(retailerLogoSize: Int) {
        findViewById<RetailerLogo>(R.id.list_item_retailer_logo).setSize(retailerLogoSize)
    }

    fun setOptionControl(optionControl: Int) {
        // Only code 0 shows the radio button, unchecked, and also shows the left container. Any
        // other code, including the default -1, hides just the radio button and leaves the
        // container as it is.
        when (optionControl) {
            0 -> {
                findViewById<FrameLayout>(R.id.list_item_image_left_container).showView()
                findViewById<RadioButton>(R.id.list_item_rb).run {
                    showView()
                    isChecked = false
                }
            }
            else -> findViewById<RadioButton>(R.id.list_item_rb).goneView()
        }
    }

    fun selectRadioButton(radioButtonsSelected: ArrayList<RadioButton>) {
        // Checks this row's radio button and appends it to the caller-owned list. There is no
        // duplicate check, so two calls add the same button twice.
        findViewById<RadioButton>(R.id.list_item_rb).run {
            isChecked = true
            radioButtonsSelected.add(this)
        }
    }


    // Unchecks and removes the list's first entry, which may be another row's button. The list
    // must not be empty, because first() throws NoSuchElementException on an empty list.
    fun deselectRadioButton(radioButtonsSelected: ArrayList<RadioButton>) {
        radioButtonsSelected.first().isChecked = false
        radioButtonsSelected.removeAt(0)
    }

    // Integer codes compared against attribute values and caller arguments. Only the STATE_* and
    // DIVIDER_* codes are public, for use with setState and setDividerSize.
    companion object {
        private const val ITEM_SIZE_SMALL = 0
        private const val ITEM_SIZE_LARGE = 1

        private const val TEXT_SIZE_SMALL = 0
        private const val TEXT_SIZE_MEDIUM = 1
        private const val TEXT_SIZE_LARGE = 2

        private const val TEXT_STYLE_REGULAR = 0
        private const val TEXT_STYLE_BOLD = 1

        const val STATE_DEFAULT = 0
        const val STATE_PLACEHOLDER = 1
        const val STATE_UNAVAILABLE = 2

        const val DIVIDER_SMALL = 0
        const val DIVIDER_LARGE = 1
        const val DIVIDER_EXTRA_LARGE = 2

        /**
         * Style and color resource ids used as the per-row defaults and as the targets of the
         * size-code mappings above.
         */
        private val leadStyleSmall = R.style.Body_3
        private val leadStyleDefault = R.style.Body_2
        private val leadColorDefault = R.color.alligator_grey_dark

        private val headerStyleH3 = R.style.H3
        private val headerStyleH4 = R.style.H4
        private val headerStyleBold = R.style.Body_Bold
        private val headerColorDefault = R.color.alligator_primary

        private val bodyStyleDefault = R.style.Body
        private val bodyStyleMedium = R.style.Body_2
        private val bodyStyleSmall = R.style.Body_3
        private val bodyColorDefault = R.color.alligator_grey_darkest

        private val bodyTwoStyleMedium = R.style.Body_2
        private val bodyTwoStyleSmall = R.style.Body_3
        private val bodyTwoColorDefault = R.color.alligator_grey_dark

        private val bodyThreeStyleDefault = R.style.Body_3
        private val bodyThreeColorDefault = R.color.alligator_accent_2

        private val snippetStyleSmall = R.style.Body_3
        private val snippetStyleBold = R.style.Body_3_Bold
        private val snippetColorDefault = R.color.alligator_grey_darkest
    }
}
