package com.lorrenor.encryption.keys;

public final class Preconditions {

	/**
	 * Ensures that an object reference passed as a parameter to the calling method is not null.
	 *
	 * @param reference an object reference
	 * @return the non-null reference that was validated
	 * @throws NullPointerException if {@code reference} is null
	 */
	public static <T> T checkNotNull(final T reference, final String message) {
		if (reference == null && message != null) {
			throw new NullPointerException(message);
		} else if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	private Preconditions() {
	}

}
