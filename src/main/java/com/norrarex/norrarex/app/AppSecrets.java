/*
 * Holds eight lazily computed string values and exposes them through Companion getters. Each value
 * is backed by a singleton Function0 initializer that decodes an encoded string. Each getter
 * fetches its holder through a static accessor and calls getValue, which runs the initializer on
 * first access and returns the stored result afterwards. The holders use
 * LazyThreadSafetyMode.PUBLICATION, so concurrent first reads may each run the initializer, but
 * every caller sees the first value stored. ApiEnvironment and BuildType supply the name strings
 * that ApiKeyProvider compares when it chooses the inputs for the public and private keys.
 */
package com.norrarex.norrarex.app;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppSecrets {
   /**
    * This is the single Companion instance, created with a null marker through the synthetic
    * constructor. The getters read it as the owner of each delegated property.
    */
   public static final AppSecrets.Companion companion = new AppSecrets.Companion((DefaultConstructorMarker)null);
   /**
    * The holders are created during class initialization, but nothing is decoded until a getter
    * calls getValue.
    */
   private static final Lazy firebaseSenderIdHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FirebaseSenderIdInitializer.INSTANCE);
   private static final Lazy globalMixpanelTokenHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GlobalMixpanelTokenInitializer.INSTANCE);
   private static final Lazy googleMapsKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GoogleMapsKeyInitializer.INSTANCE);
   private static final Lazy google_payKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GooglePayKeyInitializer.INSTANCE);
   /**
    * The private and public key holders reach ApiKeyProvider through their initializers, so their
    * values depend on the environment and build-name checks there.
    */
   private static final Lazy privateKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PrivateKeyInitializer.INSTANCE);
   private static final Lazy projectMixpanelTokenHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProjectMixpanelTokenInitializer.INSTANCE);
   private static final Lazy publicKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PublicKeyInitializer.INSTANCE);
   private static final Lazy dorteviaKeyHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DorteviaKeyInitializer.INSTANCE);

   /**
    * These static accessors let Companion reach the private holders. Each accessor returns the
    * same Lazy instance on every call, so the cached value is shared.
    */
   public static final Lazy getFirebaseSenderIdLazy() {
      return firebaseSenderIdHolder;
   }

   public static final Lazy getGlobalMixpanelTokenLazy() {
      return globalMixpanelTokenHolder;
   }

   public static final Lazy getGoogleMapsKeyLazy() {
      return googleMapsKeyHolder;
   }

   public static final Lazy getGooglePayKeyLazy() {
      return google_payKeyHolder;
   }

   public static final Lazy getPrivateKeyLazy() {
      return privateKeyHolder;
   }

   public static final Lazy getProjectMixpanelTokenLazy() {
      return projectMixpanelTokenHolder;
   }

   public static final Lazy getPublicKeyLazy() {
      return publicKeyHolder;
   }

   public static final Lazy getDorteviaKeyLazy() {
      return dorteviaKeyHolder;
   }

   /**
    * ApiKeyProvider compares these names with the literal "production", so editing them changes
    * which key index it picks.
    */
   public static enum ApiEnvironment {
      SANDBOX("sandbox"),
      PRODUCTION("production");

      private final String apiName;

      private ApiEnvironment(String apiName) {
         this.apiName = apiName;
      }

      public final String getApiName() {
         return this.apiName;
      }
   }

   /**
    * ApiKeyProvider compares these names with the literal "release", and with the names shown only
    * RELEASE matches.
    */
   public static enum BuildType {
      DEBUG("debug"),
      BETA("beta"),
      RELEASE("release");

      private final String buildName;

      private BuildType(String buildName) {
         this.buildName = buildName;
      }

      public final String getBuildName() {
         return this.buildName;
      }
   }

   public static final class Companion {
      /**
       * This array holds KProperty references for the eight delegated values, filled once when the
       * class initializes. Each getter reads it by a fixed index.
       */
      static final KProperty[] delegatedProperties;

      static {
         // Array order fixes the indices read by the getters below. 0 is global Mixpanel, 1
         // Firebase, 2 Google Pay, 3 Dortevia, 4 Maps, 5 project Mixpanel, 6 public key and 7
         // private key. Reordering entries means updating every index.
         KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "GLOBAL_MIXPANEL_API_TOKEN", "getGLOBAL_MIXPANEL_API_TOKEN()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "FIREBASE_SENDER_ID", "getFIREBASE_SENDER_ID()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "GOOGLE_PAY_PUBLIC_KEY", "getGOOGLE_PAY_PUBLIC_KEY()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "DORTEVIA_API_KEY", "getDORTEVIA_API_KEY()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "GOOGLE_MAPS_KEY", "getGOOGLE_MAPS_KEY()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "PROJECT_MIXPANEL_API_TOKEN", "getPROJECT_MIXPANEL_API_TOKEN()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "PUBLICKEY", "getPUBLICKEY()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppSecrets.Companion.class), "PRIVATEKEY", "getPRIVATEKEY()Ljava/lang/String;"))};
         delegatedProperties = properties;
      }

      private Companion() {
      }

      /**
       * The companion field passes a null marker here, and the call delegates to the private
       * constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * This getter reads index 1 and returns the holder's value cast to String. The first call
       * runs FirebaseSenderIdInitializer.
       */
      public final String getFirebaseSenderId() {
         Lazy holder = AppSecrets.getFirebaseSenderIdLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[1];
         return (String)holder.getValue();
      }

      /**
       * Index 0 is read here. This value decodes from the same input as getProjectMixpanelToken,
       * so the two tokens come out equal.
       */
      public final String getGlobalMixpanelToken() {
         Lazy holder = AppSecrets.getGlobalMixpanelTokenLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[0];
         return (String)holder.getValue();
      }

      /**
       * Index 4 is read here, and the first call runs GoogleMapsKeyInitializer.
       */
      public final String getGoogleMapsKey() {
         Lazy holder = AppSecrets.getGoogleMapsKeyLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[4];
         return (String)holder.getValue();
      }

      /**
       * Index 2 is read here, and the value comes from GooglePayKeyInitializer.
       */
      public final String getGooglePayPublicKey() {
         Lazy holder = AppSecrets.getGooglePayKeyLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[2];
         return (String)holder.getValue();
      }

      /**
       * Index 7 is read here. The first call runs ApiKeyProvider.getSecondaryKey and decodes the
       * string it selects.
       */
      public final String getPrivateKey() {
         Lazy holder = AppSecrets.getPrivateKeyLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[7];
         return (String)holder.getValue();
      }

      /**
       * Index 5 is read here. This value decodes from the same input as getGlobalMixpanelToken.
       */
      public final String getProjectMixpanelToken() {
         Lazy holder = AppSecrets.getProjectMixpanelTokenLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[5];
         return (String)holder.getValue();
      }

      /**
       * Index 6 is read here. The first call runs ApiKeyProvider.getPrimaryKey and decodes the
       * string it selects.
       */
      public final String getPublicKey() {
         Lazy holder = AppSecrets.getPublicKeyLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[6];
         return (String)holder.getValue();
      }

      /**
       * Index 3 is read here, and the holder's initializer decodes one fixed string.
       */
      public final String getDorteviaApiKey() {
         Lazy holder = AppSecrets.getDorteviaKeyLazy();
         AppSecrets.Companion owner = AppSecrets.companion;
         KProperty property = delegatedProperties[3];
         return (String)holder.getValue();
      }
   }
}
