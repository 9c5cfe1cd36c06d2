package com.norrarex.norrarex.emailcheck;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.minidns.hla.c;

// Emits whether a DNS lookup for the given name succeeds.
final class EmailDomainSubscriber implements ObservableOnSubscribe<Boolean> {
  final String email;

  @Override
  public final void subscribe(ObservableEmitter<Boolean> subscriber) {
    // The lookup runs inside subscribe, so it blocks whatever thread subscribes.
    try {
      c lookupResult = org.minidns.hla.a_2.a.a(this.email, org.minidns.g.a_2.class);
      // A null lookup result emits false rather than an error; only exceptions reach onError.
      subscriber.onNext(Boolean.valueOf(lookupResult != null && lookupResult.a()));
      subscriber.onComplete();
    } catch (Exception exception) {
      subscriber.onError(exception);
    } 
  }
  
  EmailDomainSubscriber(String email) {
    this.email = email;
  }
}
