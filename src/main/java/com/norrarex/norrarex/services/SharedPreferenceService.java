/*
 * Implements KeyValueStore by passing each call to the shared SharedPreferenceHelper instance
 * together with the injected context. Getters pass the key, then the context, then the default.
 * Setters pass the key, then the value, then the context. incrementInt and resetLocationPrompt are
 * built from other methods of this class.
 */
package com.norrarex.norrarex.services;

import android.content.Context;

import com.norrarex.norrarex.helpers.SharedPreferenceHelper;

import java.util.Set;

import javax.inject.Inject;

public final class SharedPreferenceService implements KeyValueStore {
	private final Context context;

	@Inject
	public SharedPreferenceService(Context context) {
		this.context = context;
	}

	@Override
	public void putLong(String str, long j) {
		SharedPreferenceHelper.INSTANCE.putLong(str, j, this.context);
	}

	@Override
	public long getLong(String str, long j) {
		return SharedPreferenceHelper.INSTANCE.getLong(str, this.context, j);
	}

	@Override
	public void putString(String str, String str2) {
		SharedPreferenceHelper.INSTANCE.putString(str, str2, this.context);
	}

	@Override
	public String getString(String str) {
		return SharedPreferenceHelper.INSTANCE.getString(str, this.context);
	}

	@Override
	public Set<String> getStringSet(String str) {
		return SharedPreferenceHelper.INSTANCE.getStringSet(str, this.context);
	}

	@Override
	public void putInt(String str, int i) {
		SharedPreferenceHelper.INSTANCE.putInt(str, i, this.context);
	}

	@Override
	public int getInt(String str, int i) {
		return SharedPreferenceHelper.INSTANCE.getInt(str, this.context, i);
	}

	@Override
	public void incrementInt(String str, int i) {
		// Reads the current value, using the given default when the key is absent, and stores that
		// value plus one. With no stored value and a default of 4, it stores 5. The read and the
		// write are two separate calls.
		putInt(str, getInt(str, i) + 1);
	}

	@Override
	public void putBoolean(String str, boolean z) {
		SharedPreferenceHelper.INSTANCE.putBoolean(str, z, this.context);
	}

	@Override
	public boolean getBoolean(String str) {
		return SharedPreferenceHelper.INSTANCE.getBoolean(str, this.context);
	}

	@Override
	public void addToStringSet(String str, String str2) {
		SharedPreferenceHelper.INSTANCE.addToStringSet(str, str2, this.context);
	}

	@Override
	public void removeFromStringSet(String str, String str2) {
		SharedPreferenceHelper.INSTANCE.removeFromStringSet(str, str2, this.context);
	}

	@Override
	public void remove(String str) {
		SharedPreferenceHelper.INSTANCE.remove(str, this.context);
	}

	@Override
	public void resetLocationPrompt() {
		// Deletes the stored location prompt key, so the key no longer exists.
		remove("location_prompt_shown");
	}
}
