/*
 * Wraps a SharedPreferences.Editor so that every typed put is passed through ValueCrypter.encrypt
 * and written to the delegate with putString. Whatever the original type, the underlying file
 * therefore holds string values under the caller's keys. The standard Editor methods forward to
 * the putEncrypted* methods. Remove, clear, commit and apply pass straight to the delegate, which
 * keeps staged changes until commit or apply runs.
 */
package com.lorrenor.secureprefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lorrenor.secureprefs.migration.ValueCrypter;

import java.util.Set;

public class SecureEditor implements SharedPreferences.Editor {
    private ValueCrypter encryptor;
    private  Editor delegate;

    public SecureEditor(ValueCrypter encryptor, Editor editor) 
    {
        this.encryptor = encryptor;
        this.delegate = editor;
    }

    public SecureEditor putEncryptedString(String key, String value) 
    {
        // The same pattern recurs below: whatever the original type, the encrypted result is
        // written with putString, so the delegate's typed getters cannot read it back. The
        // wrapping preferences decrypt through ValueCrypter.get instead.
        delegate.putString(key, encryptor.encrypt(value));
        return this;
    }

    public SecureEditor putEncryptedStringSet(String key, Set<String> values) 
    {
        delegate.putString(key, encryptor.encrypt(values));
        return this;
    }

    public SecureEditor putEncryptedInt(String key, int value) 
    {
        delegate.putString(key, encryptor.encrypt(value));
        return this;
    }

    public SecureEditor putEncryptedLong(String key, long value) 
    {
        delegate.putString(key, encryptor.encrypt(value));
        return this;
    }

    public SecureEditor putEncryptedFloat(String key, float value) 
    {
        delegate.putString(key, encryptor.encrypt(value));
        return this;
    }

    public SecureEditor putEncryptedBoolean(String key, boolean value) 
    {
        delegate.putString(key, encryptor.encrypt(value));
        return this;
    }

    public SecureEditor removeEntry(String key) 
    {
        delegate.remove(key);
        return this;
    }

    public SecureEditor clearAll() 
    {
        delegate.clear();
        return this;
    }

    @Override
    public Editor clear() 
    {
        // Returns this wrapper rather than the delegate's editor, so puts chained after clear()
        // are still encrypted.
        return clearAll();
    }

    @Override
    public boolean commit() 
    {
        // Nothing reaches storage until commit or apply runs. Commit reports the delegate's
        // success flag, while apply returns without reporting a result.
        return delegate.commit();
    }

    @Override
    public void apply() 
    {
        delegate.apply();
    }

    @Override
    public Editor putBoolean(String key, boolean value) 
    {
        // Each standard put forwards to its encrypted counterpart, so code written against a plain
        // Editor stores encrypted values without change.
        return putEncryptedBoolean(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) 
    {
        return putEncryptedFloat(key, value);
    }

    @Override
    public Editor putInt(String key, int value) 
    {
        return putEncryptedInt(key, value);
    }

    @Override
    public Editor putLong(String key, long value) 
    {
        return putEncryptedLong(key, value);
    }

    @Override
    public Editor putString(String key, String value) 
    {
        return putEncryptedString(key, value);
    }

	@Override
    public Editor putStringSet(String key, Set set) 
    {
        // The raw Set goes through an unchecked conversion to Set<String> on its way to
        // putEncryptedStringSet.
        return putEncryptedStringSet(key, set);
    }

    @Override
    public Editor remove(String key) 
    {
        return removeEntry(key);
    }
}
