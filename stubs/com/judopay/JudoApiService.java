// Stand-in for the JudoPay Android SDK's API service: saveCard checks the card as the SDK would
// (credentials, number, expiry, CV2) and answers with a receipt whose token is made from the card.
package com.judopay;

import com.judopay.model.CardToken;
import com.judopay.model.Receipt;
import com.judopay.model.SaveCardRequest;

import io.reactivex.Single;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.UUID;

public class JudoApiService {

    private final String judoId;
    private final String apiToken;
    private final String apiSecret;

    JudoApiService(String judoId, String apiToken, String apiSecret) {
        this.judoId = judoId;
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
    }

    /**
     * Unlike the SDK, which sends the card to JudoPay's servers, this checks it locally and
     * answers at once; the token is a name-based UUID of number, expiry and consumer reference
     * with the dashes removed, so the same card and reference give the same token.
     */
    public Single<Receipt> saveCard(SaveCardRequest request) {
        if (isBlank(judoId) || isBlank(apiToken) || isBlank(apiSecret)) {
            return Single.error(new IllegalStateException("Judo credentials are missing"));
        }
        String number = request.getCardNumber() == null ? "" : request.getCardNumber().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !passesLuhn(number)) {
            return Single.error(new IllegalArgumentException("Invalid card number"));
        }
        String expiry = request.getExpiryDate() == null ? "" : request.getExpiryDate().trim();
        if (!expiry.matches("\\d{1,2}/\\d{2}") || isPast(expiry)) {
            return Single.error(new IllegalArgumentException("Invalid expiry date"));
        }
        if (request.getCv2() == null || !request.getCv2().matches("\\d{3,4}")) {
            return Single.error(new IllegalArgumentException("Invalid CV2"));
        }
        String source = number + "|" + expiry + "|" + request.getConsumerReference();
        String token = UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return Single.just(new Receipt(new CardToken(token)));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "MM/YY": good through the last day of that month; a month out of 1-12 counts as past. */
    private static boolean isPast(String expiry) {
        String[] parts = expiry.split("/");
        int month = Integer.parseInt(parts[0]);
        int year = 2000 + Integer.parseInt(parts[1]);
        if (month < 1 || month > 12) {
            return true;
        }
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
