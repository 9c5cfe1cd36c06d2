/*
 * Exercises an encrypted SharedPreferences wrapper: values written through its editor come back in
 * clear through it, while the plain file under the same name holds something else. Opening over
 * plain values converts them, and a wrapper with another key reads defaults. Key creation rejects
 * short keys.
 */
package com.lorrenor.secureprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.lorrenor.encryption.EncryptionException;
import com.lorrenor.encryption.EncryptionHelperFactory;
import com.lorrenor.encryption.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureSharedPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Encryptor encryptor(String key) throws EncryptionException {
        // The key is the string's bytes, so "0123456789abcdef" gives 16 bytes.
        return EncryptionHelperFactory.create(key.getBytes());
    }

    @Test
    public void valuesAreStoredEncryptedAndReadBackInClear() throws Exception {
        SharedPreferences secure = SecureSharedPreferences.open(context, "secure", Context.MODE_PRIVATE, encryptor("0123456789abcdef"));
        Set<String> tags = new HashSet<>(Arrays.asList("a", "b"));
        // One value of each supported type, including a long beyond int range (1L << 40) and a
        // string set, is written in a single commit.
        secure.edit().putString("token", "s3cret").putInt("count", 7).putBoolean("on", true)
                .putLong("big", 1L << 40).putFloat("ratio", 0.5f).putStringSet("tags", tags).commit();

        assertEquals("s3cret", secure.getString("token", null));
        assertEquals(7, secure.getInt("count", 0));
        assertTrue(secure.getBoolean("on", false));
        assertEquals(1L << 40, secure.getLong("big", 0));
        assertEquals(0.5f, secure.getFloat("ratio", 0), 0f);
        assertEquals(tags, secure.getStringSet("tags", null));
        // Reading the same file without the wrapper shows what is stored: neither equal to nor
        // containing the clear value.
        String raw = context.getSharedPreferences("secure", Context.MODE_PRIVATE).getString("token", null);
        assertNotEquals("s3cret", raw);
        assertFalse(raw.contains("s3cret"));
    }

    @Test
    public void plainValuesAreMigratedOnceAndStayReadable() throws Exception {
        context.getSharedPreferences("legacy", Context.MODE_PRIVATE).edit()
                .putString("email", "a@b.c").putInt("visits", 3).commit();

        // Opening the wrapper on a file that already holds plain values rewrites them.
        SharedPreferences secure = SecureSharedPreferences.open(context, "legacy", Context.MODE_PRIVATE, encryptor("0123456789abcdef"));

        assertEquals("a@b.c", secure.getString("email", null));
        assertEquals(3, secure.getInt("visits", 0));
        SharedPreferences raw = context.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        assertNotEquals("a@b.c", raw.getString("email", null));
        // After migration even the int is held as a String in the raw file.
        assertTrue(raw.getAll().get("visits") instanceof String);
    }

    @Test
    public void missingOrUndecryptableValuesReadAsTheDefault() throws Exception {
        SharedPreferences secure = SecureSharedPreferences.open(context, "keys", Context.MODE_PRIVATE, encryptor("0123456789abcdef"));
        secure.edit().putString("token", "s3cret").commit();

        // A second wrapper over the same file with a different 16-byte key cannot decrypt the
        // stored token.
        SharedPreferences otherKey = SecureSharedPreferences.wrap(
                context.getSharedPreferences("keys", Context.MODE_PRIVATE), encryptor("fedcba9876543210"), false);

        // The failed decryption yields the caller's default rather than an exception.
        assertEquals("none", otherKey.getString("token", "none"));
        assertEquals(-1, secure.getInt("absent", -1));
    }

    @Test(expected = EncryptionException.class)
    public void aKeyShorterThan16BytesIsRefused() throws Exception {
        // "short" is 5 bytes, under the 16 the test name requires, so create throws
        // EncryptionException.
        encryptor("short");
    }
}
