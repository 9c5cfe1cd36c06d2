/*
 * Marks a type that can report whether it has been verified.
 */
package com.norrarex.norrarex.utils;

public interface Verifiable {
	boolean isVerified();
}
