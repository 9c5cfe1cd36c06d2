/*
 * Validates and formats card input. isValidNumber cleans the number, then requires digits only, a
 * passing Luhn checksum and a length equal to the detected CardType's numberLength.
 * isValidExpiryDate parses "month/year" text and checks it against the current calendar month and
 * year, expanding two-digit years to the current century first. The format functions keep only
 * digits and insert display spaces.
 */
package com.norrarex.lib.app.payment

import java.util.Calendar
import java.util.Locale

object CardValidator {

    fun isValidNumber(number: String): Boolean {
        if (number.isBlank()) {
            return false
        }

        val numberCleaned = StringUtilsKt.cleanCardNumber(number)

        if (numberCleaned.isBlank() || !StringUtilsKt.isNumeric(numberCleaned) || !luhnCheck(numberCleaned)) {
            return false
        }

        val cardType = CardType.findByNumber(numberCleaned)

        return cardType.numberLength == numberCleaned.length
    }

    private fun luhnCheck(cardNumberCleaned: String): Boolean {

        var sum = 0
        // This flag is flipped before each digit, so the rightmost digit is not doubled and every
        // second digit leftward is; for "59", 9 + (10 - 9) = 10, which passes.
        var isSecondDigit = true

        for (i in cardNumberCleaned.length - 1 downTo 0) {
            val char = cardNumberCleaned[i]

            if (!Character.isDigit(char)) {
                return false
            }

            var digit = char.toString().toInt()
            isSecondDigit = isSecondDigit xor true

            if (isSecondDigit) {
                digit *= 2
            }

            if (digit > 9) {
                digit -= 9
            }

            sum += digit
        }

        return sum % 10 == 0
    }

    fun isValidExpiryDate(expiryDate: String): Boolean {
        if (expiryDate.isBlank()) {
            return false
        }
        if (!expiryDate.contains("/")) {
            return false
        }
        // Trailing empty pieces are dropped, so "12/" yields one part and fails the size check
        // below.
        val parts = expiryDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size != 2) {
            return false
        }
        var year = 0
        val month: Int
        try {
            month = Integer.parseInt(parts[0])
            year = Integer.parseInt(parts[1])
        } catch (e: NumberFormatException) {
            return false
        }

        return (isValidMonth(month)
                && isYearValid(year)
                && !isExpired(year, month))
    }

    fun isYearValid(year: Int): Boolean {
        return !isYearExpired(year)
    }

    fun isExpired(year: Int, month: Int): Boolean {
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1, so a card expiring in the current month
        // still counts as unexpired.
        return (isYearExpired(year) || (expandYear(year) == cal.get(Calendar.YEAR)) && month < cal.get(Calendar.MONTH) + 1)
    }

    fun isYearExpired(year: Int): Boolean {
        return expandYear(year) < Calendar.getInstance().get(Calendar.YEAR)
    }

    private fun expandYear(_year: Int): Int {
        var year = _year
        // This is a two digit year, so we should expand it to four digits.
        if (year in 0..99) {
            val thisYearString = Calendar.getInstance().get(Calendar.YEAR).toString()
            // All but the last two digits of the current year form the prefix, so when the current
            // year starts with 20, input 7 becomes "20" + "07" = 2007.
            val thisDecadeString = thisYearString.substring(0, thisYearString.length - 2)
            year = String.format(Locale.US, "%s%02d", thisDecadeString, year).toInt()
        }
        return year
    }

    /**
     * A space goes before every digit whose count is a multiple of four, so "4111-1111" becomes
     * "4111 1111".
     */
    fun formatCardNumber(s: CharSequence): String {
        val sb = StringBuilder()
        var j = 0
        for (i in 0 until s.length) {
            if (Character.isDigit(s[i])) {
                if (j % 4 == 0 && j > 0) {
                    sb.append(" ")
                }
                sb.append(s[i])
                ++j
            }
        }
        return sb.toString()
    }

    /**
     * Spaces before the fifth and eleventh digits give 4-6-5 grouping, so "378282246310005"
     * becomes "3782 822463 10005".
     */
    fun formatAmexNumber(s: CharSequence): String {
        val sb = StringBuilder()
        var j = 0
        for (i in 0 until s.length) {
            if (Character.isDigit(s[i])) {

                if (j > 0 && (j == 4 || j == 10)) {
                    sb.append(" ")
                }

                sb.append(s[i])
                ++j
            }
        }
        return sb.toString()
    }

    fun isValidMonth(month: Int): Boolean {
        return month in 1..12
    }
}
