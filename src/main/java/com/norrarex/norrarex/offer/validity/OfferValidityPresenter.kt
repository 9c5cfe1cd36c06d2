/*
 * Turns offer rules and discounts into short validity texts and hands them to a view. showRule and
 * showDiscount each build a string and either show it or clear the view when the string is empty.
 * The rule text depends on the rule start, the end date and the current moment, read once per
 * call. The view supplies all localized wording through formatValue, getTitle and getDescription.
 * The discount text joins a weekday summary, chosen by the size and content of validWeekdaysArray,
 * with a daily opening-hours range.
 */
package com.norrarex.norrarex.offer.validity

import com.norrarex.lib.io.model.yoyo.Discount
import com.norrarex.lib.io.model.yoyo.response.Rule
import com.norrarex.norrarex.utils.context.getDifferenceInDays
import com.norrarex.norrarex.utils.context.getDifferenceInHours
import com.norrarex.norrarex.utils.context.getShortWeekdayName
import com.norrarex.norrarex.utils.context.toDayMonthYearString
import com.norrarex.norrarex.utils.context.toDays
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OfferValidityPresenter(private val view: DiscountContract.View2) : DiscountContract.Actions {

    override fun showRule(rule: Rule?, endDate: Date, recurring: Boolean) {
        val ruleRuleString = buildRuleValidityText(rule, endDate, recurring)

        if (ruleRuleString.isNotEmpty()) {
            view.showName(ruleRuleString)
        } else {
            view.clearDiscount()
        }
    }

    /**
     * untilString is passed on as the openString of buildDiscountText, which is used when a
     * discount has only an end time.
     */
    override fun showDiscount(discount: Discount, untilString: String, closeString: String) {
        val discountUntilString = buildDiscountText(discount, untilString, closeString)

        if (discountUntilString.isNotEmpty()) {
            view.showDescription(discountUntilString)
        } else {
            view.clearDiscount()
        }
    }

    fun buildRuleValidityText(rule: Rule?, endDate: Date, recurring: Boolean): String {
        var ruleString: String = EMPTY_STRING
        // Read once so that every comparison below uses the same moment.
        val rightNow = Calendar.getInstance().time

        if (rule != null) {
            // A non-null rule whose start is null leaves the text empty, while a null rule falls
            // through to the end-date-only branch below.
            rule.start?.let {
                ruleString = when {
                    // A start still in the future takes precedence over the end date: the text is
                    // the formatted start date, whatever recurring is.
                    it.after(rightNow) -> {
                        val localizedDayMonthYearString = it.toDayMonthYearString()
                        view.formatValue(localizedDayMonthYearString)
                    }
                    // Day countdown: a recurring offer that has already started and ends after
                    // now, on a later calendar day as compared by toDays.
                    recurring && it.before(rightNow) && endDate.after(rightNow) && (endDate.toDays() != rightNow.toDays()) -> view.getTitle(rightNow.getDifferenceInDays(endDate))
                    // The hours text applies only when the end falls on today and is after the
                    // current moment.
                    recurring && (endDate.toDays() == rightNow.toDays()) && endDate.after(rightNow) -> view.getDescription(rightNow.getDifferenceInHours(endDate))
                    else -> EMPTY_STRING
                }
            }
        } else {
            // Without a rule only the end date matters, with the same days-versus-hours split; a
            // non-recurring offer always gives empty text here.
            ruleString = when {
                recurring && (endDate.after(rightNow) && (endDate.toDays() != rightNow.toDays())) -> view.getTitle(rightNow.getDifferenceInDays(endDate))
                // For example, now at 10:00 and the end today at 18:00 selects getDescription with
                // getDifferenceInHours of the two.
                recurring && (endDate.toDays() == rightNow.toDays()) && endDate.after(rightNow) -> view.getDescription(rightNow.getDifferenceInHours(endDate))
                else -> EMPTY_STRING
            }
        }

        return ruleString
    }


    fun buildDiscountText(discount: Discount, openString: String, closeString: String): String {
        var until: String = EMPTY_STRING
        // An empty validWeekdays yields empty text even when daily times are set, so showDiscount
        // clears the view.
        if (discount.validWeekdays.isNotEmpty()) {
            var weekdays: String? = buildWeekdaysText(discount)
            var dailyRange: String? = buildDailyTimeRange(discount, openString, closeString)

            // The separator is added only when both parts are non-empty, so a lone part gets no
            // stray " | ".
            if (weekdays?.isNotEmpty() == true && dailyRange?.isNotEmpty() == true) {
                weekdays += " | "
            }

            until = (weekdays ?: EMPTY_STRING) + (dailyRange ?: EMPTY_STRING)
        }

        return until
    }


    private fun buildDailyTimeRange(discount: Discount, openString: String, closeString: String): String {
        val start = discount.dailyStartTime
        val end = discount.dailyEndTime
        return when {
            start.isNullOrEmpty() && end.isNullOrEmpty() -> EMPTY_STRING
            // For example, start 9:00 and end 17:30 give "09:00-17:30"; a start alone gives
            // "09:00-" followed by closeString.
            !start.isNullOrEmpty() && !end.isNullOrEmpty() -> formatTime(start) + "-" + formatTime(end)
            !start.isNullOrEmpty() -> formatTime(start) + "-" + closeString
            !end.isNullOrEmpty() -> openString + "-" + formatTime(end)
            else -> EMPTY_STRING
        }
    }

    fun formatTime(time: String): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Parsing and reformatting normalizes the value to two-digit hours and minutes, e.g. "9:5"
        // becomes "09:05"; text that does not parse throws ParseException.
        return simpleDateFormat.format(simpleDateFormat.parse(time))
    }

    private fun buildWeekdaysText(discount: Discount): String? {
        val validWeekdays = discount.validWeekdaysArray

        // The size decides the shape: seven entries give no text, one gives that day's name, six
        // use two spans, and four or five depend on the third entry.
        return when (validWeekdays?.size) {
            DAYS_LENGTH -> EMPTY_STRING
            DAYS_LENGTH_2 -> buildWeekdaysRangeText(discount)
            // When the entry at index 2 equals WEEK_DAY_WEDNESDAY the days are shown as one span;
            // otherwise as two. For example, values 1,2,4,5 have 4 at index 2, so the two-span
            // text is used.
            DAYS_LENGTH_3, DAYS_LENGTH_4 -> if (validWeekdays!![WEEK_DAY_WEDNESDAY - 1] == WEEK_DAY_WEDNESDAY) {
                buildWeekdaysEndsText(discount)
            } else {
                buildWeekdaysRangeText(discount)
            }
            DAYS_LENGTH_5 -> getShortWeekdayName(validWeekdays!![0]).toUpperCase()
            else -> buildWeekdaysEndsText(discount)
        }
    }

    private fun buildWeekdaysRangeText(discount: Discount): String {
        val validWeekdays = discount.validWeekdaysArray
        val first = getShortWeekdayName(validWeekdays!![0]).toUpperCase()
        // The list is split at size / 2: for six entries, indexes 0 to 2 form the first span and 3
        // to 5 the second, giving names at 0 and 2, then at 3 and 5.
        val secondLast = getShortWeekdayName(validWeekdays[(validWeekdays.size / 2) - 1]).toUpperCase()
        val secondFirst = getShortWeekdayName(validWeekdays[validWeekdays.size / 2]).toUpperCase()
        val last = getShortWeekdayName(validWeekdays[validWeekdays.size - 1]).toUpperCase()

        return "$first-$secondLast,$secondFirst-$last"
    }

    /**
     * Only the first and last entries are used, so any gaps between them are not shown.
     */
    private fun buildWeekdaysEndsText(discount: Discount): String {
        val validWeekdays = discount.validWeekdaysArray
        val first = getShortWeekdayName(validWeekdays!![0]).toUpperCase()
        val last = getShortWeekdayName(validWeekdays[validWeekdays.size - 1]).toUpperCase()

        return "$first-$last"
    }

    companion object {
        const val EMPTY_STRING = ""
        /**
         * These are list sizes matched in buildWeekdaysText, not weekday values.
         */
        const val DAYS_LENGTH = 7
        const val DAYS_LENGTH_2 = 6
        const val DAYS_LENGTH_3 = 5
        const val DAYS_LENGTH_4 = 4
        const val DAYS_LENGTH_5 = 1
        const val WEEK_DAY_WEDNESDAY = 3
    }
}
