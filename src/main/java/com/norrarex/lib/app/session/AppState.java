/*
 * Holds process-wide references in static fields: an IntentFactory, a ScreenView and a
 * notification builder. Each getter returns null until its setter has run, and each value stays
 * until it is overwritten or the process ends. No access is synchronized, so a value set on one
 * thread has no visibility guarantee on another.
 */
package com.norrarex.lib.app.session;

import androidx.core.app.NotificationCompat;

import com.norrarex.lib.app.messages.IntentFactory;
import com.norrarex.lib.app.messages.ScreenView;

/**
 * AppState
 * Stores instance for whole application lifecycle
 *
 */
public final class AppState {

    private static IntentFactory paymentMethod;
    /**
     * The same builder instance is handed to every caller, so any change made through it is seen
     * by all later users.
     */
    private static NotificationCompat.Builder notificationBuilder;
    private static ScreenView account;

    public static ScreenView getAccount() {
        return account;
    }

    public static void setAccount(ScreenView account) {
        AppState.account = account;
    }

    public static void setPaymentMethod(IntentFactory paymentMethod) {
        AppState.paymentMethod = paymentMethod;
    }

    public static IntentFactory getPaymentMethod() {
        return paymentMethod;
    }

    public static void setNotificationBuilder(NotificationCompat.Builder notificationBuilder) {
        AppState.notificationBuilder = notificationBuilder;
    }

    public static NotificationCompat.Builder getNotificationBuilder() {
        return notificationBuilder;
    }
}
