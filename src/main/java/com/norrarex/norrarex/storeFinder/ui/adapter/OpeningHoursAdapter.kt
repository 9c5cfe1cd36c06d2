/*
 * Shows a store's opening hours as a RecyclerView list, where each row is either one weekday or a
 * range of weekdays sharing the same hours. The caller hands over a complete list through
 * setOpeningHours. onBindViewHolder then chooses a bind method for each row by its sealed subtype.
 * The view holder fills the day label and the schedule label from string resources, formatting
 * each time through formatTimeFromSettings.
 */
package com.norrarex.norrarex.storeFinder.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.formatTimeFromSettings
import kotlinx.android.synthetic.main.view_opening_hours.view.*

class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder>() {

    // Sealed, so the when in onBindViewHolder must cover both subtypes and needs no else branch.
    sealed class OpeningHour
    // A null open or close means the day is shown as closed. Both must be non-null for hours to
    // appear.
    data class DataOpeningDay(val day: Int, val open: String?, val close: String?) :
        OpeningHour() // day 1 = monday, 7 = sunday
    // Covers startDay through endDay with a single row. open and close are non-null, so a period
    // is never shown as closed.
    data class DataOpeningPeriod(val startDay: Int, val endDay: Int, val open: String, val close: String) : OpeningHour()

    // Replaced as a whole and never changed in place, so getItemCount and onBindViewHolder always
    // read the same list.
    private var openingHours: List<OpeningHour> = emptyList()

    // Swaps the entire list and redraws every row. There is no per-item diffing, so an identical
    // list still causes a full rebind.
    fun setOpeningHours(openingHours: List<OpeningHour>) {
        this.openingHours = openingHours
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.view_opening_hours, parent, false)
        return OpeningHoursViewHolder(view)
    }

    override fun getItemCount() = openingHours.size

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        // The when below is a statement over a sealed type, and each branch writes both labels of
        // the row.
        with(openingHours[position]) {
            when (this) {
                is DataOpeningDay -> holder.bindDay(this)
                is DataOpeningPeriod -> holder.bindPeriod(this)
            }
        }
    }

    class OpeningHoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Like bindDay, this sets both the day and schedule labels, so a recycled row never keeps
         * text from a previous row.
         */
        fun bindPeriod(openingPeriod: DataOpeningPeriod) {
            showDayRange(openingPeriod.startDay, openingPeriod.endDay)
            showHours(openingPeriod.open, openingPeriod.close)
        }

        fun bindDay(openingDay: DataOpeningDay) {
            showDay(openingDay.day)

            // For example, open set but close null falls to showClosed.
            if (openingDay.open != null && openingDay.close != null) {
                showHours(openingDay.open, openingDay.close)
            } else {
                showClosed()
            }
        }

        private fun showDay(day: Int) {
            itemView.opening_hour_day.text = dayName(day)
        }

        private fun showDayRange(startDay: Int, endDay: Int) {
            // Puts the two day names into the same two-argument format string that showHours uses
            // for the times.
            itemView.opening_hour_day.text = itemView.resources.getString(
                R.string.store_detail_open_close,
                dayName(startDay),
                dayName(endDay)
            )
        }

        private fun dayName(day: Int): String {
            // Maps 1 (Monday) through 7 (Sunday). Any other value yields an empty label rather
            // than an error.
            return when (day) {
                1 -> itemView.resources.getString(R.string.store_detail_monday)
                2 -> itemView.resources.getString(R.string.store_detail_tuesday)
                3 -> itemView.resources.getString(R.string.store_detail_wednesday)
                4 -> itemView.resources.getString(R.string.store_detail_thursday)
                5 -> itemView.resources.getString(R.string.store_detail_friday)
                6 -> itemView.resources.getString(R.string.store_detail_saturday)
                7 -> itemView.resources.getString(R.string.store_detail_sunday)
                else -> ""
            }
        }

        private fun showClosed() {
            itemView.opening_hour_schedule.text = itemView.resources.getString(R.string.store_detail_closed)
        }

        /**
         * Each raw time string goes through formatTimeFromSettings with the row's context before
         * being put into the format string.
         */
        private fun showHours(open: String, close: String) {
            itemView.opening_hour_schedule.text = itemView.resources.getString(
                R.string.store_detail_open_close,
                open.formatTimeFromSettings(itemView.context),
                close.formatTimeFromSettings(itemView.context)
            )
        }
    }
}
