package com.lorrenor.encryption;

/**
 * Thrown when a key cannot be used or a value cannot be encrypted or decrypted.
 */
public class EncryptionException extends Exception {

	public EncryptionException(String message) {
		super(message);
	}

	public EncryptionException(Throwable cause) {
		super(cause);
	}

	public EncryptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
