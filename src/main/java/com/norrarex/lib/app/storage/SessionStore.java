package com.norrarex.lib.app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorrenor.secureprefs.SecureSharedPreferences;
import com.lorrenor.encryption.EncryptionException;
import com.lorrenor.encryption.Encryptor;
import com.lorrenor.encryption.EncryptionHelperFactory;
import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.app.payment.AppSignature;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.webservice.ApiClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okio.ByteString;

/**
 * Keeps the session, user, payment sources, PIN and tokens in encrypted shared preferences.
 * Setters write through one shared editor with apply(); only clearSession uses commit().
 */
public class SessionStore
{
	public static final AccountSession factory = new AccountSession();

	private SharedPreferences 			preferences;
	private SharedPreferences.Editor	editor;

	private String NULL_JSON_STRING = "";
	private String CARDS_LOADED_KEY = "cards_loaded";
	private boolean DEFAULT_CARDS_LOADED = false;

	private static SessionStore instance;

	public SessionStore(Context context) {
		// The preferences are encrypted with a helper built from the DigestBuilder's digest, so
		// they can only be read with a matching digest.
		SharedPreferences open = SecureSharedPreferences.open(context, "secure", 0, createEncryption(new DigestBuilder(context)));
		preferences = open;

		// This single editor is reused by every setter, and each setter applies its own change
		// straight away.
		SharedPreferences.Editor edit = preferences.edit();
		editor = edit;
	}

	/**
	 * Creates the encryption helper
	 *
	 * @param provider provides the digest the helper is created from
	 *
	 * @return the encryption helper
	 */
	@NonNull
	@CheckResult
	public Encryptor createEncryption(@NonNull DigestBuilder provider)
	{
		try
		{
			Encryptor encryptor = EncryptionHelperFactory.create(provider.computeDigest());
			return encryptor;
		}
		catch (EncryptionException e)
		{
			// Any encryption failure stops construction here, so no store exists without
			// encryption.
			throw new IllegalStateException("Could not generate EncryptionHelper");
		}
	}

	/**
	 * Gets the token for this session
	 *
	 * @return the token
	 */
	public String getToken()
	{
		// A token inside the stored session wins; the separate user_token key is read only when
		// the session has none.
		Session session = getSession();
		if (session != null && session.getToken() != null)
		{
			return session.getToken();
		}

		return preferences.getString("user_token", null);
	}

	/**
	 * Gets the user id for this session
	 *
	 * @return the user id
	 */
	public Long getUserId()
	{
		// With a session stored, its user id is returned even when null; the user object is
		// consulted only when no session exists.
		Session session = getSession();
		if (session != null)
		{
			return session.getUserId();
		}

		User user = getUser();
		if (user == null)
		{
			return null;
		}

		return user.getId();
	}

	/**
	 * Gets the session
	 *
	 * @return the session
	 */
	@Nullable
	public final Session getSession()
	{
		return readPreference("current_session_object", Session.class);
	}

	/**
	 * Sets the session for this session
	 *
	 * @param session the session
	 */
	public final void setSession(@Nullable Session session)
	{
		// A null session is written as null, which readPreference then reads back as no session.
		editor.putString("current_session_object", (session == null) ? null : ApiClient.INSTANCE.getGson().toJson(session, Session.class)).apply();
	}

	/**
	 * Gets the user for this session
	 *
	 * @return the user
	 */
	public User getUser()
	{
		return readPreference("current_user_object", User.class);
	}

	/**
	 * Sets the user for this session
	 *
	 * @param user the user, or null to clear it
	 */
	public void setUser(User user)
	{
		editor.putString("current_user_object", (user == null) ? null : ApiClient.INSTANCE.getGson().toJson(user, User.class))
		      .apply();
	}

	/**
	 * Gets the payments object for this session
	 *
	 * @return the payments object
	 */
	@Nullable
	public final DataPaymentSources getPayments()
	{
		return readPreference("current_payments_object", DataPaymentSources.class);
	}

	/**
	 * Sets the payments for this session
	 *
	 * @param sources the payments object
	 */
	public final void setPayments(@Nullable DataPaymentSources sources)
	{
		if (sources == null)
		{
			editor.putString("current_payments_object", null).apply();
		}
		else
		{
			editor.putString("current_payments_object", ApiClient.INSTANCE.getGson().toJson(sources, DataPaymentSources.class))
			      .apply();
		}
	}

	/**
	 * Returns whether the cards have been loaded
	 *
	 * @return true if the cards have been loaded
	 */
	public final boolean getCardsLoaded()
	{
		return preferences.getBoolean(CARDS_LOADED_KEY, DEFAULT_CARDS_LOADED);
	}

