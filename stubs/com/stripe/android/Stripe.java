// Stand-in for the Stripe Android SDK's Stripe client: tokenizes a card locally after the checks the
// SDK makes (key, number and Luhn, expiry, CVC); it takes no payment and contacts no server.
package com.stripe.android;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.UUID;

public class Stripe {

    /** The token is made from the card's number and expiry: the same card gives the same token. */
    public Token createTokenSynchronous(Card card, String publishableKey) throws AuthenticationException,
            InvalidRequestException, APIConnectionException, CardException, APIException {
        if (publishableKey == null || publishableKey.trim().isEmpty()) {
            throw new AuthenticationException("Invalid publishable key");
        }
        if (card == null) {
            throw new InvalidRequestException("No card");
        }
        String number = card.getNumber() == null ? "" : card.getNumber().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !passesLuhn(number)) {
            throw new CardException("Your card's number is invalid.");
        }
        Integer month = card.getExpMonth();
        Integer year = card.getExpYear();
        if (month == null || month < 1 || month > 12) {
            throw new CardException("Your card's expiration month is invalid.");
        }
        int fullYear = year == null ? -1 : (year < 100 ? year + 2000 : year);
        if (fullYear < 0 || isPast(month, fullYear)) {
            throw new CardException("Your card's expiration date is invalid.");
        }
        if (card.getCVC() == null || !card.getCVC().matches("\\d{3,4}")) {
            throw new CardException("Your card's security code is invalid.");
        }
        String source = number + "|" + month + "|" + fullYear;
        return new Token("tok_" + UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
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
