/*
 * Opens the QR redemption screen with a voucher from the test back end, passed under the "voucher"
 * extra, and reads its value and timer texts. One test checks that the first voucher's value shows
 * as "£1.00". The other restarts the back end with a timer on that voucher and checks the 12-hour
 * format of the expiry time.
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** A voucher's redemption screen, opened as the redeem sheet opens it: the voucher's value, which the back end gives in minor units. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeRedemptionScreenTest extends BackendTestBase {
    @Test
    public void theBackEndsOnePoundOffVoucherShowsItsValueAsOnePound() {
        signUp("qr-value@example.com", "secret-12");
        // The name check confirms that the first voucher is the one-pound voucher before the
        // screen formats its value.
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
        assertEquals("£1 off your next order", voucher.getName());

        QRCodeRedemptionActivity screen = Robolectric.buildActivity(QRCodeRedemptionActivity.class,
                new Intent(context, QRCodeRedemptionActivity.class).putExtra("voucher", voucher)).setup().get();
        // The value is formatted into the screen's value string with a pound sign and two
        // decimals.
        assertEquals(context.getString(R.string.qr_code_redemption_voucher_value_text, "£1.00"),
                ((TextView) screen.findViewById(R.id.qr_code_redemption_voucher_value)).getText().toString());
    }

    @Test
    public void aVouchersTimerThatRanOutInTheAfternoonShowsItsTimeOnTheTwelveHourClock() throws Exception {
        // the voucher's five-minute timer, started from the redeem sheet, ran out at 14:32 on the user's clock
        Instant ranOut = LocalDateTime.of(2024, 5, 1, 14, 32).atZone(ZoneId.systemDefault()).toInstant();
        // Edits the seed so redeemedAt is 300 s, five minutes, before the run-out time and
        // timerExpiresAt equals it. Instant.toString writes both as ISO-8601 instants in UTC.
        restartBackend(data -> {
            JsonObject timed = data.getAsJsonArray("vouchers").get(0).getAsJsonObject();
            timed.addProperty("redeemedAt", ranOut.minusSeconds(300).toString());
            timed.addProperty("timerExpiresAt", ranOut.toString());
        });
        signUp("qr-timer@example.com", "secret-12");
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);

        QRCodeRedemptionActivity screen = Robolectric.buildActivity(QRCodeRedemptionActivity.class,
                new Intent(context, QRCodeRedemptionActivity.class).putExtra("voucher", voucher)).setup().get();
        // 14:32 local time shows as "02:32 PM", with a zero-padded hour and day and a short month
        // name. The time is built in the system zone, so the expected text holds in whatever zone
        // the test runs.
        assertEquals("02:32 PM, 01 May 2024", ((TextView) screen.findViewById(R.id.qr_code_redemption_voucher_redeeming_date_text)).getText().toString());
    }
}