	/**
	 * Sets whether the cards have been loaded
	 */
	public final void setCardsLoaded(boolean cardsLoaded)
	{
		editor.putBoolean(CARDS_LOADED_KEY, cardsLoaded).apply();
	}
	/**
	 * Returns the stored Android Pay JWT
	 *
	 * @return the JWT, or an empty string if none is stored
	 */
	public final String getAndroidPayJwt()
	{
		String jwt = preferences.getString("android_pay_jwt", "");
		return jwt != null ? jwt : "";
	}

	/**
	 * Stores the Android Pay JWT
	 */
	public final void setAndroidPayJwt(String jwt)
	{
		editor.putString("android_pay_jwt", jwt).apply();
	}

	/**
	 * Returns the stored GCM registered version
	 *
	 * @return the GCM registered version, or -1 if none is stored
	 */
	public final int getGcmRegisteredVersion()
	{
		// -1 means no version has been stored.
		return preferences.getInt("gcm_registered_version", -1);
	}

	/**
	 * Sets the GCM registered version
	 *
	 * @param version the version to store
	 */
	public final void setGcmRegisteredVersion(int version)
	{
		editor.putInt("gcm_registered_version", version).apply();
	}

	/**
	 * Returns the minimum register version
	 *
	 * @return the minimum register version, or -1 if none is stored
	 */
	@Nullable
	public final Integer getMinimumRegisterVersion()
	{
		// Unset reads as -1, the same value setMinimumRegisterVersion stores for null.
		return preferences.getInt("minimum_register_version", -1);
	}

	/**
	 * Sets the minimum register version
	 *
	 * @param version the version, or null to store -1
	 */
	public final void setMinimumRegisterVersion(@Nullable Integer version)
	{
		editor.putInt("minimum_register_version", version == null ? -1 : version).apply();
	}

	/**
	 * Returns the id of the last seen voucher
	 *
	 * @return - the id of the voucher
	 */
	public final Long getLastSeenVoucher()
	{
		// 0 when no voucher has been recorded.
		return preferences.getLong("last_seen_voucher", 0L);
	}

	/**
	 * Sets the id of the last voucher id seen and publishes it
	 */
	public final void setLastSeenVoucher(long id)
	{
		// The id is saved before it is published, so subscribers see the same value the store
		// holds.
		editor.putLong("last_seen_voucher", id).apply();
		LocalDataCache.INSTANCE.getLastSeenVoucher().onNext(id);
	}

	/**
	 * Returns the user's opt in status
	 *
	 * @return true if the user has opted in
	 */
	public final boolean getUserOptInStatus()
	{
		return preferences.getBoolean("user_opt_in_status", false);
	}

	/**
	 * Sets the user's opt in status
	 *
	 * @param status true if the user has opted in
	 */
	public final void setUserOptInStatus(boolean status)
	{
		editor.putBoolean("user_opt_in_status", status).apply();
	}

	/**
	 * @return if the user opt in status has been determined
	 */
	public final boolean isUserOptInDetermined()
	{
		return preferences.getBoolean("user_opt_in_determined", false);
	}

	/**
	 * Sets if the user opt in status as been picked
	 *
	 * @param determined true if the status has been determined
	 */
	public final void setUserOptInDetermined(boolean determined)
	{
		editor.putBoolean("user_opt_in_determined", determined).apply();
	}

	// Stored as "pin:attempts:timestamp of the first failed attempt"
	private String[] loadPin()
	{
		// The default splits into three fields: an empty PIN, 0 attempts and timestamp 0. A value
		// that does not split into exactly three, such as a PIN containing ':', reads as no PIN
		// with zero attempts.
		String pin = preferences.getString("pin_code", ":0:0");
		String[] split = TextUtils.split(pin, ":");
		if (split.length != 3)
		{
			split = new String[]{null, "0", "0"};
		}
		return split;
	}

	private void savePin(@NonNull String[] values) {
		// Joins with ':' and no truncation, e.g. {"1234","2","1700"} becomes "1234:2:1700".
		String joinedPin = ArraysKt.joinToString(values, ":", "", "", -1, "...", null);
		editor.putString("pin_code", joinedPin).apply();
	}

	/**
	 * Returns the pin code value
	 *
	 * @return the pin code
	 */
	@NonNull
	public String getPinValue()
	{
		return loadPin()[0];
	}

	/**
	 * Sets the pin code value and resets the attempts
	 */
	public void setPinValue(String pinValue)
	{
		String[] pin = loadPin();
		// A null PIN is stored as an empty field so the value still splits into three parts.
		// Setting a PIN also clears the attempt count and its start time.
		pin[0] = pinValue == null ? "" : pinValue;
		pin[1] = "0";
		pin[2] = "0";
		savePin(pin);
	}

