/*
 * Checks that each of four card tokenizers turns a valid card number into a token of its
 * provider's shape and refuses a number that differs only in its last digit. Each test signs a
 * user up through the inherited signUp first. It then calls the tokenizers one after another,
 * passing each the same environment and waiting on each Rx result before the next.
 */
package com.norrarex.lib.io.cardtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.io.model.yoyo.response.PciToken;
import com.stripe.android.exception.CardException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardTokenizersTest extends BackendTestBase {
    /**
     * BAD is GOOD with only the final digit changed, so the two cases differ in nothing but that
     * digit.
     */
    private static final String GOOD = "4242424242424242", BAD = "4242424242424241";
    private final PropertiesConfig env = DefaultEnvironment.instance;

    @Test
    public void aGoodCardIsTokenizedByEachProvider() throws Exception {
        signUp("ann@example.com", "secret-1");

        assertTrue(StripeCardTokenizer.INSTANCE.createCardToken(GOOD, 12, 2030, "123", env).blockingGet().startsWith("tok_"));
        assertTrue(CheckoutCardTokenizer.INSTANCE.getCardToken2(GOOD, "12", "2030", "123", env).blockingGet().startsWith("card_tok_"));
        // This provider's token is checked only by its length of 32 characters, not by a prefix;
        // its expiry is one "MM/YY" string, while the other providers take month and year
        // separately.
        assertEquals(32, JudoCardTokenizer.INSTANCE.getCardToken(GOOD, "12/30", "123", "SW1A 1AA", env).blockingGet().length());
        PciToken pci = PciProxyCardTokenizer.INSTANCE.tokenizeCard(GOOD, "123", env).blockingGet();
        assertTrue(pci.getCardNoAlias().startsWith("A"));
        assertTrue(pci.getCvvAlias().startsWith("C"));
    }

    @Test
    public void aBadCardIsRefusedByEachProvider() throws Exception {
        signUp("ann@example.com", "secret-1");
        // test().await() waits for the terminal event without throwing, so the error can be
        // asserted on; only this provider's error type is pinned, and the next two only count one
        // error.
        StripeCardTokenizer.INSTANCE.createCardToken(BAD, 12, 2030, "123", env).test().await().assertError(CardException.class);
        assertTrue(CheckoutCardTokenizer.INSTANCE.getCardToken2(BAD, "12", "2030", "123", env).test().await().errorCount() == 1);
        assertTrue(JudoCardTokenizer.INSTANCE.getCardToken(BAD, "12/30", "123", "SW1A 1AA", env).test().await().errorCount() == 1);
        // the proxy's refusal, with its message, is read as an alias-less token
        assertEquals("", PciProxyCardTokenizer.INSTANCE.tokenizeCard(BAD, "123", env).blockingGet().getCardNoAlias());
    }
}
