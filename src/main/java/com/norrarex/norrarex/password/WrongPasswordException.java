/*
 * Signals mismatched password entries so the error handler can single them out.
 */
package com.norrarex.norrarex.password;

public final class WrongPasswordException extends Throwable {
}
