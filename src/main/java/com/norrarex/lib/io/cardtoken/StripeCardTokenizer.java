/*
 * Creates a Stripe card token id from a card number, expiry month and year, and CVV, returned as a
 * Single<String>. One Stripe client is built without arguments on first use, held in a static
 * Lazy, and shared across calls; the key from getStripeKey is passed with each call instead.
 * createCardToken only wraps the synchronous token call in Single.fromCallable. The network
 * request therefore happens on the io scheduler when the Single is subscribed, and the resulting
 * Token is reduced to its id.
 */
package com.norrarex.lib.io.cardtoken;

import com.stripe.android.Stripe;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.exception.CardException;
import com.stripe.android.exception.InvalidRequestException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StripeCardTokenizer {
   // Property metadata for the lazily created Stripe client
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StripeCardTokenizer.class), "mStripe", "getMStripe()Lcom/stripe/android/Stripe;"))};
   public static final StripeCardTokenizer INSTANCE = new StripeCardTokenizer();
   /**
    * The default lazy mode is synchronized, so the client is constructed once even under
    * concurrent first use.
    */
   private static final Lazy stripeLazy = LazyKt.lazy(StripeCardTokenizer.StripeFactory.INSTANCE);

   private StripeCardTokenizer() {
   }

   // Default-argument bridge: bit 16 of the mask selects the default property manager
   public static Single createCardToken$default(StripeCardTokenizer tokenizer, String cardNumber, int expMonth, int expYear, String cvv, PropertiesConfig propertyManager, int mask, Object marker) throws APIConnectionException, APIException, AuthenticationException, CardException, InvalidRequestException {
      // Mask 16 is binary 10000, the fifth value after the tokenizer, which is the property
      // manager; it then takes DefaultEnvironment.instance.
      if ((mask & 16) != 0) {
         propertyManager = DefaultEnvironment.instance;
      }

      return tokenizer.createCardToken(cardNumber, expMonth, expYear, cvv, propertyManager);
   }

   private final Stripe getMStripe() {
      Lazy lazy = stripeLazy;
      KProperty property = $$delegatedProperties[0];
      return (Stripe)lazy.getValue();
   }

   public final Single<String> createCardToken(String cardNumber, int expMonth, int expYear, String cvv, PropertiesConfig propertyManager) throws APIConnectionException, APIException, AuthenticationException, CardException, InvalidRequestException {
      // Month and year are boxed to Integer for the Card constructor and are not range-checked
      // here.
      final Card card = new Card(cardNumber, Integer.valueOf(expMonth), Integer.valueOf(expYear), cvv);
      // Kept in final locals so the anonymous Callable can capture them. getStripeKey is read only
      // when the Single is subscribed, not when this method runs.
      final PropertiesConfig config = propertyManager;
      // createTokenSynchronous runs when the Single is subscribed, on the io scheduler. Its
      // exceptions are emitted by the Single.
      Single tokenSingle = Single.fromCallable(new Callable<Token>() {
         @Override
         public Token call() throws Exception {
            return StripeCardTokenizer.this.getMStripe().createTokenSynchronous(card, config.getStripeKey());
         }
      }).subscribeOn(Schedulers.io()).map(StripeCardTokenizer.StripeTokenIdExtractor.INSTANCE);
      return tokenSingle;
   }

   static final class StripeFactory extends Lambda implements Function0 {
      public static final StripeCardTokenizer.StripeFactory INSTANCE = new StripeCardTokenizer.StripeFactory();

      StripeFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return createStripe();
      }

      public final Stripe createStripe() {
         // The client is built without a key, so every token call passes the key explicitly.
         return new Stripe();
      }
   }

   static final class StripeTokenIdExtractor<T, R> implements Function<T, R> {
      public static final StripeCardTokenizer.StripeTokenIdExtractor INSTANCE = new StripeCardTokenizer.StripeTokenIdExtractor();

      @Override
      public Object apply(Object value) {
         return extractId((Token) value);
      }

      public final String extractId(Token token) {
         // Only the token id is kept; the rest of the Token is dropped.
         return token.getId();
      }
   }
}
