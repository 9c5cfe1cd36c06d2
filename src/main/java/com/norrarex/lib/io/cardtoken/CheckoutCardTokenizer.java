/*
 * Turns raw card details into a Checkout card token string, wrapped in an RxJava Single that does
 * nothing until it is subscribed. On subscribe, CardTokenSource reads the current user from
 * LocalDataCache and uses the user's name as cardholder. It then emits the raw Response from
 * CheckoutKit.createCardToken. CardTokenResponseMapper turns an error-flagged Response into a
 * failed Single and otherwise passes the model on, and CardTokenExtractor reduces that model to
 * the token string.
 */
package com.norrarex.lib.io.cardtoken;

import com.checkout.CheckoutKit;
import com.checkout.exceptions.CardException;
import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import com.checkout.models.CardTokenResponse;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.LocalDataCache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCardTokenizer {
   public static final CheckoutCardTokenizer INSTANCE = new CheckoutCardTokenizer();

   private CheckoutCardTokenizer() {
   }

   // Default-argument bridge: bit 16 of the mask selects the default property manager
   public static Single getCardToken2$default(CheckoutCardTokenizer tokenizer, String cardNumber, String expMonth, String expYear, String cvv, PropertiesConfig propertyManager, int mask, Object marker) {
      // Mask 16 is binary 10000, the fifth value after the tokenizer, so it makes the property
      // manager fall back to DefaultEnvironment.instance; without that bit the passed value is
      // used as it is.
      if ((mask & 16) != 0) {
         propertyManager = DefaultEnvironment.instance;
      }

      return tokenizer.getCardToken2(cardNumber, expMonth, expYear, cvv, propertyManager);
   }

   public final Single<String> getCardToken2(String cardNumber, String expMonth, String expYear, String cvv, PropertiesConfig propertyManager) {
      // subscribeOn moves CardTokenSource.subscribe, which makes the blocking createCardToken
      // request, onto the io scheduler. The mapper and extractor then run on that same thread,
      // since no observeOn follows.
      Single tokenSingle = this.createCardTokenResponse(cardNumber, expMonth, expYear, cvv, propertyManager).subscribeOn(Schedulers.io()).map(CardTokenExtractor.INSTANCE);
      return tokenSingle;
   }

   private final Single<CardTokenResponse> createCardTokenResponse(String cardNumber, String expMonth, String expYear, String cvv, PropertiesConfig propertyManager) {
      // flatMap rather than map lets an error-flagged Response become a failed Single, so a
      // subscriber gets onError instead of a model.
      Single responseSingle = Single.create(new CardTokenSource(cardNumber, expMonth, expYear, cvv, propertyManager)).flatMap(CardTokenResponseMapper.INSTANCE);
      return responseSingle;
   }

   static final class CardTokenExtractor<T, R> implements Function<T, R> {
      public static final CardTokenExtractor INSTANCE = new CardTokenExtractor();

      @Override
      public Object apply(Object value) {
         return extractCardToken((CardTokenResponse) value);
      }

      public final String extractCardToken(CardTokenResponse response) {
         return response.getCardToken();
      }
   }

   static final class CardTokenResponseMapper<T, R> implements Function {
      public static final CardTokenResponseMapper INSTANCE = new CardTokenResponseMapper();

      @Override
      public Object apply(Object value) {
         return toCardTokenSingle((Response) value);
      }

      public final Single<CardTokenResponse> toCardTokenSingle(Response<CardTokenResponse> response) {
         Single result;
         // Any response with hasError fails with a RuntimeException that has no message, and the
         // Response itself is not attached to it.
         if (response.hasError) {
            result = Single.error(new RuntimeException());
         } else {
            result = Single.just(response.model);
         }

         return result;
      }
   }

   static final class CardTokenSource implements SingleOnSubscribe<Response<CardTokenResponse>> {
      final String cardNumber;
      final String cvv;
      final String expMonth;
      final String expYear;
      final PropertiesConfig propertyManager;

      @Override
      public final void subscribe(SingleEmitter<Response<CardTokenResponse>> subscriber) throws CardException, CheckoutException, IOException {
         // The user is read when the Single is subscribed, not when it is built. A missing user
         // and a user whose name is null both end in the "No user found" error, and no request is
         // sent.
         User user = LocalDataCache.INSTANCE.getUserSubject().getValue();
         String name;
         if (user != null) {
            name = user.getName();
         } else {
            name = null;
         }

         if (name == null) {
            subscriber.onError(new RuntimeException("No user found"));
         } else {
            Card card = new Card(this.cardNumber, name, this.expMonth, this.expYear, this.cvv);
            // The two string literals differ, so areEqual returns false and the XOR with true
            // gives true, which selects LIVE; the key comes from the property manager captured at
            // construction.
            CheckoutKit checkoutKit = CheckoutKit.getInstance(this.propertyManager.getCheckoutKey(), Intrinsics.areEqual("production", "sandbox") ^ true ? CheckoutKit.Environment.LIVE : CheckoutKit.Environment.SANDBOX);
            // createCardToken is declared to throw CardException, CheckoutException and
            // IOException. Single.create catches anything thrown from subscribe and delivers it to
            // the subscriber as onError.
            subscriber.onSuccess(checkoutKit.createCardToken(card));
         }
      }

      CardTokenSource(String cardNumber, String expMonth, String expYear, String cvv, PropertiesConfig propertyManager) {
         this.cardNumber = cardNumber;
         this.expMonth = expMonth;
         this.expYear = expYear;
         this.cvv = cvv;
         this.propertyManager = propertyManager;
      }
   }
}
