/*
 * Checks that IntentNavigator turns each app destination into an intent that one of the declared
 * activities can resolve, and that some destinations carry the exact component, flags and extras
 * expected. The navigator is built from the plain Robolectric application, a fresh
 * AppConfigService and a FeatureFlags that reads the experiment config singleton and shared
 * preferences. The update test does not inspect a returned intent. It reads the activity start
 * that showAppUpdateError asked the application for.
 */
package com.norrarex.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.norrarex.ExperimentConfig;
import com.norrarex.norrarex.app.navigation.Destination;
import com.norrarex.norrarex.app.navigation.GamifiedCampaign;
import com.norrarex.norrarex.app.navigation.HomeDestination;
import com.norrarex.norrarex.app.navigation.LoginDestination;
import com.norrarex.norrarex.app.navigation.OnboardingDestination;
import com.norrarex.norrarex.app.navigation.OutletsDestination;
import com.norrarex.norrarex.app.navigation.ProfileDestination;
import com.norrarex.norrarex.app.navigation.RewardsDestination;
import com.norrarex.norrarex.app.navigation.SettingsDestination;
import com.norrarex.norrarex.app.navigation.Signin;
import com.norrarex.norrarex.app.navigation.SplashDestination;
import com.norrarex.norrarex.app.navigation.SupportDestination;
import com.norrarex.norrarex.app.navigation.VouchersDestination;
import com.norrarex.norrarex.app.navigation.WalletDestination;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.FeatureFlags;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.signuplogin.signing.SigningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The navigator every feature is handed: each destination opens a screen the manifest declares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IntentNavigatorTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own navigator
     * built from these initializers.
     */
    private final IntentNavigator navigator = new IntentNavigator(context, new AppConfigService(),
            new FeatureFlags(ExperimentConfig.AppConfig.getInstance(), new SharedPreferenceService(context), new AppConfigService(), context));

    @Test
    public void everyDestinationOpensADeclaredScreen() {
        // Signin and GamifiedCampaign need constructor arguments, and the rest are singletons. A
        // destination type missing from this list is never checked.
        for (Destination destination : Arrays.asList(OnboardingDestination.INSTANCE, new Signin(true, null), HomeDestination.INSTANCE,
                SettingsDestination.INSTANCE, RewardsDestination.INSTANCE, WalletDestination.INSTANCE, LoginDestination.INSTANCE,
                OutletsDestination.INSTANCE, SplashDestination.INSTANCE, ProfileDestination.INSTANCE, VouchersDestination.INSTANCE,
                new GamifiedCampaign("https://example.com/c/1"), SupportDestination.INSTANCE)) {
            // resolveActivity returns null when no declared activity matches the intent. The
            // failure message is then the destination's simple class name, such as
            // "SupportDestination".
            assertNotNull(destination.getClass().getSimpleName(), context.getPackageManager().resolveActivity(navigator.intentFor(destination), 0));
        }
        // Resolving is not enough for home, because the intent must name HomeActivity as its
        // component.
        assertEquals(HomeActivity.class.getName(), navigator.intentFor(HomeDestination.INSTANCE).getComponent().getClassName());

        Intent signIn = navigator.intentFor(new Signin(true, null));
        assertEquals(SigningActivity.class.getName(), signIn.getComponent().getClassName());
        // Flags are compared for equality, so the sign-in intent must carry NEW_TASK and
        // CLEAR_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
        // getSerializableExtra returns a boxed value, which is why the expected value is
        // Boolean.TRUE.
        assertEquals(Boolean.TRUE, signIn.getSerializableExtra("SIGNING_UNAUTHORISED"));
    }

    @Test
    public void aHardUpdateOpensTheUpdateScreenWithTheServersText() {
        // A false third argument makes this a hard update, as the test name says.
        navigator.showAppUpdateError(new AppUpdateError("Update needed", "Install version 9", false));

        // getNextStartedActivity pops the earliest start recorded on the application's shadow, so
        // the update screen must be started from the application context.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(UpdateAppActivity.class.getName(), started.getComponent().getClassName());
        // The title and the description are the first two AppUpdateError arguments, passed through
        // unchanged.
        assertEquals("Update needed", started.getStringExtra(UpdateAppActivity.UPDATE_APP_TITLE));
        assertEquals("Install version 9", started.getStringExtra(UpdateAppActivity.UPDATE_APP_DESC));
    }
}
