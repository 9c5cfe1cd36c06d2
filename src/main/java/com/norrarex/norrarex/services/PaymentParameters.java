/*
 * A string-to-string map pre-filled with the two gateway parameters GooglePayClient sends. Each
 * Map method taking Object is overridden to act only when the argument is a String, routing it to
 * a String overload that calls HashMap; any other argument gets the empty answer (null, false or
 * the given default) without touching the map.
 */
package com.norrarex.norrarex.services;

import com.norrarex.norrarex.app.AppSecrets;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Gateway parameters of the Google Pay tokenization specification
public final class PaymentParameters extends HashMap<String, String> {
    PaymentParameters() {
        put("protocolVersion", "ECv2");
        // The key is read from AppSecrets when the map is built, so an instance keeps the key
        // current at GooglePayClient's construction.
        put("publicKey", AppSecrets.companion.getGooglePayPublicKey());
    }

    public String getOrDefault(String key, String defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    public String get(String key) {
        return super.get(key);
    }

    public Collection<String> getValues() {
        return super.values();
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            // The cast selects the String overload, which calls super; calling containsKey(obj)
            // without the cast would resolve back to this method and recurse.
            return containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof String) {
            return containsValue((String) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public String remove(String key) {
        return super.remove(key);
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        // entrySet, keySet and values return HashMap's own backed views, so removing through them
        // removes from this map.
        return getEntries();
    }

    @Override
    public final String get(Object obj) {
        if (obj instanceof String) {
            return get((String) obj);
        }
        return null;
    }

    @Override
    public final String getOrDefault(Object obj, String defaultValue) {
        if (obj instanceof String) {
            return getOrDefault((String) obj, defaultValue);
        }
        // A non-String key returns the caller's default even though the map holds only String
        // keys, matching what a lookup miss would give.
        return defaultValue;
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final String remove(Object obj) {
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both key and value must be Strings; for example remove("publicKey", 5) returns false and
        // leaves the entry in place.
        if ((obj instanceof String) && (obj2 instanceof String)) {
            return remove((String) obj, (String) obj2);
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<String> values() {
        return getValues();
    }
}
