/*
 * Drives the card-linked activity after a sign-up, with app notifications disabled through
 * Robolectric's NotificationManager shadow. Pressing the screen's button must add the fragment
 * tagged PostCardLinkNotifications. The test waits for that fragment's view and checks its title
 * and button text. It then presses the button and reads the next started intent, which must be the
 * app notification settings action for this package, and the card-linked screen must be finishing.
 */
package com.norrarex.norrarex.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After a card is linked with the app's notifications off, going on from the card-linked screen shows the notifications
 * prompt; its button opens the app's notification settings and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPromptTest extends BackendTestBase {

    @Test
    public void withNotificationsOffTheLinkedCardLeadsToThePromptWhichOpensTheNotificationSettings() {
        signUp("np@example.com", "secret-12");
        // Notifications are switched off before the activity starts, since this is the condition
        // the prompt depends on in this test.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The card in the extra is parsed locally and is never linked at the back end.
        PaymentCard card = new Gson().fromJson("{\"id\":\"card_1\",\"last4\":\"4242\",\"type\":\"visa\",\"expMonth\":12,\"expYear\":2030}", PaymentCard.class);
        // The extras IntentNavigator.navigateToPaymentCard puts.
        Intent intent = new Intent(context, CardLinkedActivity.class).putExtra("card_linked_extra", card)
                .putExtra("TOGGLE_CHECKED", false).putExtra("HAS_PASSCODE", false);
        CardLinkedActivity screen = Robolectric.buildActivity(CardLinkedActivity.class, intent).setup().get();
        // Going on from the card-linked screen is this button's click.
        screen.findViewById(R.id.card_linked_fragment_button).performClick();

        NotificationsPromptFragment prompt = await(() -> {
            NotificationsPromptFragment shown = (NotificationsPromptFragment) screen.getSupportFragmentManager().findFragmentByTag("PostCardLinkNotifications");
            return shown != null && shown.getView() != null ? shown : null;
        });
        assertEquals(screen.getString(R.string.post_card_link_notifications_title), ((TextView) prompt.requireView().findViewById(R.id.empty_state_title)).getText().toString());
        TextView turnOn = prompt.requireView().findViewById(R.id.empty_state_action_button);
        assertEquals(screen.getString(R.string.post_card_link_notifications_button), turnOn.getText().toString());

        turnOn.performClick();
        // The activity shadow records the intent the prompt's button started, and this reads the
        // most recent one.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(screen.isFinishing());
    }
}
