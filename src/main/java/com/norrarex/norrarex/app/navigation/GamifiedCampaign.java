/*
 * A destination that carries one non-null link and is compared by value. Two campaigns are equal
 * when their links are equal, and they hash alike because the hash is the link's own.
 */
package com.norrarex.norrarex.app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GamifiedCampaign extends Destination {
   private final String link;

   public final String getLink() {
      return this.link;
   }

   public GamifiedCampaign(String link) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(link, "link");
      this.link = link;
   }

   public boolean equals(Object other) {
      // Identity short-circuits to true; any other type, including null, gives false.
      return this != other? (other instanceof GamifiedCampaign? Intrinsics.areEqual(this.link, ((GamifiedCampaign)other).link):false):true;
   }

   public int hashCode() {
      String link = this.link;
      int hash;
      if(link != null) {
         hash = link.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      return "GamifiedCampaign(link=" + this.link + ")";
   }
}
