/*
 * Self-check contract; the helper's isInvalid just negates isValid.
 */
package com.norrarex.lib.app.model;

public interface Validatable {

	boolean isValid();

	final class ValidatableHelper {
		public static boolean isInvalid(Validatable validatable) {
			return !validatable.isValid();
		}
	}
}
