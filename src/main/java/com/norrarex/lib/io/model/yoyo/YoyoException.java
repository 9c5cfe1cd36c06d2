/*
 * Wraps a ResponseError and a status code in a checked exception whose message prefers the error's
 * own text.
 */
package com.norrarex.lib.io.model.yoyo;

import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class YoyoException extends Exception {
   private final ResponseError error;
   private final int statusCode;

   public final ResponseError getError() {
      return this.error;
   }

   // Default-arguments constructor: bit 2 defaults the message to null, bit 4 the status code to -1
   public YoyoException(ResponseError error, String message, int statusCode, int defaultsMask, DefaultConstructorMarker marker) {
      this(error, (defaultsMask & 2) != 0 ? (String)null : message, (defaultsMask & 4) != 0 ? -1 : statusCode);
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public YoyoException(ResponseError error, String message, int statusCode) {
      // The error's message wins whenever both the error and its message are non-null. For an
      // error message "Timeout" and a message "Retry", getMessage() returns "Timeout"; with a null
      // error it returns the message.
      super(error != null && error.getMessage() != null ? error.getMessage() : message);
      this.error = error;
      this.statusCode = statusCode;
   }
}
