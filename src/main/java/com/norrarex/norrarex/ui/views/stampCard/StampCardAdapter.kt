/*
 * Turns a StampCard into a grid of stamp views and the ConstraintSet rules that place them, for
 * StampCardView to call through its Adapter interface. The constructor maps the card to a
 * StampCardModel, then builds one style per slot: a collected stamp, a reward badge in the last
 * slot, or a numbered placeholder. The host asks for row sizes through getStampPositions and for
 * views through createStampView. It then passes the resulting Layout back to getConstraints, which
 * chains the guide views and aligns each row's stamps to centred slots.
 */
package com.norrarex.norrarex.ui.views.stampCard

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.lib.io.model.yoyo.response.StampItem
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.getColorCompat

class StampCardAdapter(stampCardItem: StampCard, context: Context) : StampCardView.Adapter {

    /**
     * The tint argument is null when the hide_rba_stamp_card_tint_color bool is set, and that null
     * later selects untinted VerticalStampCard stamps in items.
     */
    private val model = StampCardMapperKt.toDetails(stampCardItem,
            if (context.resources.getBoolean(R.bool.hide_rba_stamp_card_tint_color)) null else ContextCompat.getColor(context, R.color.rba_stamp_tint),
            ContextCompat.getColor(context, R.color.alligator_accent_1)
    )

    override fun getModel(): StampCardModel = model

    /**
     * Built once at construction and indexed by createStampView, so position must be below
     * maxStamp. With maxStamp 10 and 3 stamps, positions 0–2 are stamps, 3–8 show the numbers 4–9,
     * and 9 is the reward.
     */
    private val items = (0 until model.maxStamp).map { position ->
        val stampIconColor = model.stampColor
        val stamps = model.stamps.map { item ->
            if (stampIconColor != null) {
                StampCardProgress(stampIconColor, item.getStampIcon())
            } else {
                VerticalStampCard(item.getStampIcon())
            }
        }

        when (position) {
            in 0..stamps.lastIndex -> stamps[position]
            // This branch is reached only when the collected stamps do not already fill the last
            // position, because the first branch wins on overlap.
            model.maxStamp - 1 -> StampCardProgress(context.getColorCompat(R.color.alligator_primary), R.drawable.ic_new_reward)
            else -> GridStampCard(position + 1)
        }
    }

    override fun getStampCount() = model.maxStamp

    /**
     * Splits the stamp count into row sizes, for example 11 into rows of 4, 3 and 4.
     */
    override fun getStampPositions(count: Int): List<Int> = patternFor(count)

    override fun getConstraints(parent: View, layout: StampCardView.Layout): ConstraintSet.() -> Unit = buildConstraints(parent, layout)

    override fun createStampView(parent: ViewGroup, position: Int, viewType: Int): View = items[position].createItemView(parent.context)

