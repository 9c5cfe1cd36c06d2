/*
 * Lets the half-expanded anchor be set either as a ratio or as a pixel offset from the parent's
 * top. A pixel offset is stored and turned into halfExpandedRatio whenever layout reports the
 * parent's height, since the ratio cannot be computed before then. from() finds or installs this
 * behaviour on a CoordinatorLayout child. The callback adapter lets listeners implement
 * AnchorSheetCallback instead of BottomSheetCallback.
 */
package com.norrarex.norrarex.homeFeedFragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour with a third, anchored resting state (state 6) between collapsed and
 * expanded. The anchor is the sheet's half-expanded position.
 */
class AnchorSheetBehaviorYoyo<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface AnchorSheetCallback {
        fun onStateChanged(bottomSheet: View, newState: Int)

        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /**
     * Null means the anchor follows halfExpandedRatio; a non-null pixel offset takes precedence
     * over it.
     */
    private var anchorOffsetValue: Int? = null
    /**
     * Stays 0 until the first layout, and applyAnchorOffset converts nothing while it is 0.
     */
    private var parentHeight = 0

    /** Distance in pixels from the top of the parent to the anchored sheet's top. */
    var anchorOffset: Int
        get() = anchorOffsetValue ?: (parentHeight * (1 - halfExpandedRatio)).toInt()
        set(value) {
            // Negative values clamp to 0. Setting 500 on a 2000-pixel parent gives
            // halfExpandedRatio 1 - 500/2000 = 0.75, and reading the property returns the stored
            // 500.
            anchorOffsetValue = value.coerceAtLeast(0)
            applyAnchorOffset()
        }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The height is recorded and the ratio updated before the base class lays out the sheet.
        parentHeight = parent.height
        applyAnchorOffset()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    private fun applyAnchorOffset() {
        val offset = anchorOffsetValue ?: return
        // Only offsets strictly between 0 and the parent height convert, which keeps the ratio
        // inside (0, 1). An offset of 0, including a clamped negative, or one at or past the
        // height leaves the ratio unchanged.
        if (parentHeight > 0 && offset in 1 until parentHeight) halfExpandedRatio = 1f - offset.toFloat() / parentHeight
    }

    fun setAnchorPoint(ratio: Float) {
        // Clears any pixel offset so that a later layout does not overwrite this ratio.
        anchorOffsetValue = null
        halfExpandedRatio = ratio
    }

    fun setAnchorSheetCallback(callback: AnchorSheetCallback) {
        setBottomSheetCallback(callback)
    }

    /**
     * Adds rather than replaces, so each call registers another wrapper and two calls deliver
     * every event twice.
     */
    fun setBottomSheetCallback(callback: AnchorSheetCallback) {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    /**
     * An anchored sheet reports the base class's STATE_HALF_EXPANDED.
     */
    fun isAnchored(): Boolean = state == STATE_HALF_EXPANDED

    fun isExpanded(): Boolean = state == STATE_EXPANDED

    fun isCollapsed(): Boolean = state == STATE_COLLAPSED

    companion object {
        /** The behaviour of the given sheet; a sheet in a CoordinatorLayout without one gets one. */
        @JvmStatic
        fun <V : View> from(view: V): AnchorSheetBehaviorYoyo<V> {
            // Throws IllegalArgumentException when the view's layout params are not
            // CoordinatorLayout's.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            (params.behavior as? AnchorSheetBehaviorYoyo<V>)?.let { return it }
            return AnchorSheetBehaviorYoyo<V>().also { params.behavior = it }
        }
    }
}
