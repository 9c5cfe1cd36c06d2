/*
 * Lists card networks, each with its number prefixes, accepted name aliases and expected number
 * and CVV lengths. The companion resolves a type from a name or a card number by scanning the
 * entries in declaration order, and falls back to UNKNOWN when nothing matches.
 */
package com.norrarex.lib.app.payment

import java.util.Locale

enum class CardType {
    AMEX, DINERS, DISCOVER, JCB, LASER, MASTERCARD, VISA, UNKNOWN;

    val prefixes: Array<String>
        get() = when (this) {
            VISA -> arrayOf("4")
            MASTERCARD ->
                arrayOf("22", "23", "24", "25", "26", "27", "50", "51", "52", "53", "54", "55")
            DISCOVER -> arrayOf("6011", "622", "64", "65")
            AMEX -> arrayOf("34", "37")
            JCB -> arrayOf("35")
            DINERS -> arrayOf("30", "36", "38", "39")
            LASER -> arrayOf("6304", "6706", "6771", "6709")
            UNKNOWN -> emptyArray()
        }

    val aliases: Array<String>
        get() = when (this) {
            VISA -> arrayOf("visa")
            MASTERCARD -> arrayOf("mastercard", "maestro", "maestr_uk", "solo")
            DISCOVER -> arrayOf("discover")
            AMEX -> arrayOf("amex", "americanexpress", "american express")
            JCB -> arrayOf("jcb")
            DINERS -> arrayOf("diners", "dinersclub")
            LASER -> arrayOf("laser")
            UNKNOWN -> emptyArray()
        }

    /**
     * CardValidator.isValidNumber treats this as the exact required digit count, so UNKNOWN and
     * every other type not listed fall to 16.
     */
    val numberLength: Int
        get() {
            return when (this) {
                AMEX -> 15
                DINERS -> 14
                else -> 16
            }
        }

    val cvvLength: Int
        get() {
            return when (this) {
                AMEX -> 4
                else -> 3
            }
        }

    companion object {
        fun findByName(cardType: String): CardType {
            if (cardType.isBlank()) {
                return UNKNOWN
            }

            // Both sides are lowercased with the same locale, so "Maestro" resolves to MASTERCARD
            // and "AMEX" to AMEX.
            return values().find { type ->
                type.aliases.any { alias -> alias.lowercase(Locale.UK) == cardType.lowercase(Locale.UK) }
            } ?: UNKNOWN
        }

        fun findByNumber(cardNumber: String): CardType {
            if (cardNumber.isBlank()) {
                return UNKNOWN
            }

            // The first type in declaration order whose prefix starts the number wins; for example
            // "6011…" gives DISCOVER and "6304…" gives LASER. The number must already be cleaned,
            // since leading spaces stop any prefix from matching.
            return values().find { type ->
                type.prefixes.any { prefix -> cardNumber.startsWith(prefix) }
            } ?: UNKNOWN
        }
    }
}