    private fun buildConstraints(view: View, layout: StampCardView.Layout): ConstraintSet.() -> Unit {
        val chainConstraints = chainRow(view, layout.vertical, view.resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_vertical_margin))
        val spaceConstraints = spaceRow(view, layout.horizontal, view.resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_margin))
        // Each row of stamps is paired with its entry in layout.horizontal. Zip drops rows or
        // anchors beyond the shorter list, and each stamp is zipped with a slot the same way.
        val individualStamps = layout.stamps.zip(layout.horizontal).flatMap { (horizontal, vertical) ->
            buildSlots(layout.vertical, horizontal.size).zip(horizontal) { slot, view ->
                alignSlot(view, vertical, slot)
            }
        }

        // The chain lambdas run before the per-stamp ones, so the row and column anchors are set
        // up before stamps are tied to them.
        return { (listOf(chainConstraints, spaceConstraints) + individualStamps).forEach { it.invoke(this) } }
    }

    private fun chainRow(view: View, views: List<View>, margin: Int): ConstraintSet.() -> Unit {
        return {
            // Needs view ids that are already assigned, which is why created stamp views get
            // generated ids.
            createHorizontalChain(view.id, LEFT, view.id, RIGHT, views.map { it.id }.toIntArray(), null, CHAIN_PACKED)
            views.forEach { v ->
                setMargin(v.id, START, margin)
                setMargin(v.id, END, margin)
            }
        }
    }

    private fun spaceRow(view: View, views: List<View>, margin: Int): ConstraintSet.() -> Unit {
        return {
            // A packed vertical chain needs at least two views, so a single anchor is instead
            // centred by pinning it to the parent's top and bottom.
            when (views.count()) {
                0 -> Unit
                1 -> {
                    val single = views.first()
                    connect(single.id, TOP, view.id, TOP, 0)
                    connect(single.id, BOTTOM, view.id, BOTTOM, 0)
                }
                else -> createVerticalChain(view.id, TOP, view.id, BOTTOM, views.map { it.id }.toIntArray(), null, CHAIN_PACKED)
            }
            views.forEach { v ->
                setMargin(v.id, TOP, margin)
                setMargin(v.id, BOTTOM, margin)
            }
        }
    }

    private fun alignPair(view: View, view1: View): ConstraintSet.() -> Unit {
        return {
            connect(view.id, TOP, view1.id, TOP, 0)
            connect(view.id, BOTTOM, view1.id, BOTTOM, 0)
        }
    }

    private fun alignSlot(view: View, view1: View, slot: StampCardView.Slot): ConstraintSet.() -> Unit {
        return {
            // Vertical placement comes from matching the row anchor's top and bottom. The slot
            // then adds its own constraint with a zero margin.
            alignPair(view, view1).invoke(this)
            slot.createConstraint(view, 0).invoke(this)
        }
    }

    // Picks the centred views for a row: odd counts use single views, even counts use neighbouring pairs.
    private fun buildSlots(views: List<View>, count: Int): List<StampCardView.Slot> {
        // With 5 anchor views and 3 stamps, start is 4, and takeLast gives the views at indices
        // 1–3. With 2 stamps, start is also 4, and the views at indices 1–3 form the pairs (1,2)
        // and (2,3).
        val start = views.count() - (views.count() - count) / 2

        return if (count % 2 == 0) {
            views.take(start).takeLast(count + 1).windowed(2, 1, false).map { pair -> StampCardView.PairSlot(pair[0], pair[1]) }
        } else {
            views.take(start).takeLast(count).map { view -> StampCardView.SingleSlot(view) }
        }
    }

    @Suppress("ReturnCount", "FunctionOnlyReturningConstant")
    private fun patternFor(count: Int): List<Int> {
        return when (count) {
            0 -> emptyList()
            1 -> listOf(1)
            2 -> listOf(2)
            3 -> listOf(3)
            4 -> listOf(4)
            5 -> listOf(3, 2)
            6 -> listOf(3, 3)
            7 -> listOf(4, 3)
            8 -> listOf(4, 4)
            9 -> listOf(5, 4)
            10 -> listOf(5, 5)
            11 -> listOf(4, 3, 4)
            12 -> listOf(4, 4, 4)
            13 -> listOf(4, 5, 4)
            14 -> listOf(5, 4, 5)
            15 -> listOf(5, 5, 5)
            else -> emptyList()
        }
    }

    /**
     * Bonus items get their own icon, and all other items share the plain stamp icon.
     */
    private fun StampItem.getStampIcon() = if (StampItemKt.isBonus(this)) R.drawable.ic_bonus_stamp else R.drawable.ic_new_stamp

    private fun StampCardStyle.createItemView(context: Context): View {
        return when (this) {
            is VerticalStampCard -> context.createDrawableStamp(stampIcon) {}
            is StampCardProgress -> {
                context.createDrawableStamp(stampIcon) { layerDrawable ->
                    val stampColor = layerDrawable.findDrawableByLayerId(R.id.stamp_color_layer)
                    stampColor.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
                }
            }
            is GridStampCard -> context.createNumberStamp(count)
            else -> throw IllegalArgumentException("unknown stamp style $this")
        }
    }

    private fun Context.createDrawableStamp(@DrawableRes drawableRes: Int, action: (layerDrawable: LayerDrawable) -> Unit): TextView {
        return TextView(this).apply {
            id = ViewCompat.generateViewId()
            text = ""
            // The drawable must be a layer-list, or the cast fails. StampCardProgress tints only
            // its stamp_color_layer layer with SRC_ATOP.
            background = (ContextCompat.getDrawable(context, drawableRes) as LayerDrawable).apply { action.invoke(this) }

            // Square size taken from one dimension, shared with the numbered stamps so the grid
            // cells match.
            layoutParams = ViewGroup.LayoutParams(resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size), resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size))
        }
    }

    private fun Context.createNumberStamp(number: Int): TextView {
        return TextView(this).apply {
            id = ViewCompat.generateViewId()
            text = number.toString()
            gravity = Gravity.CENTER
            background = ContextCompat.getDrawable(context, R.drawable.circle_stamp)
            setTextColor(ContextCompat.getColor(context, R.color.yoyo_grey))

            layoutParams = ViewGroup.LayoutParams(resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size), resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_size))
        }
    }
}
