/*
 * Checks FeatureFlags, the ExperimentService built over the experiment config singleton,
 * SharedPreferenceService, AppConfigService and the application context. One case reads the
 * boolean flags, the first A/B flow and the voucher-redemption variant after the config is
 * refreshed. Another shows that the phone-verification segment reads as unknown until it is
 * observed, and is then replayed from storage. A third round-trips each flow and variant through
 * its name. Each call builds a new FeatureFlags, so only what one instance stores is seen by the
 * next.
 */
package com.norrarex.norrarex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.AbTestVariant;
import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.ControlVariant;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.UnknownFlow;
import com.norrarex.norrarex.Variant1;
import com.norrarex.norrarex.Variant2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Feature flags and A/B variants as the screens ask for them, read from the experiments SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeatureFlagsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns a new instance on every call; the segment case relies on a later instance reading
     * what an earlier one stored.
     */
    private ExperimentService flags() {
        return new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context);
    }

    @Test
    public void flagsAndVariantsComeFromTheExperimentsSdk() {
        // Refreshes the shared experiment config first, since FeatureFlags reads from that
        // singleton.
        ExperimentConfig.refresh();
        ExperimentService flags = flags();

        assertTrue(ExperimentConfig.AppConfig.getInstance().isFingerprintEnabled());
        assertFalse(flags.isPbbaExclusive());
        assertTrue(flags.isVatEnabled());
        assertTrue(flags.isMenuEnabled());
        assertFalse(flags.isShareVoucherActivityEnabled());
        assertFalse(flags.isSegmentEnabled());
        assertEquals(RegistrationFlow.INSTANCE, flags.getAbTestFlow().blockingFirst());
        assertEquals(ControlVariant.INSTANCE, flags.getVoucherRedemptionTest().blockingGet());
    }

    @Test
    public void theLastPhoneVerificationSegmentIsStoredAndReplayed() {
        // Before any observation nothing is stored, so the stored segment reads as UnknownFlow.
        assertEquals(UnknownFlow.INSTANCE, flags().fetchStoredPhoneVerificationSegment().blockingFirst());

        // Observing fetches the live segment, here RegistrationFlow, and stores it for the fetch
        // below.
        assertEquals(RegistrationFlow.INSTANCE, flags().observePhoneVerificationSegment().blockingFirst());

        assertEquals(RegistrationFlow.INSTANCE, flags().fetchStoredPhoneVerificationSegment().blockingFirst());
    }

    @Test
    public void everyFlowAndVariantReadsBackFromItsNameAndOthersFallBack() {
        for (AbTestFlow flow : Arrays.asList(RegistrationFlow.INSTANCE, BeforeLinkCardFlow.INSTANCE, AfterLinkCardFlow.INSTANCE)) {
            assertEquals(flow, AbTestKt.flowFromName(AbTestKt.flowName(flow)));
        }
        for (AbTestVariant variant : Arrays.asList(Variant1.INSTANCE, Variant2.INSTANCE, ControlVariant.INSTANCE)) {
            assertEquals(variant, AbTestKt.variantFromName(AbTestKt.variantName(variant)));
        }
        // A name that matches no flow's or variant's name falls back: flows fall back to
        // UnknownFlow, variants to ControlVariant.
        assertEquals(UnknownFlow.INSTANCE, AbTestKt.flowFromName("Registration"));
        assertEquals(ControlVariant.INSTANCE, AbTestKt.variantFromName("variant1"));
    }
}
