/*
 * Chooses one of five fixed encoded strings for each of two key slots by comparing AppSecrets enum
 * names with the literals "production" and "release", and falls back to an empty string when no
 * index matches. PublicKeyInitializer decodes the result of getPrimaryKey and
 * PrivateKeyInitializer decodes the result of getSecondaryKey, and AppSecrets caches each decoded
 * value in a lazy holder. Both methods use the same branch logic, so they land on the same index
 * for a given set of enum names.
 */
package com.norrarex.norrarex.app;

import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyProvider {
   // Picks the encoded key that matches the configured API environment and build type.
   public String getPrimaryKey() {
      // The SANDBOX constant is read here, so with its name "sandbox" the production test below
      // fails and control takes the else branch.
      String environmentName = AppSecrets.ApiEnvironment.SANDBOX.getApiName();
      byte keyIndex;
      if(Intrinsics.areEqual("production", environmentName)) {
         if(Intrinsics.areEqual("release", AppSecrets.BuildType.DEBUG.getBuildName())) {
            keyIndex = 0;
         } else {
            keyIndex = 4;
         }
      } else {
         // Index 5 is the fallback: it reaches the default case and yields an empty string.
         keyIndex = 5;
         // With the enum names shown, PRODUCTION gives "production", then DEBUG gives "debug",
         // BETA "beta" and RELEASE "release", so only the third build test matches and keyIndex
         // becomes 3.
         if(Intrinsics.areEqual("production", AppSecrets.ApiEnvironment.PRODUCTION.getApiName())) {
            if(Intrinsics.areEqual("release", AppSecrets.BuildType.DEBUG.getBuildName())) {
               keyIndex = 1;
            } else if(Intrinsics.areEqual("release", AppSecrets.BuildType.BETA.getBuildName())) {
               keyIndex = 2;
            } else if(Intrinsics.areEqual("release", AppSecrets.BuildType.RELEASE.getBuildName())) {
               keyIndex = 3;
            } else {
               keyIndex = 5;
            }
         }
      }

      String key;
      // Indices 0 to 4 each map to one encoded string, and any other index returns an empty
      // string, which the initializer passes straight to the decoder.
      switch(keyIndex) {
      case 0:
         key = "OTsOQBxkZ0I9QFREH086LRhYcBZgAHcye2RTKw8DOzg=";
         break;
      case 1:
         key = "LBduYh5SXEo3RVlbL356AChkXgENRmMgfwNzEk8MJQg=";
         break;
      case 2:
         key = "Gh5vVx9bYWJDcEp3LUEIIioBWQN8XGgfcmYJA0IJICM=";
         break;
      case 3:
         key = "YjhfBxtjBHoXAWkJDE54NX0DBk1aTmEcBHFpMEwlYHg=";
         break;
      case 4:
         key = "JQMOAjVRT1MeW2cCKFceBQIORiNXYVFCcFh/A15+EX8=";
         break;
      default:
         key = "";
      }

      return key;
   }

   // Picks the encoded key that matches the configured API environment and build type.
   public String getSecondaryKey() {
      // This repeats the selection in getPrimaryKey step for step, and only the string table below
      // differs. Editing a branch in one method without the other makes the two key slots resolve
      // to different indices.
      String environmentName = AppSecrets.ApiEnvironment.SANDBOX.getApiName();
      byte keyIndex;
      if(Intrinsics.areEqual("production", environmentName)) {
         if(Intrinsics.areEqual("release", AppSecrets.BuildType.DEBUG.getBuildName())) {
            keyIndex = 0;
         } else {
            keyIndex = 4;
         }
      } else {
         keyIndex = 5;
         if(Intrinsics.areEqual("production", AppSecrets.ApiEnvironment.PRODUCTION.getApiName())) {
            if(Intrinsics.areEqual("release", AppSecrets.BuildType.DEBUG.getBuildName())) {
               keyIndex = 1;
            } else if(Intrinsics.areEqual("release", AppSecrets.BuildType.BETA.getBuildName())) {
               keyIndex = 2;
            } else if(Intrinsics.areEqual("release", AppSecrets.BuildType.RELEASE.getBuildName())) {
               keyIndex = 3;
            } else {
               keyIndex = 5;
            }
         }
      }

      String key;
      // The index rules match getPrimaryKey: 0 to 4 select a string and anything else returns an
      // empty string.
      switch(keyIndex) {
      case 0:
         key = "JyVSfDR8cX8XZElkF04CFStMcQ5hWVMPAQZkdH8vHz0=";
         break;
      case 1:
         key = "YwpTYw1QT1k+Y0F0HnAFFz9uZBtfAGMUWV1pPmw9MXw=";
         break;
      case 2:
         key = "H3xZXB5xTkVJZFp9EksFDipXdSBEcHwrfmh8ElB2GAs=";
         break;
      case 3:
         key = "Bi1SRBBSRmELdWdnMQ8hNhdvXz5+el8WA1N2PE05JyI=";
         break;
      case 4:
         key = "JStsZB5ifQI8dF9/d246BRYCcE9XWkhCRV5+C3MjGCw=";
         break;
      default:
         key = "";
      }

      return key;
   }
}
