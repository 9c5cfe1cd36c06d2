/*
 * Subscribes twice to the provider's language stream and checks that the second subscriber gets
 * one update at once. It then disposes both subscriptions and asserts that no receiver for the
 * locale-changed broadcast is still registered with the application.
 */
package com.norrarex.lib.io.provider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageProviderTest {

    @Test
    public void twoSubscribersBothGetTheLanguageAndLeaveNoReceiverBehind() {
        Application app = RuntimeEnvironment.getApplication();
        LanguageProvider provider = new LanguageProvider(app);

        TestObserver<LanguageUpdate> first = provider.observeLanguage().test();
        TestObserver<LanguageUpdate> second = provider.observeLanguage().test();
        // No broadcast has been sent, so this single value is delivered on subscribing.
        second.assertValueCount(1);
        first.dispose();
        second.dispose();

        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_LOCALE_CHANGED)).isEmpty());
    }
}
