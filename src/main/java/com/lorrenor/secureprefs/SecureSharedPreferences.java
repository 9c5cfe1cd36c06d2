/*
 * Presents an existing SharedPreferences through the same interface, encrypting writes and
 * decrypting reads. Writes go through SecureEditor, which stores each value as an encrypted string
 * in the delegate. Typed getters pass the delegate, key, default and wanted class to
 * ValueCrypter.get. Key checks, getAll and change listeners go straight to the delegate. Instances
 * come from open or wrap, which can also convert existing plain values in that same store on first
 * use.
 */
package com.lorrenor.secureprefs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.lorrenor.encryption.Encryptor;
import com.lorrenor.encryption.keys.Preconditions;
import com.lorrenor.secureprefs.migration.PreferenceMigrator;
import com.lorrenor.secureprefs.migration.ValueCrypter;

import java.util.Map;
import java.util.Set;

public class SecureSharedPreferences implements SharedPreferences {
	public static SharedPreferences open(Context context, String filename, int mode, Encryptor encryptor)
    {
        return wrap(context.getSharedPreferences(filename, mode), encryptor, true);
    }
    
   /**
    * Being static synchronized, this serializes the migration check and copy across all callers in
    * the process.
    */
   public static synchronized SharedPreferences wrap(SharedPreferences delegate, Encryptor encryptor, boolean migrate)
   {
       delegate = Preconditions.checkNotNull(delegate, "SharedPreferences must not be null");
       encryptor = Preconditions.checkNotNull(encryptor, "EncryptionHelper must not be null"); 

       SecureSharedPreferences secureSharedPreferences = new SecureSharedPreferences(delegate, encryptor);

       if (migrate)
       {
           // The migrator reads raw values from the delegate and writes them back through a
           // wrapper over that same delegate. Each existing plain entry is therefore replaced in
           // place by its encrypted form, and the version marker is added.
           PreferenceMigrator preferenceMigrator = new PreferenceMigrator(delegate, secureSharedPreferences);
           if (preferenceMigrator.needsMigration()) 
           {
               preferenceMigrator.migrate();
           }
       }

       return secureSharedPreferences;
   }

    private final SharedPreferences delegate;
    private final ValueCrypter encryptor;

    /**
     * Code outside this package and its subclasses must obtain instances through open or wrap.
     */
    protected SecureSharedPreferences(SharedPreferences delegate, Encryptor encrypter) //封装SharedPreferences 对数据操作进行加密
    {
        this.delegate = delegate;
        // One ValueCrypter is built here and shared by every editor from newEditor and by all
        // typed getters.
        this.encryptor = new ValueCrypter(encrypter);
    }

    @Override
    public boolean contains(String key) //是否存在key
    {
        return delegate.contains(key);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public Editor edit() 
    {
        return newEditor();    
    }

    @SuppressLint("CommitPrefEdits")
    public SecureEditor newEditor() 
    {
        // Each call takes a fresh delegate editor, so changes staged through separate edit() calls
        // stay apart until each is committed or applied.
        return new SecureEditor(encryptor, delegate.edit());
    }

    @Override
    public Map<String, ?> getAll() //获取所有对象
    {
        // Values come back exactly as stored, without decryption, so entries written by
        // SecureEditor appear as their encrypted strings.
        return delegate.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) //获取布尔类型值
    {
        return encryptor.get(delegate, key, defValue, Boolean.class).booleanValue();
    }

    @Override
    public float getFloat(String key, float defValue) //获取浮点数值
    {
        return encryptor.get(delegate, key, defValue, Float.class).floatValue();
    }

    @Override
    public int getInt(String key, int defValue) //获取Integer类型值
    {
        return encryptor.get(delegate, key, defValue, Integer.class).intValue();
    }

    @Override
    public long getLong(String key, long defValue) //获取Long类型
    {
        return encryptor.get(delegate, key, defValue, Long.class).longValue();
    }

    @Override
    public String getString(String key, String defValue)  //获取字符串类型
    {
        return encryptor.get(delegate, key, defValue, String.class);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> defValues) //获取字符串集合
    {
        return encryptor.get(delegate, key, defValues, Set.class);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) 
    {
        // The listener is attached to the delegate, so the preferences object its callbacks
        // receive is the delegate, not this wrapper.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) 
    {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
