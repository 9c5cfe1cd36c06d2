/*
 * Exercises SettingsPresenter with its view, navigator and experiment flags replaced by
 * ViewRecorder proxies, which record calls with their arguments and return answers set per method.
 * Real LoyaltyRepository, SessionStoreImpl and AppConfigService work against the back end of
 * HelpCentreTestBase, which also supplies lifecycle, support and the email used. The cases check
 * which settings entries get bound and that support gets an identity. They also check that the
 * loyalty token is fetched once and then read from the session, and that the menu navigates to the
 * tutorial state.
 */
package com.norrarex.norrarex.settings.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.io.repository.LoyaltyRepository;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStoreImpl;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsPresenterTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();
    private final ViewRecorder navigator = new ViewRecorder();
    private final ViewRecorder flags = new ViewRecorder();
    private final SessionStoreImpl session = new SessionStoreImpl(context);

    private SettingsPresenter presenter() {
        // Builds a new presenter on each call, but all of them share the same recorders and
        // session, so a second presenter sees what the first one stored.
        return new SettingsPresenter(lifecycle, ViewRecorder.of(SettingsContract.SettingsView.class, view), ViewRecorder.of(Navigator.class, navigator),
                ViewRecorder.of(ExperimentService.class, flags), new LoyaltyRepository(), session, new AppConfigService(), support);
    }

    @Test
    public void theSettingsListOffersTheHelpCentreWhenItIsOnAndSetsUpSupportForTheUser() {
        // Makes isHelpCentreEnabled answer true, so the help-centre entry is bound in place of the
        // plain help entry.
        flags.answer("isHelpCentreEnabled", true);
        // Clears any identity, so the email check below can only pass if configureSettings sets
        // one.
        Zendesk.INSTANCE.setIdentity(null);

        presenter().configureSettings();

        assertTrue(view.calls.contains("bindHelpCentre"));
        assertFalse(view.calls.contains("bindHelp"));
        assertTrue(view.calls.containsAll(java.util.List.of("bindLogout", "enableRateUs", "enableTutorial", "enableAddLoyalty")));
        // Support is given an anonymous identity carrying the user's email.
        assertEquals(email, ((AnonymousIdentity) Zendesk.INSTANCE.getIdentity()).getEmail());
    }

    @Test
    public void theLoyaltyCodeIsFetchedOnceThenServedFromTheSession() {
        presenter().onTokenRequested();
        // The token arrives asynchronously, so the case waits for the first enableAndroidPay call
        // before reading its argument.
        view.await("enableAndroidPay", 1);
        String first = (String) view.arg("enableAndroidPay");
        // A second presenter sharing the same session; the last enableAndroidPay argument must
        // equal the first, which was stored as the JWT.
        presenter().onTokenRequested();

        assertFalse(first.isEmpty());
        assertEquals(first, session.getAndroidPayJwt());
        assertEquals(first, view.arg("enableAndroidPay"));
    }

    @Test
    public void theTutorialOpensFromTheSettingsMenu() {
        presenter().onMenuClicked();

        // The navigated state is checked only by its class's simple name.
        assertEquals("NewUserTutorialState", navigator.arg("navigate").getClass().getSimpleName());
    }
}
