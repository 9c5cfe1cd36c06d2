/*
 * Decides whether stored preferences still need encrypting and, if so, copies every entry from a
 * plain SharedPreferences into a secure one. The version marker is read through the secure side,
 * so an absent marker reads as -1. Migrate then copies all entries and writes the marker, both in
 * one commit. Once the marker holds 1, later checks find nothing to do.
 */
package com.lorrenor.secureprefs.migration;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.lorrenor.encryption.keys.Preconditions;
import com.lorrenor.secureprefs.SecureSharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Handles SharedPreference migration within Secure_Shared_Preferences_Library. Preferences are
 * copied according to their stored version.
 */
public class PreferenceMigrator {

	private final SharedPreferences plainPreferences;
	private final SecureSharedPreferences securePreferences;

	/**
	 * Creates a new PreferenceMigrator with the given plain and secure
	 * SharedPreferences.
	 * 
	 * @param plain
	 *            the plain, non-secure SharedPreferences to copy the values
	 *            from.
	 * @param secure
	 *            the secure SharedPreferences to copy the values to.
	 */
	public PreferenceMigrator(SharedPreferences plain, SecureSharedPreferences secure) {
		this.plainPreferences = Preconditions.checkNotNull(plain, "SharedPreferences may not be null");
		this.securePreferences = Preconditions.checkNotNull(secure, "SecureSharedPreferences may not be null");
	}

	/**
	 * Only an absent marker triggers migration. A marker holding any other value returns false,
	 * even one that migrateFromVersion would still copy for.
	 */
	public boolean needsMigration() {
		// -1 means no version has been stored yet
		return readStoredVersion(securePreferences) == -1;
	}

	public void migrate() {
		int storedVersion = readStoredVersion(securePreferences);
		// The target is fixed at 1, and copyPreferences stores that value as the new marker.
		migrateFromVersion(this.plainPreferences, this.securePreferences, storedVersion, 1);
	}

	protected void migrateFromVersion(SharedPreferences plain, SharedPreferences secure, int storedVersion, int targetVersion) {
		// version 1 needs no migration
		if (storedVersion != 1) {
			copyPreferences(plain, secure, targetVersion);
		}
	}

	@SuppressLint("NewApi")
	public static void copyPreferences(SharedPreferences from, SharedPreferences to, int targetVersion)  {
		// All writes are staged on one editor and committed together, so copied entries and the
		// marker land in a single commit. If that commit fails, the marker stays absent and the
		// next check asks for migration again.
		SharedPreferences.Editor secureEditor = to.edit();

		Map<String, ?> entries = from.getAll();
		// A null map is treated as empty: nothing is copied, but the marker is still written.
		Set<String> keySet = entries != null ? entries.keySet() : null;

		if (keySet != null)  {
			for (String key : keySet) {
				Object rawvalue = entries.get(key);
				if (rawvalue == null) {
					secureEditor.remove(key);
					continue;
				}

				// Each value goes through the matching typed put, which the secure editor
				// encrypts. For example, an Integer 5 under "count" becomes putInt and is stored
				// as an encrypted string under "count". Values of any other type are skipped.
				if (rawvalue instanceof String) {
					secureEditor.putString(key, (String) rawvalue);
				} else if (rawvalue instanceof Integer) {
					secureEditor.putInt(key, (Integer) rawvalue);
				} else if (rawvalue instanceof Long) {
					secureEditor.putLong(key, (Long) rawvalue);
				} else if (rawvalue instanceof Float) {
					secureEditor.putFloat(key, (Float) rawvalue);
				} else if (rawvalue instanceof Boolean) {
					secureEditor.putBoolean(key, (Boolean) rawvalue);
				} else if (rawvalue instanceof Set<?>) {
					Set<String> value = (Set<String>) rawvalue;
					secureEditor.putStringSet(key, value);
				}
			}
		}
		// Written after the loop, so it overrides any marker value copied over from the source.
		secureEditor.putInt("com.lorrenor.SecureSharedPreferences_version", targetVersion);
		secureEditor.commit();
	}

	public static int readStoredVersion(SharedPreferences securePreferences)  {
		securePreferences = Preconditions.checkNotNull(securePreferences, "SharedPreferences must not be null");
		return securePreferences.getInt("com.lorrenor.SecureSharedPreferences_version", -1);
	}
}
