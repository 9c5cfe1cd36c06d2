/*
 * Holds three lookup arrays that turn each Activity.ActivityType constant into a fixed case number
 * from 1 to 10. Each array is indexed by the constant's ordinal, and the static block fills all
 * three identically. A switch over these numbers therefore keeps the same case for a constant even
 * if the enum's declaration order changes. The arrays are sized from values().length, so a
 * constant added to the enum fits in them but reads 0 until it is given a number here.
 */
package com.norrarex.lib.io.database;

import com.norrarex.lib.io.model.yoyo.Activity;

public final class ActivityTypeSwitchMap {
    /**
     * Sized when the class loads. Any slot not assigned below stays 0, which none of the ten
     * listed constants uses, so 0 marks a type with no mapping.
     */
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType = new int[Activity.ActivityType.values().length];
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$;
    public static final int[] $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$;

    static {
        // For example, the entry at PURCHASED_BASKET's ordinal becomes 1 whatever that ordinal is,
        // so a switch reading this array for PURCHASED_BASKET takes case 1.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.PURCHASED_BASKET.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.EARNED_VOUCHER.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.EARNED_PRIZE.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.QUALIFIED_ENTRY.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.TRIGGERED_RULE_LOG.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.REVERSED_BASKET.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.SHARED_VOUCHER.ordinal()] = 7;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.REFERRED_USER.ordinal()] = 8;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.COMPLETED_REFERRAL.ordinal()] = 9;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType[Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS.ordinal()] = 10;
        // The second array is allocated here rather than at its declaration and gets the same ten
        // assignments. A change to one mapping has to be repeated in all three arrays to keep them
        // alike.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$ = new int[Activity.ActivityType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.PURCHASED_BASKET.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.EARNED_VOUCHER.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.EARNED_PRIZE.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.QUALIFIED_ENTRY.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.TRIGGERED_RULE_LOG.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.REVERSED_BASKET.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.SHARED_VOUCHER.ordinal()] = 7;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.REFERRED_USER.ordinal()] = 8;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.COMPLETED_REFERRAL.ordinal()] = 9;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$[Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS.ordinal()] = 10;
        // The third array is built the same way, and its values equal the first two for every
        // listed constant.
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$ = new int[Activity.ActivityType.values().length];
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.PURCHASED_BASKET.ordinal()] = 1;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.EARNED_VOUCHER.ordinal()] = 2;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.EARNED_PRIZE.ordinal()] = 3;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.QUALIFIED_ENTRY.ordinal()] = 4;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.TRIGGERED_RULE_LOG.ordinal()] = 5;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.REVERSED_BASKET.ordinal()] = 6;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.SHARED_VOUCHER.ordinal()] = 7;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.REFERRED_USER.ordinal()] = 8;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.COMPLETED_REFERRAL.ordinal()] = 9;
        $SwitchMap$com$norrarex$lib$io$model$yoyo$Activity$ActivityType$$[Activity.ActivityType.TRANSFERRED_RETAILER_LOYALTY_STATS.ordinal()] = 10;
    }
}
