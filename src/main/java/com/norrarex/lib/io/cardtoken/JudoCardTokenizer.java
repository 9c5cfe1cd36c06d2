/*
 * Builds a Judo save-card request from card details and the cached user, sends it through the Judo
 * API service, and yields the stored card's token as a Single<String>. JudoSaveCardRequestSource
 * assembles the SaveCardRequest when the Single is subscribed. JudoSaveCardFunction then builds a
 * Judo client from the property manager's id, token and secret and calls saveCard on the io
 * scheduler. JudoReceiptTokenExtractor takes the token from the receipt's card details. The same
 * property manager supplies both the request's Judo id and the client's credentials.
 */
package com.norrarex.lib.io.cardtoken;

import com.judopay.Judo;
import com.judopay.model.Address;
import com.judopay.model.CardToken;
import com.judopay.model.Receipt;
import com.judopay.model.SaveCardRequest;
import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.LocalDataCache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class JudoCardTokenizer {
   public static final JudoCardTokenizer INSTANCE = new JudoCardTokenizer();

   private JudoCardTokenizer() {
   }

   // Default-argument bridge: bit 16 of the mask selects the default property manager
   public static Single getCardToken$default(JudoCardTokenizer tokenizer, String cardNumber, String expiry, String cvv, String postCode, PropertiesConfig propertyManager, int mask, Object marker) {
      // Mask 16 is binary 10000, the fifth value after the tokenizer, which is the property
      // manager; that value then falls back to DefaultEnvironment.instance.
      if ((mask & 16) != 0) {
         propertyManager = DefaultEnvironment.instance;
      }

      return tokenizer.getCardToken(cardNumber, expiry, cvv, postCode, propertyManager);
   }

   public final Single<String> getCardToken(String cardNumber, String expiry, String cvv, String postCode, PropertiesConfig propertyManager) {
      // subscribeOn is applied only inside JudoSaveCardFunction, so building the request,
      // including the cache read, runs on the subscribing thread, and only saveCard moves to the
      // io scheduler.
      Single tokenSingle = this.createSaveCardRequest(cardNumber, expiry, cvv, postCode, propertyManager).flatMap(new JudoCardTokenizer.JudoSaveCardFunction(propertyManager)).map(JudoCardTokenizer.JudoReceiptTokenExtractor.INSTANCE);
      return tokenSingle;
   }

   private final Single<SaveCardRequest> createSaveCardRequest(String cardNumber, String expiry, String cvv, String postCode, PropertiesConfig propertyManager) {
      // The source's constructor takes postCode and propertyManager first, in a different order
      // from this method's parameters; the two orders must be kept in step when either changes.
      Single requestSingle = Single.create(new JudoCardTokenizer.JudoSaveCardRequestSource(postCode, propertyManager, cardNumber, expiry, cvv));
      return requestSingle;
   }

   static final class JudoReceiptTokenExtractor<T, R> implements Function<T, R> {
      public static final JudoCardTokenizer.JudoReceiptTokenExtractor INSTANCE = new JudoCardTokenizer.JudoReceiptTokenExtractor();

      @Override
      public Object apply(Object value) {
         return extractToken((Receipt) value);
      }

      public final String extractToken(Receipt receipt) {
         // getCardDetails is used without a null check. A receipt without card details makes the
         // map throw a NullPointerException, which RxJava delivers to the subscriber as onError.
         CardToken cardDetails = receipt.getCardDetails();
         String token = cardDetails.getToken();
         return token;
      }
   }

   static final class JudoSaveCardFunction<T, R> implements Function {
      final PropertiesConfig propertyManager;

      @Override
      public Object apply(Object value) {
         return saveCard2((SaveCardRequest) value);
      }

      public final Single<Receipt> saveCard2(SaveCardRequest request) {
         // A new Judo client is built for every save. The environment literals differ, so areEqual
         // is false, the XOR gives true, and setEnvironment receives 0. getApiService needs the
         // Android context held by SessionManager.
         Single receiptSingle = (new Judo.Builder()).setJudoId(this.propertyManager.getJudoId()).setApiToken(this.propertyManager.getJudoToken()).setApiSecret(this.propertyManager.getJudoSecret()).setEnvironment(Intrinsics.areEqual("production", "sandbox") ^ true ? 0 : 1).build().getApiService(SessionManager.INSTANCE.getContext()).saveCard(request).subscribeOn(Schedulers.io());
         return receiptSingle;
      }

      JudoSaveCardFunction(PropertiesConfig propertyManager) {
         this.propertyManager = propertyManager;
      }
   }

   static final class JudoSaveCardRequestSource implements SingleOnSubscribe<SaveCardRequest> {
      final String cardNumber;
      final String cvv;
      final String expiry;
      final String postCode;
      final PropertiesConfig propertyManager;

      @Override
      public final void subscribe(SingleEmitter<SaveCardRequest> subscriber) {
         User user = LocalDataCache.INSTANCE.getUserSubject().getValue();
         // The user supplies the email and the consumer reference. When the cache holds no user,
         // the Single fails with "No user found" before any network call.
         if (user == null) {
            subscriber.onError(new RuntimeException("No user found"));
         } else {
            Address address = (new Address.Builder()).setPostCode(this.postCode).build();
            // The consumer reference is the literal prefix followed by the user id, for example id
            // 42 gives "user2_42". The card address carries only the post code.
            SaveCardRequest request = (new SaveCardRequest.Builder()).setJudoId(this.propertyManager.getJudoId()).setCardNumber(this.cardNumber).setExpiryDate(this.expiry).setCv2(this.cvv).setCardAddress(address).setEmailAddress(user.getEmail()).setConsumerReference("user2_" + user.getId()).build();
            subscriber.onSuccess(request);
         }
      }

      JudoSaveCardRequestSource(String postCode, PropertiesConfig propertyManager, String cardNumber, String expiry, String cvv) {
         this.postCode = postCode;
         this.propertyManager = propertyManager;
         this.cardNumber = cardNumber;
         this.expiry = expiry;
         this.cvv = cvv;
      }
   }
}
