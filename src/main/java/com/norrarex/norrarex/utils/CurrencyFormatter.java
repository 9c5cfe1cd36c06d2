/*
 * Turns an amount and an optional ISO 4217 code into a locale-formatted currency string, from
 * either a major-unit amount or minor units such as pennies. The $default variants fill in omitted
 * arguments from a bit mask and then delegate, and the double overload boxes its amount and calls
 * the String-first formatter. Both real formatters set up a NumberFormat the same way.
 */
package com.norrarex.norrarex.utils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CurrencyFormatter {
    // Applies the default locale and showPlus values selected by the mask
    public static String formatCurrency$default(double amount, String currencyCode, Locale locale, boolean showPlus, int mask, Object marker) {
        // Bit 2 marks the locale argument as omitted and bit 4 the showPlus argument, so mask 6
        // formats with the default locale and no plus sign.
        if ((mask & 2) != 0) {
            locale = Locale.getDefault();
        }
        return formatCurrency(amount, currencyCode, locale, (mask & 4) != 0 ? false : showPlus);
    }

    /**
     * Formats double [amount] as a currency for the specified [currencyCode] and [locale].
     *
     * @param currencyCode ISO 4217 currency code
     */

    public static final String formatCurrency(double amount, String currencyCode, Locale locale, boolean showPlus) {

        return formatCurrency(currencyCode, amount, locale, showPlus);
    }

    // Applies the default locale and showPlus values selected by the mask
    public static String formatCurrency$default(String currencyCode, Double amount, Locale locale, boolean showPlus, int mask, Object marker) {
        // The bit positions shift here because currencyCode comes first: bit 4 is locale and bit 8
        // is showPlus, so mask 12 means the default locale with showPlus false.
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        return formatCurrency(currencyCode, amount, locale, (mask & 8) != 0 ? false : showPlus);
    }

    /**
     * Formats double [amount] as a currency for the specified [currencyCode] and [locale].
     *
     * @param currencyCode ISO 4217 currency code
     */

    public static final String formatCurrency(String currencyCode, Double amount, Locale locale, boolean showPlus) {
        CharSequence charSequence;
        boolean hasCurrencyCode = false;
        // A null amount returns an empty string before any currency lookup, so the code argument
        // is never checked in that case.
        if (amount == null) {
            return "";
        }
        double doubleValue = amount.doubleValue();
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        if (currencyCode != null) {
            charSequence = currencyCode;
            if (!StringsKt.isBlank(charSequence)) {
                hasCurrencyCode = true;
            }
        }
        // A null or blank code such as " " falls back to the locale's currency;
        // Currency.getInstance throws IllegalArgumentException for an unrecognized code or for a
        // locale without a supported country.
        Currency instance = hasCurrencyCode ? Currency.getInstance(currencyCode) : Currency.getInstance(locale);
        currencyInstance.setCurrency(instance);
        // Setting both limits to the currency's own digits prints 12.5 GBP with two decimals and
        // 1234.0 JPY with none, whatever the locale's usual pattern is.
        currencyInstance.setMinimumFractionDigits(instance.getDefaultFractionDigits());
        currencyInstance.setMaximumFractionDigits(instance.getDefaultFractionDigits());
        // The plus path formats the absolute value, so -5.0 with showPlus prints as a plus sign
        // followed by the currency amount 5.00, never with a minus.
        if (showPlus) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("+");
            stringBuilder.append(currencyInstance.format(Math.abs(doubleValue)));
            return stringBuilder.toString();
        }
        String format = currencyInstance.format(doubleValue);
        return format;
    }

    /**
     * Formats double [amount] as a currency for the specified [currencyCode] and [locale].
     * Uses minor units (e.g. pennies / cents).
     *
     * @param currencyCode ISO 4217 currency code
     */
    public static String formatCurrencyMinorUnits$default(String currencyCode, Double amount, Locale locale, boolean showPlus, int mask, Object marker) {
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
        }
        if ((mask & 8) != 0) {
            showPlus = false;
        }
        return formatCurrencyMinorUnits(currencyCode, amount, locale, showPlus);
    }

    public static final String formatCurrencyMinorUnits(String currencyCode, Double amount, Locale locale, boolean showPlus) {
        CharSequence charSequence;
        boolean hasCurrencyCode = false;
        if (amount == null) {
            return "";
        }
        double doubleValue = amount.doubleValue();
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        if (currencyCode != null) {
            charSequence = currencyCode;
            hasCurrencyCode = !StringsKt.isBlank(charSequence);
        }
        Currency instance = hasCurrencyCode ? Currency.getInstance(currencyCode) : Currency.getInstance(locale);
        currencyInstance.setCurrency(instance);
        currencyInstance.setMinimumFractionDigits(instance.getDefaultFractionDigits());
        currencyInstance.setMaximumFractionDigits(instance.getDefaultFractionDigits());
        // Dividing by 10 to the power of the currency's fraction digits turns minor units into
        // major units: 1234 in GBP (2 digits) becomes 12.34, while JPY (0 digits) divides by 1 and
        // stays 1234.
        double pow = Math.pow(10.0d, instance.getDefaultFractionDigits());
        doubleValue /= pow;
        if (showPlus) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("+");
            stringBuilder.append(currencyInstance.format(Math.abs(doubleValue)));
            return stringBuilder.toString();
        }
        String format = currencyInstance.format(doubleValue);
        return format;
    }
}
