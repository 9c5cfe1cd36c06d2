/*
 * Holds two int tables indexed by ScreenType.ordinal(), so that a switch over ScreenType can
 * branch on a small case number. Both arrays are sized to ScreenType.values().length, which gives
 * every constant a slot. The static block fills only the constants that a switch names. Every
 * other slot keeps Java's default 0, and no case uses 0. The first table serves a switch with
 * twenty cases and the second a separate switch with six. Because the same constant gets different
 * numbers in each, the two tables must not be mixed.
 */
package com.norrarex.norrarex.ui.activities;

// Ordinal lookup tables for switches over ScreenType.
public final class ActivityTypeSwitchMap {
  /**
   * Case numbers for the larger switch: for example, PROMOCODE's ordinal slot holds 6, so a switch
   * reading this table runs its sixth case for PROMOCODE.
   */
  public static final int[] $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType = new int[ScreenType.values().length];
  /**
   * Case numbers for the smaller switch; the field is left unassigned here and is created inside
   * the static block, which Java allows for a static final field assigned exactly once there.
   */
  public static final int[] $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$;

  static {
    // Numbers run from 1 to 20 in listing order, and each must be distinct because the switch maps
    // each number straight to one branch.
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR.ordinal()] = 1;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.RETAILER_VOUCHERS_ALLIGATOR.ordinal()] = 2;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.RETAILER_OFFERS_ALLIGATOR.ordinal()] = 3;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.RETAILER_BANNER_ALLIGATOR.ordinal()] = 4;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.RETAILER_REWARDS_ALLIGATOR.ordinal()] = 5;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.PROMOCODE.ordinal()] = 6;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.LINK_CARD.ordinal()] = 7;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.LINK_CARD_HORIZONTAL.ordinal()] = 8;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.ACCOUNT_INFO.ordinal()] = 9;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.CHANGE_EMAIL.ordinal()] = 10;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.CHANGE_PASSWORD.ordinal()] = 11;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.MANAGE_ACCOUNT.ordinal()] = 12;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.PAYMENT_DETAILS.ordinal()] = 13;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.YOYO_FRIENDS_SETTINGS.ordinal()] = 14;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.SELECT_CARD.ordinal()] = 15;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.CARD_DETAIL.ordinal()] = 16;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.USER_PREFERENCES.ordinal()] = 17;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.USER_FEEDBACK_ADDITIONAL.ordinal()] = 18;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.STUDENT_VERIFICATION.ordinal()] = 19;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType[ScreenType.PRIVACY.ordinal()] = 20;
    // DETAILED_RECEIPT appears in this table but not in the first, so its slot in the first table
    // reads 0.
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$ = new int[ScreenType.values().length];
    // LINK_CARD_HORIZONTAL is 1 here but 8 in the first table, which is why each switch reads only
    // its own table.
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.LINK_CARD_HORIZONTAL.ordinal()] = 1;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.DETAILED_RECEIPT.ordinal()] = 2;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.CHANGE_EMAIL.ordinal()] = 3;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.CHANGE_PASSWORD.ordinal()] = 4;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.PROMOCODE.ordinal()] = 5;
    $SwitchMap$com$norrarex$norrarex$ui$activities$ActivityType$[ScreenType.ACCOUNT_INFO.ordinal()] = 6;
  }
}
