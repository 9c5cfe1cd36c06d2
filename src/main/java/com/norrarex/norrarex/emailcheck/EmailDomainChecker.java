/*
 * Wraps EmailDomainSubscriber in a cold Observable: nothing resolves until subscription, and each
 * subscriber triggers its own lookup.
 */
package com.norrarex.norrarex.emailcheck;

import io.reactivex.Observable;

public final class EmailDomainChecker implements EmailDomainCheckSource {
  @Override
  public Observable<Boolean> checkEmailDomain(String email) {
    Observable<Boolean> observable = Observable.create(new EmailDomainSubscriber(email));
    return observable;
  }
}
