/*
 * Exercises the passcode flow against a real PasscodeInteractor store. Presenters are built with
 * proxy views that record each called method's name into shown, so tests assert the order of
 * screens. Separately created PassCodeManager instances read the same stored state, which is why a
 * fresh manager in one test sees failed attempts made through earlier ones.
 */
package com.norrarex.norrarex.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts.PasscodeCheckView;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckPresenterImpl;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationView;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationPresenterImpl;
import com.norrarex.norrarex.services.FingerprintAvailability;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Passcode set, checked and reset as the passcode screens do, with the app's own store and manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasscodeTest extends BackendTestBase {
    /**
     * Recreated before each test in freshInstall and shared by both presenters, so registration
     * and check see the same passcode.
     */
    private PasscodeStore store;
    /**
     * Names of view methods called, in call order, across every proxy view created in the test.
     */
    private final List<String> shown = new ArrayList<>();

    /** The library as the app starts it; the secure store outlives a test in this process, so each test starts as a fresh install. */
    @Before
    public void freshInstall() {
        store = new PasscodeInteractor(context, SessionStore.factory.get(context), new DigestBuilder(context));
        store.clearPasscode();
    }

    private <T> T view(Class<T> type) {
        // The dynamic proxy implements the view interface; every call records its method name and
        // returns null, which suits view methods that return nothing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            shown.add(method.getName());
            return null;
        }));
    }

    private void enter(String first, String second) {
        // Observable.never() is passed as the lifecycle stream, so no lifecycle event ever reaches
        // the presenter; the two trailing nulls are passed as given.
        PasscodeRegistrationPresenterImpl registration = new PasscodeRegistrationPresenterImpl(Observable.never(),
                view(PasscodeRegistrationView.class), store, null, null);
        // The first entry is the new passcode and the second its confirmation; as the tests show,
        // only matching entries get saved.
        registration.onPasscodeEntered(first);
        registration.onPasscodeEntered(second);
    }

    private void openApp() {
        // The check presenter picks the screen to open: entry when a passcode is saved, setup
        // otherwise, as the expected lists in the tests show.
        new PasscodeCheckPresenterImpl(Observable.never(), view(PasscodeCheckView.class), store).showPasscodeEntry();
    }

    @Test
    public void aPasscodeEnteredTwiceIsAskedForAndUnlocksTheApp() {
        enter("2580", "2580");
        openApp();

        // showSetPasscode and showSuccess come from the registration presenter, showPasscodeEntry
        // from the check presenter.
        assertEquals(Arrays.asList("showSetPasscode", "showSuccess", "showPasscodeEntry"), shown);
        PassCodeManager manager = new PassCodeManager(context);
        assertTrue(manager.verifyPassCode("2580"));
        assertFalse(manager.isLocked());
    }

    @Test
    public void aMismatchedConfirmationSavesNothing() {
        enter("2580", "1111");
        openApp();

        assertEquals(Arrays.asList("showSetPasscode", "showMismatch", "showPasscodeSetup"), shown);
    }

    @Test
    public void threeWrongEntriesLockTheAppEvenForTheRightPasscode() {
        enter("2580", "2580");
        assertFalse(new PassCodeManager(context).verifyPassCode("0000"));
        assertFalse(new PassCodeManager(context).verifyPassCode("0001"));
        // A correct entry after two failures succeeds and resets the failed-attempt count to zero.
        assertTrue(new PassCodeManager(context).verifyPassCode("2580"));
        assertEquals(0, new PassCodeManager(context).getFailedAttempts());

        // Three consecutive failures, each through a new manager, so the count lives in shared
        // storage rather than in a manager.
        for (int i = 0; i < 3; i++) new PassCodeManager(context).verifyPassCode("0000");
        PassCodeManager manager = new PassCodeManager(context);
        // Once locked, even the right passcode is refused.
        assertFalse(manager.verifyPassCode("2580"));
        assertTrue(manager.isLocked());
        // getState reflects the state computed by updateState, and a locked app reads false.
        manager.updateState();
        assertFalse(manager.getState().blockingFirst());
    }

    @Test
    public void aResetPasscodeIsGoneAndSetupIsOfferedAgain() {
        enter("2580", "2580");
        PassCodeManager manager = new PassCodeManager(context);
        manager.updateState();
        assertTrue(manager.getState().blockingFirst());

        manager.clearPassCode();
        openApp();

        // After clearPassCode the same manager's state already reads false, without another
        // updateState.
        assertFalse(manager.getState().blockingFirst());
        assertFalse(manager.hasPassCode());
        assertFalse(new PassCodeManager(context).verifyPassCode("2580"));
        assertEquals("showPasscodeSetup", shown.get(shown.size() - 1));
    }

    @Test
    public void fingerprintIsOfferedOnlyWhereTheDeviceHasOneEnrolled() {
        FingerprintAvailability fingerprint = new FingerprintAvailability(context);
        assertFalse(fingerprint.isFingerprintAvailable());

        // Fingerprint is offered only when hardware is detected, a fingerprint is enrolled and the
        // device is secure; each is switched on in turn, and the result stays false until the
        // last.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        assertFalse(fingerprint.isFingerprintAvailable());

        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        assertTrue(fingerprint.isFingerprintAvailable());
    }
}
