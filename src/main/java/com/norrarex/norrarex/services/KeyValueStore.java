/*
 * Declares typed get and put operations on a string-keyed store. It also offers helpers that
 * increment an integer, add or remove single elements of a string set, remove a key, and reset the
 * location prompt.
 */
package com.norrarex.norrarex.services;

import java.util.Set;

public interface KeyValueStore {
    void putInt(String str, int i);

    int getInt(String str, int defValue);

    void putLong(String key, long value);

    long getLong(String key, long defValue);

    void putString(String key, String value);

    void incrementInt(String str, int defValue);

    void addToStringSet(String str, String str2);

    void putBoolean(String key, boolean value);

    String getString(String key);

    void removeFromStringSet(String str, String str2);

    Set<String> getStringSet(String str);

    boolean getBoolean(String key);

    void remove(String key);

    void resetLocationPrompt();
}
