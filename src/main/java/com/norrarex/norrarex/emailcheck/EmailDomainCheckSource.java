/*
 * Declares a check that emits a Boolean for an email string.
 */
package com.norrarex.norrarex.emailcheck;

import io.reactivex.Observable;

public interface EmailDomainCheckSource {
  Observable<Boolean> checkEmailDomain(String email);
}
