/*
 * Wraps the app's default SharedPreferences in static getters and setters keyed by string, each
 * taking a Context to reach the preferences. Every write goes through an editor finished with
 * apply, which updates the in-memory values at once and saves them to disk in the background.
 * Readers fall back to defaults: an empty string or set for a missing key, and a caller-supplied
 * value or false for numbers and booleans. The counter and set helpers read the current value
 * first and then write a new one in a separate edit. clearAppPreferences resets a fixed list of
 * app keys in one edit.
 */
package com.norrarex.norrarex.helpers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.AfterLinkCardFlow;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class for shared prefs methods
 */
public final class SharedPreferenceHelper {

    /**
     * Created in the static initializer. Every helper is static, so the instance is used only to
     * reach getSentinel.
     */
    public static final SharedPreferenceHelper INSTANCE;

    /**
     * Returns -100, the value set in the static initializer.
     */
    public final int getSentinel() {
        return SharedPreferenceHelper.sentinel;
    }

    private SharedPreferenceHelper() {
    }

    public static final void putString(@NotNull String key, @NotNull String value, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, value)
                .apply();
    }

    @NotNull
    public static final String getString(@NotNull String key, @NotNull Context context) {
        String result;
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");

        try {
            String value =
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(key, "");
            // Guards against a null result so that callers always receive a non-null string.
            result = value != null ? value : "";
        } catch (Exception e) {
            // Any exception while reading, such as a ClassCastException when the key holds a
            // non-string value, yields an empty string.
            result = new String();
        }
        return result;
    }

    @NotNull
    public static final Set<String> getStringSet(@NotNull String key, @NotNull Context context) {
        Set<String> result;
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");

        try {
            Set<String> value =
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getStringSet(key, SetsKt.<String>emptySet());

            // Guards against a null result so that callers always receive a non-null set.
            result = value != null ? value : SetsKt.<String>emptySet();
        } catch (Exception e) {
            // A failed read, for example when the key holds another type, yields an empty
            // immutable set.
            result = SetsKt.emptySet();
        }

        return result;
    }

    public static final void putInt(@NotNull String key, int value, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * A missing key counts from 0, so the first call stores 1.
     */
    public static final void incrementInt(@NotNull String key, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        int currentValue =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getInt(key, 0);

        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, ++currentValue)
                .apply();
    }

    public static final void decrementInt(@NotNull String key, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        int currentValue =
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getInt(key, 0);
        // The count never goes below zero: at 0 or with a missing key nothing is written, and an
        // existing negative value is left unchanged.
        if (currentValue > 0) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putInt(key, --currentValue)
                    .apply();
        }
    }

    public static final int getInt(@NotNull String key, @NotNull Context context, int defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, defaultValue);
    }

    public static final void putLong(@NotNull String key, long value, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static final long getLong(@NotNull String key, @NotNull Context context, long defaultValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(key, defaultValue);
    }

    public static final void putBoolean(@NotNull String key, boolean value, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    public static final boolean getBoolean(@NotNull String key, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A missing key reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, false);
    }

    public static final void addToStringSet(@NotNull String key, @NotNull String link, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Set<String> stringSet = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(key, SetsKt.<String>emptySet());
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putStringSet(key, stringSet != null ? SetsKt.plus(stringSet, link) : null)
                .apply();
    }

    public static final void removeFromStringSet(@NotNull String key, @NotNull String link, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Set<String> stringSet = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(key, SetsKt.<String>emptySet());
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putStringSet(key, stringSet != null ? SetsKt.minus(stringSet, link) : null)
                .apply();
    }


    public static final void remove(@NotNull String key, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove(key)
                .apply();
    }

    /**
     * All removals are applied together in one editor. One key is written instead of removed:
     * PhoneVerificationTestSegmentAndroid is set to the flow name of AfterLinkCardFlow, so after a
     * clear it holds that value rather than being absent.
     */
    public static final void clearAppPreferences(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .remove("tile_state")
                .remove("wallet_saved")
                .remove("HARRIS_PREF")
                .remove("share_voucher_pref")
                .remove("yoyo_last_retailer_transacted")
                .remove("yoyo_last_retailer_view")
                .remove("yoyo_last_retailer_selected")
                .remove("yoyo_add_retailers")
                .remove("yoyo_delete_retailers")
                .remove("yoyo_disable_preference")
                .remove("yoyo_enable_preference")
                .remove("BIRTHDAY_COUNTER_SHOW")
                .remove("ptc_opt_in_flag")
                .remove("announcements_opt_in_status")
                .remove("announcements_opt_in_limit")
                .remove("offers_opt_in_flag")
                .remove("activity_opt_in_flag")
                .remove("yoyo_user_feedback_choice")
                .remove("account_created")
                .remove("ARTICLES_ZENDESK")
                .remove("card_favorited_id")
                .remove("card_favorited_payment_id")
                .remove("should_open_bottom_sheet")
                .remove("LAST_UPDATED_TICKET_LIST")
                .remove("LAST_UPDATED_TICKET_LIST_SEEN")
                .remove("LAST_UPDATED_SETTINGS_SEEN")
                .remove("student_verification_send_email")
                .remove("student_verification_resend_email")
                .putString("PhoneVerificationTestSegmentAndroid", AbTestKt.flowName((AbTestFlow) AfterLinkCardFlow.INSTANCE))
                .remove("EXPIRE_CARDS_ID")
                .remove("accepted_order_count")
                .remove("accepted_order_date")
                .remove("app_review_shown")
                .apply();
    }

    /**
     * Holds -100 from class initialisation onward and is read only through getSentinel.
     */
    private static int sentinel;

    static {
        sentinel = -100;
        SharedPreferenceHelper instance = new SharedPreferenceHelper();
        INSTANCE = instance;
        sentinel = -100;
    }
}
