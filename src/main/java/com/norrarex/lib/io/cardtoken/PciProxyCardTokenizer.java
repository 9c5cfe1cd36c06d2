/*
 * Exchanges a card number and CVV for aliases in one request to AliasGatewayApi, and maps the
 * reply to a PciToken. The service is built through RetrofitProvider the first time it is needed
 * and is then kept in a static Lazy shared by every caller. tokenizeCard sends two alias entries,
 * one holding only the number and one holding only the CVV, with the merchant id from the property
 * manager. The conversion of the response is left to getCardTokens.
 */
package com.norrarex.lib.io.cardtoken;

import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.io.model.yoyo.PciProxyAliasServiceResponseExtKt;
import com.norrarex.lib.io.model.yoyo.body.BodyAlias;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasRequest;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceBody;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceRequest;
import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;
import com.norrarex.lib.io.model.yoyo.response.PciToken;
import com.norrarex.lib.io.webservice.AliasGatewayApi;
import com.norrarex.lib.io.webservice.RetrofitProvider;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PciProxyCardTokenizer {
   // Property metadata for the lazily created service
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PciProxyCardTokenizer.class), "mService", "getMService()Lcom/norrarex/lib/io/webservice/PciProxyService;"))};
   public static final PciProxyCardTokenizer INSTANCE = new PciProxyCardTokenizer();
   /**
    * LazyKt.lazy without a mode argument is synchronized, so concurrent first calls still create
    * the service once.
    */
   private static final Lazy serviceLazy = LazyKt.lazy(PciProxyCardTokenizer.PciProxyServiceFactory.INSTANCE);

   private PciProxyCardTokenizer() {
   }

   // Default-argument bridge: bit 4 of the mask selects the default property manager
   public static Single tokenizeCard$default(PciProxyCardTokenizer tokenizer, String cardNumber, String cvv, PropertiesConfig propertyManager, int mask, Object marker) {
      // Mask 4 is binary 100, the third value after the tokenizer, so it swaps in
      // DefaultEnvironment.instance for the property manager.
      if ((mask & 4) != 0) {
         propertyManager = DefaultEnvironment.instance;
      }

      return tokenizer.tokenizeCard(cardNumber, cvv, propertyManager);
   }

   private final AliasGatewayApi getService() {
      Lazy lazy = serviceLazy;
      KProperty property = $$delegatedProperties[0];
      // The first call runs PciProxyServiceFactory; every later call returns that same service
      // instance.
      return (AliasGatewayApi)lazy.getValue();
   }

   public final Single<PciToken> tokenizeCard(String cardNumber, String cvv, PropertiesConfig propertyManager) {
      // Each entry fills one of the two request slots and leaves the other null, so the number and
      // the CVV travel as separate aliases, number first in the list.
      BodyAlias cardAlias = new BodyAlias(new BodyAliasRequest(cardNumber, null));
      BodyAlias cvvAlias = new BodyAlias(new BodyAliasRequest(null, cvv));
      BodyAlias[] aliases = new BodyAlias[]{cardAlias, cvvAlias};
      BodyAliasServiceBody body = new BodyAliasServiceBody(CollectionsKt.listOf(aliases), propertyManager.getPciProxyMerchantId());
      BodyAliasServiceRequest request = new BodyAliasServiceRequest(body);
      // No scheduler is applied here, so the thread this request runs on is left to the service
      // and the caller.
      Single tokenSingle = this.getService().postAlias(request).map(PciProxyCardTokenizer.PciTokenExtractor.INSTANCE);
      return tokenSingle;
   }

   static final class PciProxyServiceFactory extends Lambda implements Function0 {
      public static final PciProxyCardTokenizer.PciProxyServiceFactory INSTANCE = new PciProxyCardTokenizer.PciProxyServiceFactory();

      PciProxyServiceFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return createService();
      }

      public final AliasGatewayApi createService() {
         return RetrofitProvider.createService(AliasGatewayApi.class);
      }
   }

   static final class PciTokenExtractor<T, R> implements Function<T, R> {
      public static final PciProxyCardTokenizer.PciTokenExtractor INSTANCE = new PciProxyCardTokenizer.PciTokenExtractor();

      @Override
      public Object apply(Object value) {
         return extractCardTokens((AliasServiceResponse) value);
      }

      public final PciToken extractCardTokens(AliasServiceResponse response) {
         // Turning the alias response into a PciToken is done entirely by getCardTokens.
         return PciProxyAliasServiceResponseExtKt.getCardTokens(response);
      }
   }
}
