package com.lorrenor.encryption.keys;

import com.lorrenor.encryption.EncryptionException;

import java.util.Arrays;

/**
 * Key format pre-processing
 *
 */
public class KeyFormatter {

	/**
	 * Format key to meet requirements for encryption
	 * @param key Byte array
	 * @return Byte array of valid length for use in encryption
	 * @throws EncryptionException
	 */
	public static byte[] formatForEncryption(byte[] key) throws EncryptionException {
		Preconditions.checkNotNull(key, "Key must not be null");
		int keyLength = key.length * 8;

		if (keyLength < 128) {
			throw new EncryptionException("Key is too short, make sure its 16 Bytes or Larger");
		}
		if (keyLength < 192) {
			return Arrays.copyOf(key, 16); // 128 bits
		} else if (keyLength < 256) {
			return Arrays.copyOf(key, 24); // 192 bits
		} else {
			return Arrays.copyOf(key, 32); // 256 bits
		}
	}

	/**
	 * Format key to meet requirements for decryption
	 * @param key Byte array
	 * @return Byte array of valid length for use in decryption
	 * @throws EncryptionException
	 */
	public static byte[] formatForDecryption(byte[] key) throws EncryptionException {
		Preconditions.checkNotNull(key, "Key must not be null");
		int keyLength = key.length * 8;

		if (keyLength < 128) {
			throw new EncryptionException("Key is too short, make sure its 16 Bytes or Larger");
		}
		switch (keyLength) {
			case (128):
				return key; // 128 bits - already formatted
			case (192):
				return Arrays.copyOf(key, 16); // 128 bits
			case (256):
				return Arrays.copyOf(key, 24); // 192 bits
			default:
				return formatForEncryption(key);
		}
	}

	private KeyFormatter() {
	}
}
