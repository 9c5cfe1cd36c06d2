/*
 * Immutable value that pairs a bottom navigation with a retailer space, and either may be null. It
 * follows Kotlin data-class conventions: copy builds a new instance, copy$default fills any
 * unspecified arguments from the receiver, and equals and hashCode compare both fields by value,
 * with null equal to null.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.nav.BottomNav;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavCache
{
  private final BottomNav navigation;
  private final RetailerSpace retailer;

  public final BottomNav getNavigation()
  {
    return this.navigation;
  }

  public final RetailerSpace getRetailer()
  {
    return this.retailer;
  }

  public BottomNavCache(BottomNav navigation, RetailerSpace retailer)
  {
    this.navigation = navigation;
    this.retailer = retailer;
  }

  /**
   * Leaves both fields null, so this instance equals any other cache whose two fields are null.
   */
  public BottomNavCache()
  {
    this(null, null);
  }

  /**
   * Kotlin default arguments: bit 1 of mask leaves navigation null, bit 2 leaves retailer null.
   */
  public BottomNavCache(BottomNav navigation, RetailerSpace retailer, int mask, DefaultConstructorMarker marker)
  {
    this((mask & 1) != 0 ? null : navigation, (mask & 2) != 0 ? null : retailer);
  }

  /**
   * Kotlin default arguments of copy: bit 1 of mask keeps the receiver's navigation, bit 2 its
   * retailer.
   */
  public static BottomNavCache copy$default(BottomNavCache cache, BottomNav navigation, RetailerSpace retailer, int mask, Object marker)
  {
    if ((mask & 1) != 0)
      navigation = cache.navigation;
    if ((mask & 2) != 0)
      retailer = cache.retailer;
    // Example: mask 2 with a new navigation keeps the receiver's retailer and replaces only the
    // navigation.
    return cache.copy(navigation, retailer);
  }

  public final BottomNavCache copy(BottomNav navigation, RetailerSpace retailer)
  {
    return new BottomNavCache(navigation, retailer);
  }

  public String toString()
  {
    return "BottomNavCache(navigation=" + this.navigation + ", retailer=" + this.retailer + ")";
  }

  public int hashCode()
  {
    BottomNav bottomNav = this.navigation;
    // A null field hashes as 0. Both null gives 0, and only a navigation with hash h gives 31*h.
    int i = (bottomNav != null ? bottomNav.hashCode() : 0) * 31;
    RetailerSpace retailerSpace = this.retailer;
    return i + (retailerSpace != null ? retailerSpace.hashCode() : 0);
  }

  public boolean equals(Object object)
  {
    // The same instance returns true at once. Otherwise only another BottomNavCache whose two
    // fields both compare equal, nulls included, matches.
    if (this != object)
    {
      if ((object instanceof BottomNavCache))
      {
        BottomNavCache bottomNavCache = (BottomNavCache)object;
        if (Intrinsics.areEqual(this.navigation, bottomNavCache.navigation) && Intrinsics.areEqual(this.retailer, bottomNavCache.retailer))
          return true;
      }
      return false;
    }
    return true;
  }
}
