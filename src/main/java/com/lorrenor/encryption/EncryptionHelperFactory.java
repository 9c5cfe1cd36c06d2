package com.lorrenor.encryption;

import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Creates an instance of {@link Encryptor} depending on what is available
 *
 */
public class EncryptionHelperFactory {

	/**
	 * Instantiate the implementation of {@link Encryptor} for the given key
	 * @param key Byte array for use with encryption provider
	 * @return {@link Encryptor}
	 * @throws EncryptionException
	 */
	public static Encryptor create(byte[] key) throws EncryptionException {
		String provider = null;
		if (isBouncyCastleAvailable()) {
			Security.insertProviderAt(new BouncyCastleProvider(), 1);
			provider = "SC";
		}
		Encryptor encryptionHelper = null;
		try {
			encryptionHelper = new AesCipherHelper(key, provider);
		} catch (Exception e) {
			throw new EncryptionException("Could not initialise any EncryptionHelpers", e);
		}
		return encryptionHelper;
	}

	/**
	 * Check for availability of BouncyCastle and deal depending on what is available
	 * @return boolean indicating if BouncyCastle is available.
	 */
	private static boolean isBouncyCastleAvailable() {
		boolean bouncyCastleFound;
		try {
			Class.forName("org.spongycastle.jce.provider.BouncyCastleProvider");
			bouncyCastleFound = true;
		} catch (ClassNotFoundException e) {
			bouncyCastleFound = false;
		}
		return bouncyCastleFound;
	}

	private EncryptionHelperFactory() {
	}
}
