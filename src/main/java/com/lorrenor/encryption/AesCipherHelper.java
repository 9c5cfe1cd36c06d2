/*
 * Encrypts and decrypts byte arrays with AES using one key held in the instance, built through a
 * named JCE provider or the platform default. The constructor trims the key to an AES size, and
 * encrypt and decrypt both route through getCipher. When the provider rejects the key, getCipher
 * shortens the stored key one AES size at a time and retries, so the key can shrink for all later
 * calls.
 */
package com.lorrenor.encryption;

import android.text.TextUtils;

import com.lorrenor.encryption.keys.KeyFormatter;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherHelper implements Encryptor {

	/**
	 * Always 16, 24 or 32 bytes after formatForEncryption; getCipher may replace it with a shorter
	 * one.
	 */
	protected byte[] key;
	/**
	 * Key length in bits, kept in step with key; getCipher's fallback reads it to choose the next
	 * size.
	 */
	protected int keySize;
	protected String provider = "BC";

	public AesCipherHelper(byte[] key, String provider) throws EncryptionException {
		// Throws for keys under 16 bytes and keeps only the first 16, 24 or 32 bytes; for example
		// a 20-byte key becomes 16 bytes and keySize 128.
		this.key = KeyFormatter.formatForEncryption(key);
		this.keySize = (this.key.length * 8);

		if (provider != null) {
			this.provider = provider;
		}
	}

	@Override
	public byte[] encrypt(byte[] data) throws EncryptionException {
		byte[] encrypted = null;
		// Null input yields null instead of an exception; decrypt behaves the same way.
		if (data != null) {
			encrypted = encryptWithKey(key, data);
		}
		return encrypted;
	}

	@Override
	public byte[] decrypt(byte[] data) throws EncryptionException {
		byte[] decrypted = null;
		if (data != null) {
			decrypted = decryptWithKey(key, data);
		}
		return decrypted;
	}

	protected byte[] encryptWithKey(byte[] key, byte[] data) throws EncryptionException {
		byte[] encrypted;
		try {
			Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key);
			encrypted = cipher.doFinal(data);
		} catch (IllegalBlockSizeException e) {
			throw new EncryptionException(e);
		} catch (BadPaddingException e) {
			throw new EncryptionException(e);
		}
		return encrypted;
	}

	protected byte[] decryptWithKey(byte[] key, byte[] data) throws EncryptionException {
		byte[] decrypted = null;
		try {
			Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key);
			decrypted = cipher.doFinal(data);
		} catch (IllegalBlockSizeException e) {
			throw new EncryptionException(e);
		} catch (BadPaddingException e) {
			throw new EncryptionException(e);
		}
		return decrypted;
	}

	protected Cipher getCipher(int mode, byte[] key) throws EncryptionException {
		Cipher cipher;

		try {
			String provider = getProvider();
			String algorithm = getAlgorithm();
			SecretKeySpec secretKeySpec = createKeySpec(key);
			// A null or empty provider falls back to Cipher.getInstance without a provider name.
			if (TextUtils.isEmpty(provider)) {
				cipher = Cipher.getInstance(algorithm);
			} else {
				cipher = Cipher.getInstance(algorithm, provider);
			}
			cipher.init(mode, secretKeySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new EncryptionException(e);
		} catch (NoSuchProviderException e) {
			throw new EncryptionException(e);
		} catch (NoSuchPaddingException e) {
			throw new EncryptionException(e);
		} catch (InvalidKeyException e) {
			// Worked case: a 32-byte key (256) rejected by the provider is cut to 24 bytes,
			// keySize 192, and retried; if rejected again it becomes 16 bytes, 128; a third
			// rejection throws.
			switch (keySize) {
				case 256:
					this.key = KeyFormatter.formatForDecryption(key);
					this.keySize = 192;
					cipher = getCipher(mode, this.key);
					break;
				case 192:
					this.key = KeyFormatter.formatForDecryption(key);
					this.keySize = 128;
					cipher = getCipher(mode, this.key);
					break;
				default:
					throw new EncryptionException(e);
			}
		}
		return cipher;
	}

	protected SecretKeySpec createKeySpec(byte[] key) {
		String algorithm = getAlgorithm();
		SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
		return secretKeySpec;
	}

	protected String getProvider() {
		return this.provider;
	}

	protected String getAlgorithm() {
		return "AES";
	}

}
