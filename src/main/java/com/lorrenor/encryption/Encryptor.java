package com.lorrenor.encryption;

/**
 * Simplified encryption helper interface
 */
public interface Encryptor {

	/**
	 * Encrypt byte array using configured key
	 * @param data byte array to encrypt
	 * @return Encrypted byte array
	 * @throws EncryptionException
	 */
	public byte[] encrypt(byte[] data) throws EncryptionException;

	/**
	 * Decrypt byte array using configured key
	 * @param data byte array to decrypt
	 * @return Decrypted byte array
	 * @throws EncryptionException
	 */
	public byte[] decrypt(byte[] data) throws EncryptionException;

}
