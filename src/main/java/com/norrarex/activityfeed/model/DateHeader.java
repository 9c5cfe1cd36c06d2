/*
 * Value object holding one creation date, which may be null. Its equality and hash depend only on
 * that date.
 */
package com.norrarex.activityfeed.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeader {
   private final Date createdAt;

   public final Date getCreatedAt() {
      return this.createdAt;
   }

   public DateHeader(Date createdAt) {
      this.createdAt = createdAt;
   }

   @Override
   public String toString() {
      return "DateHeader(createdAt=" + this.createdAt + ")";
   }

   @Override
   public int hashCode() {
      Date createdAt = this.createdAt;
      // A null date hashes to 0, which is consistent with equals treating two null dates as equal.
      return createdAt != null ? createdAt.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance returns true without comparing dates.
      if (this != other) {
         if (other instanceof DateHeader) {
            DateHeader header = (DateHeader)other;
            if (Intrinsics.areEqual(this.createdAt, header.createdAt)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
