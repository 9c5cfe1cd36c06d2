/*
 * Header item whose two flags decide which section title HeaderBinder shows; both flags are fixed
 * at construction.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;

public final class HeaderDataHolder extends DiscoverItem {
   private final boolean retailers;
   private final boolean recent;

   public final boolean isRetailers() {
      return this.retailers;
   }

   public final boolean isRecent() {
      return this.recent;
   }

   @Override
   public void bind(@NotNull DiscoverBinder binder) {
      binder.bindHeader(this);
   }

   /**
    * Arguments come in the order retailers, then recent, so HeaderDataHolder(false, true) is a
    * recents header.
    */
   public HeaderDataHolder(boolean retailers, boolean recent) {
      super(ViewType.HEADER);
      this.retailers = retailers;
      this.recent = recent;
   }
}
