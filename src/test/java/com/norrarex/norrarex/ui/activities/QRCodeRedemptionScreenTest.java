package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A voucher's redemption screen, opened as the redeem sheet opens it: the voucher's value, which the back end gives in minor units. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeRedemptionScreenTest extends BackendTestBase {
    @Test
    public void theBackEndsOnePoundOffVoucherShowsItsValueAsOnePound() {
        signUp("qr-value@example.com", "secret-12");
        Voucher voucher = new VoucherRepository().getVouchers(null, false, null, false, null).blockingFirst().get(0);
        assertEquals("£1 off your next order", voucher.getName());

        QRCodeRedemptionActivity screen = Robolectric.buildActivity(QRCodeRedemptionActivity.class,
                new Intent(context, QRCodeRedemptionActivity.class).putExtra("voucher", voucher)).setup().get();
        assertEquals(context.getString(R.string.qr_code_redemption_voucher_value_text, "£1.00"),
                ((TextView) screen.findViewById(R.id.qr_code_redemption_voucher_value)).getText().toString());
    }
}
