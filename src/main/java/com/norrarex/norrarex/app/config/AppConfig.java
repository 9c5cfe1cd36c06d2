/*
 * Holds the app's keys and tokens as read from AppSecrets and exposes them through the
 * EnvironmentConfig interface and through static getters. The four static tokens are read once,
 * when the class is initialized. The companion's getters return those same static fields, so
 * callers on either path see one value. The two instance values are read again for each new
 * AppConfig.
 */
package com.norrarex.norrarex.app.config;

import com.norrarex.lib.app.environment.EnvironmentConfig;
import com.norrarex.norrarex.app.AppSecrets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConfig implements EnvironmentConfig {
   /**
    * Single companion instance. The marker constructor lets it be built here while its no-argument
    * constructor stays private.
    */
   public static final AppConfig.Companion companion = new AppConfig.Companion((DefaultConstructorMarker)null);
   private static final String primaryToken = AppSecrets.companion.getGlobalMixpanelToken();
   private static final String quaternaryToken = AppSecrets.companion.getGoogleMapsKey();
   private static final String secondaryToken = AppSecrets.companion.getDorteviaApiKey();
   private static final String tertiaryToken = AppSecrets.companion.getProjectMixpanelToken();
   /**
    * Read per instance at construction, unlike the static tokens above.
    */
   private final String instanceSecret = AppSecrets.companion.getPrivateKey();
   private final String instanceToken = AppSecrets.companion.getPublicKey();

   public static final String getPrimaryToken() {
      return primaryToken;
   }

   public static final String getQuaternaryToken() {
      return quaternaryToken;
   }

   public static final String getSecondaryToken() {
      return secondaryToken;
   }

   public static final String getTertiaryToken() {
      return tertiaryToken;
   }

   public String getEnvironment() {
      return this.instanceToken;
   }

   public String getEnvironmentHost() {
      return this.instanceSecret;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final String getPrimaryToken() {
         return AppConfig.primaryToken;
      }

      public final String getQuaternaryToken() {
         return AppConfig.quaternaryToken;
      }

      public final String getSecondaryToken() {
         return AppConfig.secondaryToken;
      }

      public final String getTertiaryToken() {
         return AppConfig.tertiaryToken;
      }
   }
}
