/*
 * A RecyclerView that tells its adapter when each item is completely visible for the first time,
 * and only the first time. initCheckArray must run after an adapter is set, because it sizes a
 * per-position flag array from the adapter's item count and then attaches the scroll listener. On
 * every scroll, the listener walks the completely visible range, sets the flag for each position
 * and calls the adapter's onItemVisible for positions not yet flagged. It requires a
 * LinearLayoutManager and a SimpleAdapter.
 */
package com.norrarex.norrarex.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CampaignRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * One flag per adapter position; a flag turns true once onItemVisible has been called for that
     * position.
     */
    lateinit var checkArray: Array<Boolean>
    private val scrollListener = ScrollListener()

    abstract class SimpleAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
        // Called the first time the item at this position is completely visible
        open fun onItemVisible(position: Int) {}
    }

    fun initCheckArray() {
        // Throws if no adapter is set yet.
        checkArray = Array(adapter?.itemCount!!) {
            false
        }

        addOnScrollListener(scrollListener)
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

            // Either bound is -1 (RecyclerView.NO_POSITION) when no item is completely visible, so
            // nothing is reported then.
            if (firstVisibleItem >= 0 && lastVisibleItem >= 0 && checkArray.isNotEmpty() && firstVisibleItem <= lastVisibleItem) {
                for (i in firstVisibleItem..lastVisibleItem) {
                    // Example: with positions 2..4 fully visible and 2 already flagged, only 3 and
                    // 4 are flagged and reported.
                    if (!checkArray[i]) {
                        checkArray[i] = true
                        (adapter as SimpleAdapter<*, *>).onItemVisible(i)
                    }
                }
            }
        }
    }
}