	/**
	 * Sets the pin attempt value
	 *
	 * @param attempt the number of attempts
	 */
	public final void setPinAttempts(int attempt)
	{
		String[] pin = loadPin();
		// The time is recorded only when attempts go from 0 to above 0, so it keeps the first
		// failure. For example, 0 to 1 stamps now, and 1 to 2 keeps that stamp.
		if (Intrinsics.areEqual(pin[1], "0") && attempt > 0) {
			Calendar instance = Calendar.getInstance();
			pin[2] = String.valueOf(instance.getTimeInMillis());
		}
		// Going back to zero attempts clears the first-failure time.
		if (attempt == 0) {
			pin[2] = "0";
		}
		pin[1] = String.valueOf(attempt);
		savePin(pin);
	}

	/**
	 * Gets the current pin attempts
	 *
	 * @return the number of attempts
	 */
	public final int getPinAttempts()
	{
		// Throws NumberFormatException if the stored count is not a number.
		return Integer.parseInt(loadPin()[1]);
	}


	/**
	 * Gets this device's installation id
	 *
	 * @return the installation id
	 */
	@NonNull
	@CheckResult
	public final ByteString getInstallationId()
	{
		String installationIdString = preferences.getString("installation_id", null);
		if (!TextUtils.isEmpty(installationIdString))
		{
			ByteString installationId = ByteString.decodeBase64(installationIdString);
			// A stored id is reused only when it is non-empty and under 256 bytes; otherwise a new
			// one is generated and saved.
			if (installationId != null && installationId.size() < 256)
			{
				return installationId;
			}
		}

		return createInstallationId();
	}

	/**
	 * Emits the installation id once, on the io scheduler, and caches it
	 */
	@NonNull
	@CheckResult
	public final Observable<String> observeInstallationId()
	{
		// Each call builds a new cached Observable. Subscribers to the same returned instance
		// share one read, while a second call reads again. Failures reach onError.
		return Observable.create(new ObservableOnSubscribe<String>()
		{
			@Override
			public final void subscribe(@NonNull ObservableEmitter<String> subscriber)
			{
				try
				{
					subscriber.onNext(getInstallationId().base64());
					subscriber.onComplete();
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).cache();
	}

	/**
	 * Generates and stores a new installation id, returning it trimmed to at most 255 bytes
	 */
	@NonNull
	private ByteString createInstallationId()
	{
		ByteString installationId = AppSignature.generateId();
		// The full generated id is stored; only the returned copy is cut to 255 bytes. For
		// example, a 300-byte id returns its first 255 bytes.
		editor.putString("installation_id", installationId.base64()).apply();
		ByteString trimmedInstallationID = installationId.substring(0, (installationId.size() > 255) ? 255 : installationId.size());
		return trimmedInstallationID;
	}

	@Nullable
	@CheckResult
	private <T> T readPreference(@NonNull String key, @NonNull Class<T> classType) {
		String string = preferences.getString(key, null);

		try {
			// Missing, empty or NULL_JSON_STRING values read as null, as does any value Gson
			// cannot parse into classType.
			if (!TextUtils.isEmpty(string) && !StringsKt.equals(string, null, false) && !StringsKt.equals(string, NULL_JSON_STRING, false)) {
				return ApiClient.INSTANCE.getGson().fromJson(string, classType);
			}
		}
		catch (Exception ignored) {
		}

		return null;
	}

	/**
	 * @return the push token
	 */
	@NonNull
	public final String getPushToken()
	{
		String pushToken = preferences.getString("push_token", "");
		return pushToken != null ? pushToken : "";
	}

	/**
	 * Sets the push token
	 *
	 * @param token the push token
	 */
	public final void setPushToken(@NonNull String token) {
		editor.putString("push_token", token).apply();
	}

	/**
	 * Resets this user
	 */
	public final void clearSession()
	{
		// commit() writes synchronously, so the removals are on disk when this returns.
		// push_token, installation_id and minimum_register_version are kept across sessions.
		editor.remove("user_token")
		      .remove("user_token_expiry")
		      .remove("current_user_object")
		      .remove("current_session_object")
		      .remove("current_payments_object")
		      .remove("pin_code")
		      .remove("android_pay_jwt")
		      .remove("gcm_registered_version")
		      .remove("gcm_registration_id")
		      .remove("user_opt_in_status")
		      .remove("user_opt_in_determined")
		      .remove("last_seen_voucher")
		      .remove(CARDS_LOADED_KEY)
		      .commit();
	}

	public static final class AccountSession
	{
		private AccountSession()
		{
		}

		/**
		 * Synchronized so only one instance is created. Only the context from the first call is
		 * used; later contexts are ignored.
		 */
		public final synchronized SessionStore get(Context context)
		{
			if (instance == null)
			{
				instance = new SessionStore(context);
			}

			SessionStore sessionStore = instance;

			return sessionStore;
		}
	}

}
