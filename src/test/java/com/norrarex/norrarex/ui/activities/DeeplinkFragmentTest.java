package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A push's deep link, stored by the message router, is routed by the main screen's deep-link fragment. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkFragmentTest extends BackendTestBase {

    @Test
    public void aStoredManageAccountLinkOpensTheAccountScreenOnce() {
        signUp("link@example.com", "secret-12");
        SharedPreferenceService preferences = new SharedPreferenceService(context);
        preferences.putString("yoyo_android_deeplink", "/manageaccount");

        // the push notification opens the main screen with its extras
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("push_source", "deeplink")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("DeepLinkRouter"));

        Intent opened = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (ModalActivity.class.getName().equals(next.getComponent().getClassName())) opened = next;
        }
        assertNotNull("the account screen opened", opened);
        assertEquals(ScreenType.MANAGE_ACCOUNT, opened.getSerializableExtra(ModalActivity.EXTRA_SCREEN));
        String left = preferences.getString("yoyo_android_deeplink");
        assertTrue("the link is consumed", left == null || left.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStudentEmailLinkWithAnExpiredTokenSaysSo() {
        signUp("student@example.com", "secret-12");
        new SharedPreferenceService(context).putString("yoyo_android_app_link", "https://app.example.com/verify-email?token=expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("push_source", "applink")).setup().get();
        Fragment modal = null;
        for (int i = 0; i < 50 && (modal == null || modal.getView() == null
                || !text(modal, R.id.title_student_verification_modal).equals(context.getString(R.string.student_verification_modal_link_expired_title))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            modal = main.getSupportFragmentManager().findFragmentByTag("STUDENT_VERIFICATION");
            pause();
        }
        assertTrue(modal instanceof StudentVerificationModal);
        assertEquals(context.getString(R.string.student_verification_modal_link_expired_title), text(modal, R.id.title_student_verification_modal));
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
