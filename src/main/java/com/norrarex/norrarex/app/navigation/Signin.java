/*
 * Sign-in destination that carries an optional unauthorised flag and an optional home extra, both
 * nullable, with value equality over the two fields.
 */
package com.norrarex.norrarex.app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Signin extends Destination {
   private final String homeExtra;
   private final Boolean unauthorised;

   /**
    * Mask bit 1 replaces unauthorised with null and bit 2 replaces homeExtra with null before
    * delegating; the marker is ignored.
    */
   public Signin(Boolean unauthorised, String homeExtra, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (Boolean)null : unauthorised, (mask & 2) != 0 ? (String)null : homeExtra);
   }

   public final Boolean getUnauthorised() {
      return this.unauthorised;
   }

   public Signin(Boolean unauthorised, String homeExtra) {
      super((DefaultConstructorMarker)null);
      this.unauthorised = unauthorised;
      this.homeExtra = homeExtra;
   }

   public Signin() {
      // Mask 3 sets both bits, so the no-argument form yields Signin(null, null).
      this((Boolean)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof Signin) {
            Signin signin = (Signin)other;
            // Both fields must match, and null equals only null.
            if(Intrinsics.areEqual(this.unauthorised, signin.unauthorised) && Intrinsics.areEqual(this.homeExtra, signin.homeExtra)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      Boolean unauthorised = this.unauthorised;
      int homeExtraHash = 0;
      int unauthorisedHash;
      if(unauthorised != null) {
         unauthorisedHash = unauthorised.hashCode();
      } else {
         unauthorisedHash = 0;
      }

      String homeExtra = this.homeExtra;
      if(homeExtra != null) {
         homeExtraHash = homeExtra.hashCode();
      }

      // Combines the two hashes with a multiplier of 31, with null hashing to 0. Signin(null,
      // null) gives 0, while Signin(true, null) gives 1231 * 31 = 38161, since Boolean.TRUE hashes
      // to 1231.
      return unauthorisedHash * 31 + homeExtraHash;
   }

   public String toString() {
      return "Signin(unauthorised=" + this.unauthorised + ", homeExtra=" + this.homeExtra + ")";
   }
}
