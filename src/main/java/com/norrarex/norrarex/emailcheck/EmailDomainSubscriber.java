/*
 * The DNS query runs synchronously on whatever thread subscribes, so it blocks that thread unless
 * a scheduler moves the work.
 */
package com.norrarex.norrarex.emailcheck;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.minidns.hla.ResolverResult;

// Emits whether a DNS lookup for the given name succeeds.
final class EmailDomainSubscriber implements ObservableOnSubscribe<Boolean> {
  final String email;

  @Override
  public final void subscribe(ObservableEmitter<Boolean> subscriber) {
    try {
      // The whole string is queried for MX records as given, and a null result counts as false.
      ResolverResult lookupResult = org.minidns.hla.ResolverApi.INSTANCE.resolve(this.email, org.minidns.record.MX.class);
      subscriber.onNext(Boolean.valueOf(lookupResult != null && lookupResult.wasSuccessful()));
      subscriber.onComplete();
    } catch (Exception exception) {
      // Any failure of the lookup goes to onError rather than being emitted as false.
      subscriber.onError(exception);
    } 
  }
  
  EmailDomainSubscriber(String email) {
    this.email = email;
  }
}
