// Stand-in for the Checkout.com Android kit's Card: refuses a bad number (digits, length, Luhn), a
// bad or past expiry, a bad CVV or an empty name when it is made.
package com.checkout.models;

import com.checkout.exceptions.CardException;

import java.util.Calendar;

/**
 * Validates in the constructor, then keeps normalized values: "4242 4242-4242 4242", "07", "25" is
 * stored as "4242424242424242", "7", "2025", so CheckoutKit's token ignores spacing and leading
 * zeros; name and CVV are checked but not kept.
 */
public class Card {

    private final String number;
    private final String expiryMonth;
    private final String expiryYear;

    public Card(String number, String name, String expiryMonth, String expiryYear, String cvv) throws CardException {
        String digits = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{12,19}") || !passesLuhn(digits)) {
            throw new CardException("Invalid card number");
        }
        if (name == null || name.trim().isEmpty()) {
            throw new CardException("Invalid card holder name");
        }
        int month = parse(expiryMonth);
        int year = parse(expiryYear);
        if (year >= 0 && year < 100) {
            year += 2000;
        }
        if (month < 1 || month > 12 || year < 0 || isPast(month, year)) {
            throw new CardException("Invalid expiry date");
        }
        if (cvv == null || !cvv.matches("\\d{3,4}")) {
            throw new CardException("Invalid CVV");
        }
        this.number = digits;
        this.expiryMonth = String.valueOf(month);
        this.expiryYear = String.valueOf(year);
    }

    public String getNumber() {
        return number;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A card is good through the last day of its expiry month. */
    private static boolean isPast(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year < thisYear || (year == thisYear && month < now.get(Calendar.MONTH) + 1);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
