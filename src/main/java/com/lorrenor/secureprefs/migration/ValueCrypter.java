package com.lorrenor.secureprefs.migration;

import android.content.SharedPreferences;
import android.util.Base64;

import com.lorrenor.encryption.EncryptionException;
import com.lorrenor.encryption.Encryptor;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns each value into a Base64 string of its encrypted text form, and reads such a string back
 * into the type asked for. A value that is missing, not a string or cannot be decrypted reads as
 * the default.
 */
public class ValueCrypter {
	private final Encryptor encryptor;

	public ValueCrypter(Encryptor encryptor) {
		this.encryptor = encryptor;
	}

	public String encrypt(Object value) {
		if (value == null) {
			return null;
		}
		String text = value instanceof Set ? new JSONArray((Set<?>) value).toString() : String.valueOf(value);
		try {
			return Base64.encodeToString(encryptor.encrypt(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (EncryptionException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T get(SharedPreferences preferences, String key, T defValue, Class<T> type) {
		Object stored = preferences.getAll().get(key);
		if (!(stored instanceof String)) {
			return defValue;
		}
		try {
			String text = new String(encryptor.decrypt(Base64.decode((String) stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
			if (type == String.class) {
				return (T) text;
			} else if (type == Integer.class) {
				return (T) Integer.valueOf(text);
			} else if (type == Long.class) {
				return (T) Long.valueOf(text);
			} else if (type == Float.class) {
				return (T) Float.valueOf(text);
			} else if (type == Boolean.class) {
				return (T) Boolean.valueOf(text);
			}
			JSONArray array = new JSONArray(text);
			Set<String> values = new HashSet<>();
			for (int i = 0; i < array.length(); i++) {
				values.add(array.getString(i));
			}
			return (T) values;
		} catch (EncryptionException | IllegalArgumentException | JSONException e) {
			return defValue;
		}
	}
}
